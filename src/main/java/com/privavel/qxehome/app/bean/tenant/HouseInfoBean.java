/*
 * Holds one tenant-side house detail as plain mutable data: scalar flags and date strings on the
 * outer bean, plus references to nested records for the house model, a score record and a
 * FangdongEntity, and lists of beds, parameters, services, pictures and HouseInfo rows. Each type
 * has private fields with public getters and setters and no other logic, so nothing validates,
 * derives or converts a value. The nested types are static, so each can be built without an outer
 * instance and then attached through the outer setter. Setters keep the given reference and
 * getters hand it back, so the caller and the bean share the same lists.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 租客端房源信息
 */

public class HouseInfoBean {


    /**
     * modelId : 1
     * parameterList : [{"id":1,"name":"烟火报警器","logo":"uploads/parameter/ba6d44c15ba64649a39335211432f48f.png","unit":0,"paramType":1,"isPay":0,"status":1,"userispay":0,"isRecommend":1},{"id":2,"name":"热水器","logo":"uploads/parameter/a0b295471ba34a6f918df98dc2c9ba63.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":3,"name":"公共区域摄像头","logo":"uploads/parameter/8b0c211b281743749feac96b37451f69.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":4,"name":"空气净化器","logo":"uploads/parameter/6605c757cd7d44589a41985f4f77d922.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":5,"name":"粽子","logo":"uploads/parameter/2de0815fec794915adfdbb3c2ef98d53.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":6,"name":"粽子","logo":"uploads/parameter/de199f86f7454daaaac7603c84744a7c.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":7,"name":"粽子","logo":"uploads/parameter/3ddddec21afd401991b11fb3e8fe829d.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":8,"name":"粽子","logo":"uploads/parameter/8f33d60b42f449108a4af48c7e4b9bf9.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":9,"name":"粽子","logo":"uploads/parameter/3341a603b00042ee8b80b70bbb2ee018.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":10,"name":"粽子","logo":"uploads/parameter/d172d162498542a0a175bd3b43885edd.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":11,"name":"粽子","logo":"uploads/parameter/7a2250752aea4a02ae42998363a87de0.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":12,"name":"粽子","logo":"uploads/parameter/64fa44e5457440f0aaca7efd10b68b77.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":13,"name":"粽子","logo":"uploads/parameter/e8a1dad3ac4747f19ffce4b464d3c528.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":14,"name":"粽子","logo":"uploads/parameter/a5b98b17c10542d6b541806ebd42308a.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":15,"name":"粽子","logo":"uploads/parameter/e1bd975eca7644bbb2f8a3bf6aec91ab.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":16,"name":"粽子","logo":"uploads/parameter/49adf1032ee94ba1ac0db346df76ac2a.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":17,"name":"粽子","logo":"uploads/parameter/8b9e004d59074962bd666d34006f9a79.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":18,"name":"粽子","logo":"uploads/parameter/6d4ff1f7d7f140b5886db4726f437e91.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":19,"name":"粽子","logo":"uploads/parameter/b2f9ef86d455408495b6603e38f7e579.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1},{"id":20,"name":"粽子","logo":"uploads/parameter/71d5f3bf8d224785826d1b9bcaa7d206.png","unit":0,"paramType":1,"isPay":1,"status":1,"userispay":0,"isRecommend":1}]
     * fangdong : {"id":7,"roleId":3,"photo":"uploads/user/cdbbf4260d144ac8b25e313af6597d4b.jpg"}
     * serviceListSize : 2
     * serviceList : [{"id":10,"isRecommend":1,"logo":"uploads/service/5eaa633d9cad4dcfb530b104f5f2ba02.png","name":"保洁","paramType":2,"status":1,"price":"2","userispay":1},{"id":8,"isRecommend":1,"logo":"uploads/service/1eab5530e20d4633bc10cfddf2170dde.png","name":"洗衣","paramType":2,"status":1,"price":"2","userispay":1},{"id":13,"isRecommend":1,"logo":"uploads/service/b0116e1b64844e8d8f4f3ca8d4ba742e.png","name":"上门保养","paramType":2,"status":1,"price":"5","userispay":1},{"id":14,"isRecommend":1,"logo":"uploads/service/cb829f229abe4e71b686e1f031275fb3.png","name":"家电护理","paramType":2,"status":1,"price":"10","userispay":1},{"id":15,"isRecommend":1,"logo":"uploads/service/dd720571e9904f7db548bb463ee48ff9.png","name":"顺风车","paramType":2,"status":1,"price":"7","userispay":1},{"id":9,"isRecommend":1,"logo":"uploads/service/28a2b76885594092afeb66606a164ed0.png","name":"管家","paramType":2,"status":1,"price":"5","userispay":1},{"id":12,"isRecommend":1,"logo":"uploads/service/67fccb0ba2154f3a8601fe62b3ea1699.png","name":"家电维修","paramType":2,"status":1,"price":"5","userispay":1},{"id":11,"isRecommend":1,"logo":"uploads/service/797ab2ca507c4e6cb8861b849c3fe346.png","name":"衣物深度清洗","paramType":2,"status":1,"price":"5","userispay":1}]
     * bedList : []
     * scoreCount : 3
     * collectFlag : 1
     * startdate :
     * enddate :
     * userId : 0
     */

