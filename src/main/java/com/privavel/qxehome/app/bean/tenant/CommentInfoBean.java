/*
 * Holds one record of scores, comment, reply and order details, wrapped in a CommentInfoBean that
 * carries a single nested HouseScoreInfoEntity. Data goes in only through the setters and comes
 * out through the matching getters. No method computes, checks or converts anything, so every
 * value is returned exactly as it was stored. getHouseScoreInfo returns null until
 * setHouseScoreInfo has been called, so callers reading nested fields must check for null first.
 * Inside the nested class each setter writes only its own field, so the setters can be called in
 * any order.
 */
package com.privavel.qxehome.app.bean.tenant;

public class CommentInfoBean {

    /**
     * Null until setHouseScoreInfo runs. The setter stores the reference it is given, so later
     * changes made through that object are also seen through getHouseScoreInfo.
     */
    private HouseScoreInfoEntity houseScoreInfo;

    public void setHouseScoreInfo(HouseScoreInfoEntity houseScoreInfo) {
        this.houseScoreInfo = houseScoreInfo;
    }

    public HouseScoreInfoEntity getHouseScoreInfo() {
        return houseScoreInfo;
    }

    /**
     * The class is static, so an instance can be built on its own, e.g. new
     * CommentInfoBean.HouseScoreInfoEntity(), filled through its setters and then attached with
     * setHouseScoreInfo.
     */
    public static class HouseScoreInfoEntity {
        /**
         * orderId, id and the other int identifiers below are separate fields with no link kept
         * between them. An unset one reads as 0, so a stored 0 cannot be told apart from a value
         * that was never set.
         */
        private int orderId;
        /**
         * comment, reply and replyTime are independent Strings. A reply can be set without a
         * replyTime and the reverse, and any of them reads as null until set.
         */
        private String comment;
        private String reply;
        private String replyTime;
        /**
         * The six score fields are doubles with no range check, so any value, including a negative
         * number or NaN, is kept as given. An unset score reads 0.0.
         */
        private double clean;
        private double environment;
        private double traffic;
        private double furniture;
        private double renovation;
        private double service;
        private int id;
        private String orderNum;
        private int userId;
        private String nickName;
        /**
         * Price fields mix types. orderPrice, sumPrice and sum are double, while insurancePrice
         * and extraBedPrice are int. A fractional amount such as 12.5 must be cast to fit the int
         * setters, and the cast turns it into 12.
         */
        private double orderPrice;
        private double sumPrice;
        private int insurancePrice;
        private int extraBedPrice;
        /**
         * sum is stored as given and is not computed from the other price fields. Setting
         * orderPrice to 100.0 and extraBedPrice to 20 leaves sum at whatever it held before, 0.0
         * if it was never set.
         */
        private double sum;
        private int mId;
        private String name;
        private String buildType;
        private String housePicture;
        private int sId;
        /**
         * Dates are plain Strings and nothing here parses them. checkinday, checkoutday,
         * checkinmonth and checkoutmonth are set separately, so they are not derived from these
         * strings and can disagree with them.
         */
        private String checkinDate;
        private String checkoutDate;
        private int checkinday;
        private int checkoutday;
        private int checkinmonth;
        private int checkoutmonth;
        /**
         * daySize is stored as given and not computed from the check-in and check-out values. For
         * example, a check-in day of 3 and a check-out day of 5 do not set it to 2.
         */
        private int daySize;
        /**
         * checkinroomCount accepts any int, including 0 or a negative number, since no setter here
         * checks it.
         */
        private int checkinroomCount;
        private int uId;
        private int oId;
        private int stewardId;
        /**
         * createTime is an unparsed String like the other time fields, so no format is enforced.
         */
        private String createTime;
        /**
         * isDelete is an int rather than a boolean, so any value is accepted. No code here limits
         * it to a fixed set of values.
         */
        private int isDelete;
        private int modelId;

