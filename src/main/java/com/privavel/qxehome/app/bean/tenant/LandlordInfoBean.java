/*
 * Gathers one user profile, one rating-and-comment record, a list of house summaries and two
 * counts into a single mutable holder that has no logic of its own. Each setter stores its
 * argument as is and each getter returns it. The outer fields and the three nested static types
 * are therefore filled and read independently and in any order. Nothing keeps the counts, the
 * single record and the list consistent with one another, so any such rule must be enforced by
 * whoever fills the holder. Fields never set read as 0 or null.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.util.List;

public class LandlordInfoBean {

    /**
     * Both sizes are stored as given. Nothing ties houseModelSize to houseList.size() or
     * houseModelScoreSize to any count of records, so a houseModelSize of 5 beside a three-entry
     * houseList is accepted.
     */
    private int houseModelScoreSize;
    private int houseModelSize;
    /**
     * housemodelScore holds a single record, not a list. Like userInfo and houseList it reads as
     * null until its setter is called, so readers must check it before calling into it.
     */
    private HousemodelScoreEntity housemodelScore;
    private UserInfoEntity userInfo;
    private List<HouseListEntity> houseList;

    public void setHouseModelScoreSize(int houseModelScoreSize) {
        this.houseModelScoreSize = houseModelScoreSize;
    }

    public void setHouseModelSize(int houseModelSize) {
        this.houseModelSize = houseModelSize;
    }

    /**
     * Stores the given object itself, as setUserInfo and setHouseList also do, so changes made
     * later through the caller's reference are visible here.
     */
    public void setHousemodelScore(HousemodelScoreEntity housemodelScore) {
        this.housemodelScore = housemodelScore;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public void setHouseList(List<HouseListEntity> houseList) {
        this.houseList = houseList;
    }

    public int getHouseModelScoreSize() {
        return houseModelScoreSize;
    }

    public int getHouseModelSize() {
        return houseModelSize;
    }

    public HousemodelScoreEntity getHousemodelScore() {
        return housemodelScore;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public List<HouseListEntity> getHouseList() {
        return houseList;
    }

    /**
     * Shares most field names with LandlordCommentBean.HouseModelScoreListEntity. It lacks
     * lodgerPhoto, reply, replyFlag, commentFlag, daySize, sumPrice and the separate day and month
     * ints, and it keeps buildType as an int rather than a String.
     */
    public static class HousemodelScoreEntity {
        /**
         * A buildType never set reads as 0. Converting from the String buildType of the comment
         * record is left to the caller.
         */
        private int buildType;
        /**
         * The date and time fields are unparsed Strings. No format is checked, and nothing
         * enforces that checkinDate comes before checkoutDate.
         */
        private String checkinDate;
        private int checkinroomCount;
        private String checkoutDate;
        /**
         * clean, environment, furniture, renovation, service and traffic are ints with no range
         * check, and 0 stands for both an unset rating and a stored zero rating.
         */
        private int clean;
        private String comment;
        private String createTime;
        private int environment;
        /**
         * The price fields hold whole numbers only, and nothing in this record combines them. With
         * orderPrice 300, extraBedPrice 50 and insurancePrice 10, any total of the three must be
         * computed by the reader.
         */
        private int extraBedPrice;
        private int foregift;
        private int furniture;
        private String housePicture;
        private int id;
        private int insurancePrice;
        /**
         * isDelete is an int, so any value is accepted, and nothing in this holder filters out
         * records by it.
         */
        private int isDelete;
        /**
         * As in the comment record, the accessors getMId, getOId, getSId and getUId give the
         * JavaBeans property names MId, OId, SId and UId, which differ from the field names.
         */
        private int mId;
        private int modelId;
        private String name;
        private String nickName;
        private int oId;
        private int orderId;
        private String orderNum;
        private int orderPrice;
        private int renovation;
        private int sId;
        private int service;
        private int stewardRoleId;
        private int sum;
        private int traffic;
        private int uId;
        /**
         * userId and uId are separate fields, and neither getter falls back to the other.
         */
        private int userId;

        public void setBuildType(int buildType) {
            this.buildType = buildType;
        }

        public void setCheckinDate(String checkinDate) {
            this.checkinDate = checkinDate;
        }

        public void setCheckinroomCount(int checkinroomCount) {
            this.checkinroomCount = checkinroomCount;
        }

        public void setCheckoutDate(String checkoutDate) {
            this.checkoutDate = checkoutDate;
        }

        public void setClean(int clean) {
            this.clean = clean;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnvironment(int environment) {
            this.environment = environment;
        }

        public void setExtraBedPrice(int extraBedPrice) {
            this.extraBedPrice = extraBedPrice;
        }

        public void setForegift(int foregift) {
            this.foregift = foregift;
        }

        public void setFurniture(int furniture) {
            this.furniture = furniture;
        }

        public void setHousePicture(String housePicture) {
            this.housePicture = housePicture;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInsurancePrice(int insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setMId(int mId) {
            this.mId = mId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOId(int oId) {
            this.oId = oId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderPrice(int orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setRenovation(int renovation) {
            this.renovation = renovation;
        }

        public void setSId(int sId) {
            this.sId = sId;
        }

        public void setService(int service) {
            this.service = service;
        }

        public void setStewardRoleId(int stewardRoleId) {
            this.stewardRoleId = stewardRoleId;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public void setTraffic(int traffic) {
            this.traffic = traffic;
        }

        public void setUId(int uId) {
            this.uId = uId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getBuildType() {
            return buildType;
        }

        public String getCheckinDate() {
            return checkinDate;
        }

        public int getCheckinroomCount() {
            return checkinroomCount;
        }

        public String getCheckoutDate() {
            return checkoutDate;
        }

        public int getClean() {
            return clean;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEnvironment() {
            return environment;
        }

        public int getExtraBedPrice() {
            return extraBedPrice;
        }

        public int getForegift() {
            return foregift;
        }

        public int getFurniture() {
            return furniture;
        }

        public String getHousePicture() {
            return housePicture;
        }

        public int getId() {
            return id;
        }

        public int getInsurancePrice() {
            return insurancePrice;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getMId() {
            return mId;
        }

        public int getModelId() {
            return modelId;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOId() {
            return oId;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public int getRenovation() {
            return renovation;
        }

        public int getSId() {
            return sId;
        }

        public int getService() {
            return service;
        }

        public int getStewardRoleId() {
            return stewardRoleId;
        }

        public int getSum() {
            return sum;
        }

        public int getTraffic() {
            return traffic;
        }

        public int getUId() {
            return uId;
        }

        public int getUserId() {
            return userId;
        }
    }

    /**
     * Profile of one user built from display strings and int flags. Its id is stored on its own,
     * and nothing links it to the userId or uId of the record above.
     */
    public static class UserInfoEntity {
        /**
         * age is an int with no range check, and an unset age reads as 0.
         */
        private int age;
        /**
         * authStatus, isCheckEmail, isFavourite, isGuanjiaAuth, isPhotoAuth, isRealNameAuth and
         * onlineReply are ints rather than booleans. Any value passes through unchanged, and an
         * unset one reads as 0.
         */
        private int authStatus;
        /**
         * averageConfirmTime is kept as text, not as a number or duration, so no arithmetic or
         * comparison on it happens here.
         */
        private String averageConfirmTime;
        private String bloodType;
        private String cityName;
        private String degrees;
        private String description;
        /**
         * gender is a String here, while LivePersonBean.CustomerListEntity stores gender as an
         * int, so copying between the two needs an explicit conversion.
         */
        private String gender;
        private String homeTownCityName;
        private String homeTownProvinceName;
        private String horoscope;
        private int id;
        private int isCheckEmail;
        private int isFavourite;
        private int isGuanjiaAuth;
        private int isPhotoAuth;
        private int isRealNameAuth;
        private String job;
        private String nickName;
        private int onlineReply;
        private String photo;
        private String provinceName;
        private int roleId;
        /**
         * recommendScore is an int stored independently of the scores in housemodelScore, and
         * nothing here computes it.
         */
        private int recommendScore;

        public int getRecommendScore() {
            return recommendScore;
        }

        public void setRecommendScore(int recommendScore) {
            this.recommendScore = recommendScore;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public void setAverageConfirmTime(String averageConfirmTime) {
            this.averageConfirmTime = averageConfirmTime;
        }

        public void setBloodType(String bloodType) {
            this.bloodType = bloodType;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDegrees(String degrees) {
            this.degrees = degrees;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHomeTownCityName(String homeTownCityName) {
            this.homeTownCityName = homeTownCityName;
        }

        public void setHomeTownProvinceName(String homeTownProvinceName) {
            this.homeTownProvinceName = homeTownProvinceName;
        }

        public void setHoroscope(String horoscope) {
            this.horoscope = horoscope;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCheckEmail(int isCheckEmail) {
            this.isCheckEmail = isCheckEmail;
        }

        public void setIsFavourite(int isFavourite) {
            this.isFavourite = isFavourite;
        }

        public void setIsGuanjiaAuth(int isGuanjiaAuth) {
            this.isGuanjiaAuth = isGuanjiaAuth;
        }

        public void setIsPhotoAuth(int isPhotoAuth) {
            this.isPhotoAuth = isPhotoAuth;
        }

        public void setIsRealNameAuth(int isRealNameAuth) {
            this.isRealNameAuth = isRealNameAuth;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOnlineReply(int onlineReply) {
            this.onlineReply = onlineReply;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public int getAge() {
            return age;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getAverageConfirmTime() {
            return averageConfirmTime;
        }

        public String getBloodType() {
            return bloodType;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDegrees() {
            return degrees;
        }

        public String getDescription() {
            return description;
        }

        public String getGender() {
            return gender;
        }

        public String getHomeTownCityName() {
            return homeTownCityName;
        }

        public String getHomeTownProvinceName() {
            return homeTownProvinceName;
        }

        public String getHoroscope() {
            return horoscope;
        }

        public int getId() {
            return id;
        }

        public int getIsCheckEmail() {
            return isCheckEmail;
        }

        public int getIsFavourite() {
            return isFavourite;
        }

        public int getIsGuanjiaAuth() {
            return isGuanjiaAuth;
        }

        public int getIsPhotoAuth() {
            return isPhotoAuth;
        }

        public int getIsRealNameAuth() {
            return isRealNameAuth;
        }

        public String getJob() {
            return job;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOnlineReply() {
            return onlineReply;
        }

        public String getPhoto() {
            return photo;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getRoleId() {
            return roleId;
        }
    }

    /**
     * Summary of one house listing. Its commentCount is stored as given and is not derived from
     * housemodelScore or houseModelScoreSize.
     */
    public static class HouseListEntity {
        private String banner;
        /**
         * chuzuType is a String taken as is, and no set of allowed values is checked.
         */
        private String chuzuType;
        private int commentCount;
        private int id;
        private String name;
        /**
         * price holds whole numbers only, so a value with a fractional part cannot be stored in
         * this int field.
         */
        private int price;

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setChuzuType(String chuzuType) {
            this.chuzuType = chuzuType;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getBanner() {
            return banner;
        }

        public String getChuzuType() {
            return chuzuType;
        }

        /**
         * Returns 0 both when the count was set to zero and when it was never set.
         */
        public int getCommentCount() {
            return commentCount;
        }

        /**
         * id is the only identifier in this summary, and nothing checks it against the modelId of
         * housemodelScore.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }
    }
}