    private int modelId;
    /**
     * Null until setHouseModel is called. Its type implements Serializable while HouseInfoBean
     * does not, so the model record can be written with Java serialization on its own, but the
     * whole bean cannot.
     */
    private HouseModelEntity houseModel;
    /**
     * Holds one record, not a list. The scoreCount field below is kept apart from it, so nothing
     * ties that count to this record or to any list of records.
     */
    private HousescoreEntity housescore;
    /**
     * Typed as FangdongEntity, whose sample keys are id, roleId and photo. It stays null until
     * set, so code that reads its photo or id must check for null first.
     */
    private FangdongEntity fangdong;
    /**
     * Stored independently of serviceList and never recomputed. The sample shows 2 beside a list
     * of eight entries, so the list length comes from serviceList.size(), not from this value.
     */
    private int serviceListSize;
    /**
     * A plain count with no link to housescore. A bean that was never given it reads 0.
     */
    private int scoreCount;
    /**
     * Kept as an int rather than a boolean, so any value is accepted. The sample carries 1, and
     * callers compare against numbers, not true or false.
     */
    private int collectFlag;
    /**
     * Date-like values stay as raw Strings with no parsing. The sample gives empty strings, which
     * differ from the null a never-set field holds, so checks must cover both.
     */
    private String startdate;
    private String enddate;
    /**
     * Defaults to 0, which is also the value in the sample, so 0 cannot tell an unset id from one
     * set to 0. The same holds for every int field in this file.
     */
    private int userId;
    /**
     * The sample shows an empty array, so this can be an empty list as well as null when never
     * set. Code that iterates it needs both checks.
     */
    private List<BedListEntity> bedList;
    private List<ParameterListEntity> parameterList;
    /**
     * Declared as ArrayList rather than List, so setPictures accepts only an ArrayList. It is
     * separate from HouseModelEntity's pictures String and from pictureList; no code here splits
     * one into another or keeps them in step.
     */
    private ArrayList<String> pictures;
    private List<ServiceListEntity> serviceList;
    /**
     * Each entry pairs a picture path with a title; see PictureListEntity.
     */
    private List<PictureListEntity> pictureList;
    /**
     * Rows of id, name, info text and a boolean refund flag. No sample key above names this field,
     * so it stays null unless setHouseInfos fills it.
     */
    private List<HouseInfo> houseInfos;

    /**
     * Stores the value as given, with no range check.
     */
    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setFangdong(FangdongEntity fangdong) {
        this.fangdong = fangdong;
    }

    public void setHouseModel(HouseModelEntity houseModel) {
        this.houseModel = houseModel;
    }

