/*
 * Holds one page of scored entries: paging counters and a status string at the top level, plus a
 * list of HouseModelScoreListEntity records. Values enter only through setters and leave through
 * getters, with no computation or checks. As a result, count, pageCount, pagenum and rows can be
 * stored in any combination and are never reconciled with each other or with the list size. The
 * list field stays null until setHouseModelScoreList is called.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.util.List;

public class CommentListBean {

    /**
     * Four distinct int codes, 1 to 4. status holds a String, so matching it against one of these
     * codes needs a conversion; for example, String.valueOf(COMMENT_TENANT_END) yields "2".
     */
    public static final int COMMENT_TENANT_MARCH = 1;
    public static final int COMMENT_TENANT_END = 2;
    public static final int COMMENT_LANDLORD_MARCH = 3;
    public static final int COMMENT_LANDLORD_END = 4;

    /**
     * Paging fields are independent ints that default to 0. Nothing here derives pageCount from
     * count and rows, or keeps pagenum within pageCount.
     */
    private int count;
    private int pageCount;
    private int pagenum;
    private int rows;
    /**
     * status is a String, unlike the int constants above, and is null until set.
     */
    private String status;

    /**
     * Null until set. setHouseModelScoreList stores the given list reference without copying it,
     * and the getter returns that same list. Callers that add or remove entries therefore change
     * what this bean holds.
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
     * Each entry is a flat record whose fields are set one by one and never derived from each
     * other. Unset ints read as 0 and unset Strings as null.
     */
    public static class HouseModelScoreListEntity {
        private int daySize;
        private String orderNum;
        private String nickName;
        private String name;
        private String checkinDate;
        private String checkoutDate;
        /**
         * insurancePrice is a double here, so a value like 12.5 is kept whole.
         * CommentInfoBean.HouseScoreInfoEntity stores the field with the same name as an int, so
         * copying this value across needs a cast that drops the fraction.
         */
        private double insurancePrice;
        private int checkinday;
        private int checkoutday;
        /**
         * sumPrice is a boxed Double and is null until set. Assigning getSumPrice() to a primitive
         * double unboxes it, which throws a NullPointerException when the value is null.
         */
        private Double sumPrice;
        private String housePicture;
        private int checkinmonth;
        private int checkoutmonth;
        private int checkinroomCount;
        private int sId;
        private int uId;
        private int mId;
        private int oId;
        private int extraBedPrice;
        private String buildType;
        /**
         * replyFlag is a plain int with no fixed set of values enforced here, and it defaults to
         * 0.
         */
        private int replyFlag;

        public int getReplyFlag() {
            return replyFlag;
        }

        public void setReplyFlag(int replyFlag) {
            this.replyFlag = replyFlag;
        }

        public void setBuildType(String buildType) {
            this.buildType = buildType;
        }

        public void setDaySize(int daySize) {
            this.daySize = daySize;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCheckinDate(String checkinDate) {
            this.checkinDate = checkinDate;
        }

        public void setCheckoutDate(String checkoutDate) {
            this.checkoutDate = checkoutDate;
        }

        public void setInsurancePrice(double insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public void setCheckinday(int checkinday) {
            this.checkinday = checkinday;
        }

        public void setCheckoutday(int checkoutday) {
            this.checkoutday = checkoutday;
        }

        /**
         * Accepts null, which getSumPrice then returns unchanged.
         */
        public void setSumPrice(Double sumPrice) {
            this.sumPrice = sumPrice;
        }

        public void setHousePicture(String housePicture) {
            this.housePicture = housePicture;
        }

        public void setCheckinmonth(int checkinmonth) {
            this.checkinmonth = checkinmonth;
        }

        public void setCheckoutmonth(int checkoutmonth) {
            this.checkoutmonth = checkoutmonth;
        }

        public void setCheckinroomCount(int checkinroomCount) {
            this.checkinroomCount = checkinroomCount;
        }

        public void setSId(int sId) {
            this.sId = sId;
        }

        public void setUId(int uId) {
            this.uId = uId;
        }

        public void setMId(int mId) {
            this.mId = mId;
        }

        public void setOId(int oId) {
            this.oId = oId;
        }

        public void setExtraBedPrice(int extraBedPrice) {
            this.extraBedPrice = extraBedPrice;
        }

        public String getBuildType() {
            return buildType;
        }

        public int getDaySize() {
            return daySize;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getNickName() {
            return nickName;
        }

        public String getName() {
            return name;
        }

        public String getCheckinDate() {
            return checkinDate;
        }

        public String getCheckoutDate() {
            return checkoutDate;
        }

        public double getInsurancePrice() {
            return insurancePrice;
        }

        public int getCheckinday() {
            return checkinday;
        }

        public int getCheckoutday() {
            return checkoutday;
        }

        public Double getSumPrice() {
            return sumPrice;
        }

        public String getHousePicture() {
            return housePicture;
        }

        public int getCheckinmonth() {
            return checkinmonth;
        }

        public int getCheckoutmonth() {
            return checkoutmonth;
        }

        public int getCheckinroomCount() {
            return checkinroomCount;
        }

        public int getSId() {
            return sId;
        }

        public int getUId() {
            return uId;
        }

        public int getMId() {
            return mId;
        }

        public int getOId() {
            return oId;
        }

        public int getExtraBedPrice() {
            return extraBedPrice;
        }
    }
}
