/*
 * Carries a list of per-order records that mix stay dates, prices, integer ratings, a comment and
 * its reply, together with four paging counters and a status string. Every method is a one-line
 * setter that stores its argument or a getter that returns it, with no checks, conversions or
 * derived values. No method touches a field other than its own, so setters may be called in any
 * order. A field never set keeps the Java default of 0 for ints and null for references. The
 * nested record type is static, so its instances hold no link to an outer instance and can be
 * built and kept on their own.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.util.List;

public class LandlordCommentBean {

    /**
     * count, pageCount, pagenum and rows are stored independently. Nothing here checks that
     * pagenum lies between 1 and pageCount, or that the list holds rows or count entries, so a
     * pagenum of 7 with a pageCount of 3 is accepted and returned unchanged.
     */
    private int count;
    private int pageCount;
    private int pagenum;
    private int rows;
    /**
     * status is free text that no code here compares or restricts, and it stays null until
     * setStatus is called.
     */
    private String status;
    /**
     * Reads as null, not as an empty list, until setHouseModelScoreList is called, so a reader
     * must check it before iterating.
     */
    private List<HouseModelScoreListEntity> houseModelScoreList;

    public void setCount(int count) {
        this.count = count;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the caller's list object itself rather than a copy, so items the caller adds or
     * removes afterwards show up through getHouseModelScoreList.
     */
    public void setHouseModelScoreList(List<HouseModelScoreListEntity> houseModelScoreList) {
        this.houseModelScoreList = houseModelScoreList;
    }

    public int getCount() {
        return count;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPagenum() {
        return pagenum;
    }

    public int getRows() {
        return rows;
    }

    public String getStatus() {
        return status;
    }

    public List<HouseModelScoreListEntity> getHouseModelScoreList() {
        return houseModelScoreList;
    }

    /**
     * One record held as plain fields. Its buildType is a String, while
     * LandlordInfoBean.HousemodelScoreEntity keeps buildType as an int, so values can't be moved
     * between the two record types field by field without a conversion.
     */
    public static class HouseModelScoreListEntity {
        private String lodgerPhoto;
        private String buildType;
        /**
         * checkinDate and checkoutDate are kept as unparsed Strings beside the separate
         * checkinday, checkinmonth, checkoutday and checkoutmonth ints. Nothing here derives one
         * from the other, so they agree only if whoever fills the record sets both consistently.
         */
        private String checkinDate;
        private int checkinday;
        private int checkinmonth;
        private int checkinroomCount;
        private String checkoutDate;
        private int checkoutday;
        private int checkoutmonth;
        /**
         * clean, environment, furniture, renovation, service and traffic are plain ints with no
         * range check. A rating that was never set reads as 0, which can't be told apart from a
         * stored 0.
         */
        private int clean;
        private String comment;
        /**
         * commentFlag, replyFlag and isDelete are ints, not booleans, so any value, not only 0 or
         * 1, is accepted and returned unchanged.
         */
        private int commentFlag;
        private String createTime;
        private int daySize;
        private int environment;
        /**
         * extraBedPrice, foregift, insurancePrice, orderPrice and sumPrice hold whole numbers
         * only. sumPrice is stored as given and never computed from the others, so setting
         * orderPrice 300 and extraBedPrice 50 leaves sumPrice at whatever its setter last
         * received, or 0 if it was never set.
         */
        private int extraBedPrice;
        private int foregift;
        private int furniture;
        private String housePicture;
        private int id;
        private int insurancePrice;
        private int isDelete;
        /**
         * mId, oId, sId and uId pair with accessors named getMId, setMId and so on. By the
         * JavaBeans decapitalization rule the property named from getMId is MId, not mId, so code
         * that maps by accessor names and code that maps by field names see different keys for
         * these four.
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
        /**
         * replyFlag and reply are independent: setting the reply text leaves replyFlag untouched
         * and the reverse, so a non-null reply with replyFlag 0 is possible.
         */
        private int replyFlag;
        private String reply;
        private int sId;
        private int service;
        private int stewardRoleId;
        private int sum;
        private int sumPrice;
        private int traffic;
        private int uId;
        private int userId;

        public String getLodgerPhoto() {
            return lodgerPhoto;
        }

        public void setLodgerPhoto(String lodgerPhoto) {
            this.lodgerPhoto = lodgerPhoto;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public void setBuildType(String buildType) {
            this.buildType = buildType;
        }

        public void setCheckinDate(String checkinDate) {
            this.checkinDate = checkinDate;
        }

        public void setCheckinday(int checkinday) {
            this.checkinday = checkinday;
        }

        public void setCheckinmonth(int checkinmonth) {
            this.checkinmonth = checkinmonth;
        }

        public void setCheckinroomCount(int checkinroomCount) {
            this.checkinroomCount = checkinroomCount;
        }

        public void setCheckoutDate(String checkoutDate) {
            this.checkoutDate = checkoutDate;
        }

        public void setCheckoutday(int checkoutday) {
            this.checkoutday = checkoutday;
        }

        public void setCheckoutmonth(int checkoutmonth) {
            this.checkoutmonth = checkoutmonth;
        }

        public void setClean(int clean) {
            this.clean = clean;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentFlag(int commentFlag) {
            this.commentFlag = commentFlag;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDaySize(int daySize) {
            this.daySize = daySize;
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

        public void setReplyFlag(int replyFlag) {
            this.replyFlag = replyFlag;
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

        public void setSumPrice(int sumPrice) {
            this.sumPrice = sumPrice;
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

        public String getBuildType() {
            return buildType;
        }

        public String getCheckinDate() {
            return checkinDate;
        }

        public int getCheckinday() {
            return checkinday;
        }

        public int getCheckinmonth() {
            return checkinmonth;
        }

        public int getCheckinroomCount() {
            return checkinroomCount;
        }

        public String getCheckoutDate() {
            return checkoutDate;
        }

        public int getCheckoutday() {
            return checkoutday;
        }

        public int getCheckoutmonth() {
            return checkoutmonth;
        }

        public int getClean() {
            return clean;
        }

        public String getComment() {
            return comment;
        }

        public int getCommentFlag() {
            return commentFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDaySize() {
            return daySize;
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

        /**
         * id, orderId, oId, modelId and mId each have their own storage, and no getter here falls
         * back to another when its own field was left at 0.
         */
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

        public int getReplyFlag() {
            return replyFlag;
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

        public int getSumPrice() {
            return sumPrice;
        }

        public int getTraffic() {
            return traffic;
        }

        /**
         * uId and userId are likewise separate, so reading one says nothing about the other.
         */
        public int getUId() {
            return uId;
        }

        public int getUserId() {
            return userId;
        }
    }
}