    public void setHousescore(HousescoreEntity housescore) {
        this.housescore = housescore;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public void setServiceListSize(int serviceListSize) {
        this.serviceListSize = serviceListSize;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes by the caller show through
     * getBedList.
     */
    public void setBedList(List<BedListEntity> bedList) {
        this.bedList = bedList;
    }

    public void setParameterList(List<ParameterListEntity> parameterList) {
        this.parameterList = parameterList;
    }

    /**
     * Stores the passed ArrayList by reference. Passing null clears the field.
     */
    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }


    public void setServiceList(List<ServiceListEntity> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * Returns the stored int, which is 0 both when unset and when set to 0.
     */
    public int getCollectFlag() {
        return collectFlag;
    }

    /**
     * Returns the raw String, which may be null or empty.
     */
    public String getEnddate() {
        return enddate;
    }

    /**
     * May return null, because nothing here creates a default FangdongEntity.
     */
    public FangdongEntity getFangdong() {
        return fangdong;
    }

    /**
     * Returns the same HouseModelEntity instance that was set, so edits made through it change
     * this bean's model too.
     */
    public HouseModelEntity getHouseModel() {
        return houseModel;
    }

    public HousescoreEntity getHousescore() {
        return housescore;
    }

    public int getModelId() {
        return modelId;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public int getServiceListSize() {
        return serviceListSize;
    }

    public String getStartdate() {
        return startdate;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns the live list or null. Adding or removing entries through it changes the bean's own
     * state.
     */
    public List<BedListEntity> getBedList() {
        return bedList;
    }

    /**
     * Returns the live list or null. Its ParameterListEntity objects are shared with whoever holds
     * the list.
     */
    public List<ParameterListEntity> getParameterList() {
        return parameterList;
    }

    /**
     * Shares state the same way as getBedList: the returned ArrayList is the field itself.
     */
    public ArrayList<String> getPictures() {
        return pictures;
    }

    /**
     * Returns the stored list itself. Its size may differ from getServiceListSize().
     */
    public List<ServiceListEntity> getServiceList() {
        return serviceList;
    }

    /**
     * Replaces the whole list reference. A list handed out earlier by getPictureList no longer
     * belongs to the bean.
     */
    public void setPictureList(List<PictureListEntity> pictureList) {
        this.pictureList = pictureList;
    }

    public List<PictureListEntity> getPictureList() {
        return pictureList;
    }

    /**
     * Returns the stored list itself, which is null until setHouseInfos runs.
     */
    public List<HouseInfo> getHouseInfos() {
        return houseInfos;
    }

    /**
     * Keeps the caller's reference, the same as the other list setters.
     */
    public void setHouseInfos(List<HouseInfo> houseInfos) {
        this.houseInfos = houseInfos;
    }

    /**
     * picture : uploads/model_other/cb72dc4b645f4ceab63606563c97ab4c.png
     * title : 此部分为title
     */

    public static class PictureListEntity implements Serializable {
        /**
         * Held exactly as given. The sample value is a relative path under uploads with no host,
         * and nothing here adds a base address.
         */
        private String picture;
        /**
         * Free text, null when absent.
         */
        private String title;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Mirrors one parameterList sample entry key for key. All flags are ints with no enum or
     * range, and the class does not implement Serializable, unlike PictureListEntity and
     * HouseModelEntity.
     */
    public static class ParameterListEntity {
        /**
         * id : 11
         * name : 粽子
         * logo : uploads/parameter/7a2250752aea4a02ae42998363a87de0.png
         * unit : 0
         * paramType : 1
         * isPay : 1
         * status : 1
         * userispay : 0
         * isRecommend : 1
         */

        private int id;
        /**
         * Sample entries reuse one name across many ids and logos, so id, not name, tells entries
         * apart.
         */
        private String name;
        private String logo;
        /**
         * Stored as an int code; nothing in this class gives it a meaning.
         */
        private int unit;
        /**
         * The parameter samples carry 1 here while the service samples carry 2, so the same key
         * takes different values across the two lists.
         */
        private int paramType;
        /**
         * isPay and userispay are separate flags that vary independently. The first sample entry
         * has both at 0, while later ones have isPay 1 with userispay 0.
         */
        private int isPay;
        private int status;
        private int userispay;
        private int isRecommend;

        /**
         * Every setter in this class stores its value unchecked, so an out-of-range flag is kept
         * as is.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParamType(int paramType) {
            this.paramType = paramType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public void setUserispay(int userispay) {
            this.userispay = userispay;
        }

        public int getId() {
            return id;
        }

        /**
         * The getter keeps "Is" in its name, so the bean property reads as isPay, not pay.
         */
        public int getIsPay() {
            return isPay;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getParamType() {
            return paramType;
        }

        public int getStatus() {
            return status;
        }

        public int getUnit() {
            return unit;
        }

        public int getUserispay() {
            return userispay;
        }
    }


    /**
     * id : 8
     * isRecommend : 1
     * logo : uploads/service/1eab5530e20d4633bc10cfddf2170dde.png
     * name : 洗衣
     * paramType : 2
     * status : 1
     * price : 2
     * userispay : 1
     */

    public static class ServiceListEntity {
        /**
         * Sample ids arrive out of order (10, 8, 13, 14 and so on), so list position and id are
         * unrelated. Lookups go by id.
         */
        private int id;
        private int isRecommend;
        private String logo;
        private String name;
        private int paramType;
        /**
         * Unlike every other price field in this file, this one is a String, so any arithmetic
         * needs parsing first. Integer.parseInt throws NumberFormatException on empty or
         * non-numeric text.
         */
        private String price;
        private int status;
        /**
         * The value is 1 in every service sample, and this class has no isPay field to pair with
         * it.
         */
        private int userispay;

        public void setId(int id) {
            this.id = id;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParamType(int paramType) {
            this.paramType = paramType;
        }

        /**
         * Accepts any text, including text that is not a number.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserispay(int userispay) {
            this.userispay = userispay;
        }

        public int getId() {
            return id;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getParamType() {
            return paramType;
        }

        /**
         * Returns the raw text. The sample carries whole numbers such as 2 and 10.
         */
        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public int getUserispay() {
            return userispay;
        }
    }


    /**
     * Describes one bed row. The bedList sample is empty, so the shape comes from the comment
     * inside the class. count and status are ints and remark is free text; none of them is
     * checked.
     */
    public static class BedListEntity {
        /**
         * name : 1号床
         * count : 3
         * status : 0
         * remark : 这里是备注
         * id : 1
         */

        private int count;
        /**
         * Id of the bed row, separate from its position in the list.
         */
        private int id;
        private String name;
        private String remark;
        private int status;

        /**
         * No lower bound, so a negative count is stored as given.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }
    }


    /**
     * userPhoto : uploads/user/cdbbf4260d144ac8b25e313af6597d4b.jpg
     * realCheckinDate : 2017-05-13
     * adminName :
     * modelId : 1
     * price : 500
     * realPrice : 2500
     * realPayPrice : 3000
     * sum : 5
     * adminId : 0
     * checkinDate : 2017-5-13
     * checkoutDate : 2017-5-18
     * clean : 4
     * comment : 评价1
     * commentStatus : 0
     * countDownEndTime : 2017-05-18 00:00:00
     * createTime : 2017-05-08 00:00:00
     * environment : 5
     * extraBedCount : 1
     * extraBedPrice : 200
     * foregift : 500
     * furniture : 4
     * id : 1
     * isClose : 0
     * isConfirm : 1
     * isCook : 1
     * isDelete : 1
     * lastModifyTime : 2017-05-08 00:00:00
     * lodgerId : 3
     * orderId : 0
     * orderNum : A110002
     * orderType : 0
     * reply : 回复1
     * replyTime : 2017-05-08 00:00:00
     * service : 5
     * sourceType :
     * status : 0
     * traffic : 4
     * userId : 7
     * renovation : 4
     * checkinCount : 1
     * checkinroomCount : 0
     */

    public static class HousescoreEntity {
        /**
         * A relative path as in the sample, with no host attached.
         */
        private String userPhoto;
        private String userNickName;
        private String realCheckinDate;
        private String adminName;
        private int modelId;
        private String modelName;
        private String name;
        /**
         * price, realPrice, realPayPrice and sum are stored, never computed. In the sample,
         * realPrice 2500 equals price 500 times sum 5, but setting price later leaves realPrice
         * unchanged.
         */
        private int price;
        private int realPrice;
        private int realPayPrice;
        private int sum;
        private int adminId;
        /**
         * checkinDate, checkoutDate and realCheckinDate are raw Strings whose sample values do not
         * share one zero-padding style. A single fixed-pattern parser may reject some of them.
         */
        private String checkinDate;
        private String checkoutDate;
        /**
         * The rating fields split by type: clean and furniture are int, while environment,
         * service, traffic and renovation are double. Averaging them mixes int and double
         * arithmetic.
         */
        private int clean;
        private String comment;
        private int commentStatus;
        private String contactName;
        private String contactPhone;
        /**
         * countDownEndTime, createTime, lastModifyTime and replyTime hold date-time text as given;
         * no time zone or format is applied here.
         */
        private String countDownEndTime;
        private String createTime;
        private double environment;
        private int extraBedCount;
        private int extraBedPrice;
        private int foregift;
        private int furniture;
        /**
         * id, orderId, modelId, lodgerId, userId and adminId are separate numbers. The sample has
         * id 1 with orderId 0, so none can stand in for another.
         */
        private int id;
        /**
         * The is-prefixed fields are int flags, not booleans, and any int is kept.
         */
        private int isClose;
        private int isConfirm;
        private int isCook;
        private int isDelete;
        private String lastModifyTime;
        private int lodgerId;
        private int orderId;
        /**
         * orderNum is text, unlike the numeric orderId.
         */
        private String orderNum;
        private int orderType;
        private String reply;
        private String replyTime;
        private double service;
        private String sourceType;
        private int status;
        private double traffic;
        private int userId;
        private double renovation;
        /**
         * checkinCount and checkinroomCount are independent ints; no relation between them is
         * enforced here.
         */
        private int checkinCount;
        private int checkinroomCount;

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public void setCheckinCount(int checkinCount) {
            this.checkinCount = checkinCount;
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

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCountDownEndTime(String countDownEndTime) {
            this.countDownEndTime = countDownEndTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Takes a double, unlike setClean and setFurniture, which take ints.
         */
        public void setEnvironment(double environment) {
            this.environment = environment;
        }

        public void setExtraBedCount(int extraBedCount) {
            this.extraBedCount = extraBedCount;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setIsClose(int isClose) {
            this.isClose = isClose;
        }

        public void setIsConfirm(int isConfirm) {
            this.isConfirm = isConfirm;
        }

        public void setIsCook(int isCook) {
            this.isCook = isCook;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public void setLodgerId(int lodgerId) {
            this.lodgerId = lodgerId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }


        /**
         * Replaces only price. realPrice and realPayPrice keep their old values.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public void setRealCheckinDate(String realCheckinDate) {
            this.realCheckinDate = realCheckinDate;
        }

        public void setRealPayPrice(int realPayPrice) {
            this.realPayPrice = realPayPrice;
        }

        public void setRealPrice(int realPrice) {
            this.realPrice = realPrice;
        }

        public void setRenovation(double renovation) {
            this.renovation = renovation;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public void setService(double service) {
            this.service = service;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public void setTraffic(double traffic) {
            this.traffic = traffic;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public int getAdminId() {
            return adminId;
        }

        public String getAdminName() {
            return adminName;
        }

        public int getCheckinCount() {
            return checkinCount;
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

        public int getCommentStatus() {
            return commentStatus;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCountDownEndTime() {
            return countDownEndTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns a double, so a sample value of 5 reads back as 5.0.
         */
        public double getEnvironment() {
            return environment;
        }

        public int getExtraBedCount() {
            return extraBedCount;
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

        public int getId() {
            return id;
        }

        public int getIsClose() {
            return isClose;
        }

        public int getIsConfirm() {
            return isConfirm;
        }

        public int getIsCook() {
            return isCook;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public int getLodgerId() {
            return lodgerId;
        }

        public int getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public String getName() {
            return name;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getPrice() {
            return price;
        }

        public String getRealCheckinDate() {
            return realCheckinDate;
        }

        public int getRealPayPrice() {
            return realPayPrice;
        }

        public int getRealPrice() {
            return realPrice;
        }

        public double getRenovation() {
            return renovation;
        }

        public String getReply() {
            return reply;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public double getService() {
            return service;
        }

        public String getSourceType() {
            return sourceType;
        }

        public int getStatus() {
            return status;
        }

        public int getSum() {
            return sum;
        }

        public double getTraffic() {
            return traffic;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }
    }

    /**
     * cityName : 厦门市
     * provinceName : 福建省
     * districtName : 同安区
     * balconyCount : 1
     * roomCount : 3
     * toiletCount : 2
     * hallCount : 2
     * sumOfRoom : 3
     * buildType : 住宅
     * chuzuType : 整租
     * dixiashiType : 公开
     * endDate :
     * id : 1
     * recommendScore : 5
     * pictureCount : 17
     * pictures : uploads/model_other/cb72dc4b645f4ceab63606563c97ab4c.png,uploads/model_other/968b2848cd824647b980360a3ca5592e.jpg,uploads/model_other/a05e256d77414778b6a45c7c6b3dbf98.jpg,uploads/model_other/28f65238d90c43cf9ea04bb3d1facb92.jpg,uploads/model_other/bd63a3a0c08e4b3a8b310632b5dcdc03.jpg,uploads/model_other/dd5c743e983a41819f21913bb7137a7c.jpg,uploads/model_other/7837a9d0d81e4933b9678c2cc53d0fc1.jpg,uploads/model_other/f6dd4957792c4666964a21305a238676.jpg,uploads/model_other/3bfcdaa3948b44b5a0a8ab6b2351f71d.jpg,uploads/model_other/fa7fa8760d8a4edea9427e7162fa79eb.jpg,uploads/model_other/06aa321e6b2d475d8d4e2af92fa67149.jpg,uploads/model_other/e106897409e74f55b1c606baa7a54f32.jpg,uploads/model_other/fd525e147856492ea8e7cd90361e5033.jpg,uploads/model_other/4af621e12c2f487385957208ff14450b.png
     * banner :
     * modelId : 1
     * houseSquare : 100
     * price : 500
     * cookType : 1
     * isBill : 1
     * description : 描述
     * startDate :
     * commentScore : 0
     * checkinTime : 0
     * checkoutTime : 0
     * commentCount : 0
     * scoreCount : 3
     * singleinsurancePrice : 500
     * singleaddBedPrice : 200
     * extraBedCount : 1
     * foregift : 500
     * stewardId : 1
     * personsAmount : 1
     * isRefund : 1
     * ruzhuMinDays : 0
     * ruzhuMaxDays : 5
     * jiedaiStartTime : 1000
     * jiedaiEndTime : 1000
     * lastModifyTime :
     * freeCancleDays : 5
     * xijieChuxing : 温馨温馨升级
     * xijieFangyuan : 温馨温馨升级
     * xijieJiequ : 135
     */

    public static class HouseModelEntity implements Serializable {
        /**
         * HouseModelEntity implements Serializable, and every field is a String or a primitive, so
         * Java serialization writes the whole object. Adding a field of a non-serializable type
         * would make writing throw NotSerializableException. With no serialVersionUID declared,
         * the runtime derives one from the class shape, so changing the fields makes older
         * serialized forms unreadable.
         */
        private String cityName;
        private String provinceName;
        private String districtName;
        private int balconyCount;
        /**
         * roomCount and sumOfRoom are separate fields. Both are 3 in the sample, but nothing here
         * derives one from the other.
         */
        private int roomCount;
        private int toiletCount;
        private int hallCount;
        /**
         * kitchenCount has no key in the sample above, so input shaped like it leaves this at 0.
         */
        private int kitchenCount;
        private int sumOfRoom;
        private String buildType;
        private String chuzuType;
        private String dixiashiType;
        private String endDate;
        /**
         * recommendScore is an int, while commentScore is a double.
         */
        private int recommendScore;
        /**
         * Stored apart from pictures. The sample lists 14 paths beside a count of 17, so the
         * number of paths comes from splitting the String, not from this value.
         */
        private int pictureCount;
        /**
         * One String, not a list. The sample joins paths with commas, and no method here splits
         * it.
         */
        private String pictures;
        private String banner;
        private int modelId;
        private String name;
        private int houseSquare;
        private int price;
        private int cookType;
        private int isBill;
        private String address;
        private String description;
        private String startDate;
        private double commentScore;
        private int checkinTime;
        private int checkoutTime;
        /**
         * lat and lng are text, so map code must parse them. Double.parseDouble fails on null or
         * empty text.
         */
        private String lat;
        private String lng;
        private int commentCount;
        /**
         * singleinsurancePrice and singleaddBedPrice are doubles, while price and foregift are
         * ints.
         */
        private double singleinsurancePrice;
        private double singleaddBedPrice;
        private int extraBedCount;
        private int foregift;
        private String stewardName;
        private int stewardId;
        private int personsAmount;
        private int isRefund;
        /**
         * ruzhuMinDays and ruzhuMaxDays are stored unchecked. Nothing here keeps the minimum at or
         * below the maximum; the sample has 0 and 5.
         */
        private int ruzhuMinDays;
        private int ruzhuMaxDays;
        /**
         * jiedaiStartTime, jiedaiEndTime, checkinTime and checkoutTime are plain ints; no unit or
         * format is applied here.
         */
        private int jiedaiStartTime;
        private int jiedaiEndTime;
        private String lastModifyTime;
        /**
         * The getter and setter use this same spelling, so the property name is freeCancleDays.
         */
        private int freeCancleDays;
        private String xijieChuxing;
        private String xijieFangyuan;
        private String xijieJiequ;

        /**
         * The three xijie fields are free text returned as stored.
         */
        public String getXijieChuxing() {
            return xijieChuxing;
        }

        public void setXijieChuxing(String xijieChuxing) {
            this.xijieChuxing = xijieChuxing;
        }

        public String getXijieFangyuan() {
            return xijieFangyuan;
        }

        public void setXijieFangyuan(String xijieFangyuan) {
            this.xijieFangyuan = xijieFangyuan;
        }

        public String getXijieJiequ() {
            return xijieJiequ;
        }

        public void setXijieJiequ(String xijieJiequ) {
            this.xijieJiequ = xijieJiequ;
        }

        public int getFreeCancleDays() {
            return freeCancleDays;
        }

        public void setFreeCancleDays(int freeCancleDays) {
            this.freeCancleDays = freeCancleDays;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public double getSingleinsurancePrice() {
            return singleinsurancePrice;
        }

        public void setSingleinsurancePrice(double singleinsurancePrice) {
            this.singleinsurancePrice = singleinsurancePrice;
        }

        public double getSingleaddBedPrice() {
            return singleaddBedPrice;
        }

        public void setSingleaddBedPrice(double singleaddBedPrice) {
            this.singleaddBedPrice = singleaddBedPrice;
        }

        public int getExtraBedCount() {
            return extraBedCount;
        }

        public void setExtraBedCount(int extraBedCount) {
            this.extraBedCount = extraBedCount;
        }

        /**
         * address has no key in the sample above, so input shaped like it leaves this null.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setBalconyCount(int balconyCount) {
            this.balconyCount = balconyCount;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setBuildType(String buildType) {
            this.buildType = buildType;
        }

        public void setCheckinTime(int checkinTime) {
            this.checkinTime = checkinTime;
        }

        public void setCheckoutTime(int checkoutTime) {
            this.checkoutTime = checkoutTime;
        }

        public void setChuzuType(String chuzuType) {
            this.chuzuType = chuzuType;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCommentScore(double commentScore) {
            this.commentScore = commentScore;
        }

        public void setCookType(int cookType) {
            this.cookType = cookType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setDixiashiType(String dixiashiType) {
            this.dixiashiType = dixiashiType;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setForegift(int foregift) {
            this.foregift = foregift;
        }

        public void setHallCount(int hallCount) {
            this.hallCount = hallCount;
        }

        public void setHouseSquare(int houseSquare) {
            this.houseSquare = houseSquare;
        }

        public void setIsBill(int isBill) {
            this.isBill = isBill;
        }

        public void setJiedaiEndTime(int jiedaiEndTime) {
            this.jiedaiEndTime = jiedaiEndTime;
        }

        public void setJiedaiStartTime(int jiedaiStartTime) {
            this.jiedaiStartTime = jiedaiStartTime;
        }

        public void setKitchenCount(int kitchenCount) {
            this.kitchenCount = kitchenCount;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPersonsAmount(int personsAmount) {
            this.personsAmount = personsAmount;
        }

        /**
         * Does not touch pictures; the two are set separately.
         */
        public void setPictureCount(int pictureCount) {
            this.pictureCount = pictureCount;
        }

        /**
         * Stores the combined path String unchanged. pictureCount is not updated.
         */
        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRecommendScore(int recommendScore) {
            this.recommendScore = recommendScore;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        /**
         * Accepts any int, even one below ruzhuMinDays.
         */
        public void setRuzhuMaxDays(int ruzhuMaxDays) {
            this.ruzhuMaxDays = ruzhuMaxDays;
        }

        public void setRuzhuMinDays(int ruzhuMinDays) {
            this.ruzhuMinDays = ruzhuMinDays;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStewardId(int stewardId) {
            this.stewardId = stewardId;
        }

        public void setStewardName(String stewardName) {
            this.stewardName = stewardName;
        }

        public void setSumOfRoom(int sumOfRoom) {
            this.sumOfRoom = sumOfRoom;
        }

        public void setToiletCount(int toiletCount) {
            this.toiletCount = toiletCount;
        }

        public String getAddress() {
            return address;
        }

        public int getBalconyCount() {
            return balconyCount;
        }

        public String getBanner() {
            return banner;
        }

        public String getBuildType() {
            return buildType;
        }

        public int getCheckinTime() {
            return checkinTime;
        }

        public int getCheckoutTime() {
            return checkoutTime;
        }

        public String getChuzuType() {
            return chuzuType;
        }

        public String getCityName() {
            return cityName;
        }

        /**
         * A double, so a sample value of 0 reads back as 0.0.
         */
        public double getCommentScore() {
            return commentScore;
        }

        public int getCookType() {
            return cookType;
        }

        public String getDescription() {
            return description;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getDixiashiType() {
            return dixiashiType;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getForegift() {
            return foregift;
        }

        public int getHallCount() {
            return hallCount;
        }

        public int getHouseSquare() {
            return houseSquare;
        }

        public int getIsBill() {
            return isBill;
        }

        public int getJiedaiEndTime() {
            return jiedaiEndTime;
        }

        public int getJiedaiStartTime() {
            return jiedaiStartTime;
        }

        public int getKitchenCount() {
            return kitchenCount;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getModelId() {
            return modelId;
        }

        public String getName() {
            return name;
        }

        public int getPersonsAmount() {
            return personsAmount;
        }

        public int getPictureCount() {
            return pictureCount;
        }

        /**
         * Returns the combined String as stored. For the sample shape, splitting it on commas
         * yields one path per entry.
         */
        public String getPictures() {
            return pictures;
        }

        public int getPrice() {
            return price;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getRecommendScore() {
            return recommendScore;
        }

        public int getRoomCount() {
            return roomCount;
        }

        public int getRuzhuMaxDays() {
            return ruzhuMaxDays;
        }

        public int getRuzhuMinDays() {
            return ruzhuMinDays;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStewardId() {
            return stewardId;
        }

        public String getStewardName() {
            return stewardName;
        }

        public int getSumOfRoom() {
            return sumOfRoom;
        }

        public int getToiletCount() {
            return toiletCount;
        }

        /**
         * This isRefund is an int, while HouseInfo keeps a boolean of the same name; the two are
         * not linked.
         */
        public int getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(int isRefund) {
            this.isRefund = isRefund;
        }
    }

    /**
     * id : 7
     * roleId : 3
     * photo : uploads/user/cdbbf4260d144ac8b25e313af6597d4b.jpg
     */

    public static class FangdongEntity {
        /**
         * id and roleId are ints. nickName has no key in the sample above, so it can be null while
         * photo is set.
         */
        private int id;
        private String nickName;
        private String photo;
        private int roleId;

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * A relative path as given, in the same form as the sample under uploads.
         */
        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public int getRoleId() {
            return roleId;
        }

        /**
         * Stores any int; no role values are checked here.
         */
        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }
    }

    /**
     * Holds one row of id, name, info text and a refund flag. The flag is a boolean, so false is
     * both its default and an explicit value, unlike the int isRefund in HouseModelEntity.
     */
    public static class HouseInfo {
        private int id;
        private String name;
        private String info;
        private boolean isRefund;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Free text as stored, null if never set.
         */
        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        /**
         * Returns false for a row never given a value.
         */
        public boolean isRefund() {
            return isRefund;
        }

        public void setIsRefund(boolean isRefund) {
            this.isRefund = isRefund;
        }
    }
}