        /**
         * Setters do no validation or conversion. Passing null to a String setter simply stores
         * null.
         */
        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public void setClean(double clean) {
            this.clean = clean;
        }

        public void setEnvironment(double environment) {
            this.environment = environment;
        }

        public void setTraffic(double traffic) {
            this.traffic = traffic;
        }

        public void setFurniture(double furniture) {
            this.furniture = furniture;
        }

        public void setRenovation(double renovation) {
            this.renovation = renovation;
        }

        public void setService(double service) {
            this.service = service;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setSumPrice(double sumPrice) {
            this.sumPrice = sumPrice;
        }

        public void setInsurancePrice(int insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public void setExtraBedPrice(int extraBedPrice) {
            this.extraBedPrice = extraBedPrice;
        }

        public void setSum(double sum) {
            this.sum = sum;
        }

        public void setMId(int mId) {
            this.mId = mId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBuildType(String buildType) {
            this.buildType = buildType;
        }

        public void setHousePicture(String housePicture) {
            this.housePicture = housePicture;
        }

        public void setSId(int sId) {
            this.sId = sId;
        }

        public void setCheckinDate(String checkinDate) {
            this.checkinDate = checkinDate;
        }

        public void setCheckoutDate(String checkoutDate) {
            this.checkoutDate = checkoutDate;
        }

        public void setCheckinday(int checkinday) {
            this.checkinday = checkinday;
        }

        public void setCheckoutday(int checkoutday) {
            this.checkoutday = checkoutday;
        }

        public void setCheckinmonth(int checkinmonth) {
            this.checkinmonth = checkinmonth;
        }

        public void setCheckoutmonth(int checkoutmonth) {
            this.checkoutmonth = checkoutmonth;
        }

        public void setDaySize(int daySize) {
            this.daySize = daySize;
        }

        public void setCheckinroomCount(int checkinroomCount) {
            this.checkinroomCount = checkinroomCount;
        }

        public void setUId(int uId) {
            this.uId = uId;
        }

        public void setOId(int oId) {
            this.oId = oId;
        }

        public void setStewardId(int stewardId) {
            this.stewardId = stewardId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        /**
         * Getters return the stored field directly. Numeric getters return 0 or 0.0 for fields
         * never set, and String getters return null.
         */
        public int getOrderId() {
            return orderId;
        }

        public String getComment() {
            return comment;
        }

        public String getReply() {
            return reply;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public double getClean() {
            return clean;
        }

        public double getEnvironment() {
            return environment;
        }

        public double getTraffic() {
            return traffic;
        }

        public double getFurniture() {
            return furniture;
        }

        public double getRenovation() {
            return renovation;
        }

        public double getService() {
            return service;
        }

        public int getId() {
            return id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public double getSumPrice() {
            return sumPrice;
        }

        public int getInsurancePrice() {
            return insurancePrice;
        }

        public int getExtraBedPrice() {
            return extraBedPrice;
        }

        public double getSum() {
            return sum;
        }

        public int getMId() {
            return mId;
        }

        public String getName() {
            return name;
        }

        public String getBuildType() {
            return buildType;
        }

        public String getHousePicture() {
            return housePicture;
        }

        public int getSId() {
            return sId;
        }

        public String getCheckinDate() {
            return checkinDate;
        }

        public String getCheckoutDate() {
            return checkoutDate;
        }

        public int getCheckinday() {
            return checkinday;
        }

        public int getCheckoutday() {
            return checkoutday;
        }

        public int getCheckinmonth() {
            return checkinmonth;
        }

        public int getCheckoutmonth() {
            return checkoutmonth;
        }

        public int getDaySize() {
            return daySize;
        }

        public int getCheckinroomCount() {
            return checkinroomCount;
        }

        public int getUId() {
            return uId;
        }

        public int getOId() {
            return oId;
        }

        public int getStewardId() {
            return stewardId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getModelId() {
            return modelId;
        }
    }
}
