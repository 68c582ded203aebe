/*
 * Holds one page of order records as plain mutable data: the outer object carries paging totals
 * and a list of ListEntity rows, and each row carries one order's dates, prices, status, names and
 * ids. No method computes, validates or converts anything. Every setter stores its argument as
 * given and every getter returns the stored field, so the beans only hold values after something
 * calls the setters. Until then, int and double fields read as 0 and String and List fields read
 * as null. The two constants are plain int values kept beside the status field of the rows.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.util.List;

public class OrderListBean {

    /**
     * The four paging numbers are independent fields. For example, a count of 45 with rows of 10
     * would give a pageCount of 5 by ceiling division, but nothing here derives or checks that, so
     * each field reads back exactly what its setter received.
     */
    private int count;
    private int pageCount;
    private int pagenum;
    private int rows;

    /**
     * These values sit on the outer class, while the status they can be matched against lives in
     * ListEntity. setStatus accepts any int, so a value other than 0 or 1 is kept as given.
     */
    public static final int ORDER_MARCH = 0 ;//入住中

    public static final int ORDER_END = 1 ;//结束

    /**
     * Null until setList runs, so callers that iterate it need a null check.
     */
    private List<ListEntity> list;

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

    public void setList(List<ListEntity> list) {
        this.list = list;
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

    /**
     * Returns the same list object that was set, not a copy, so changes a caller makes through it
     * show up in this bean.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private String banner;
        private int checkinCount;
        /**
         * Dates are held as raw strings with no parsing, so their format and their order
         * (checkoutDate after checkinDate) are up to whoever sets them.
         */
        private String checkinDate;
        private int checkinroomCount;
        private String checkoutDate;
        private String chuzuType;
        private int daySize;
        private int id;
        private int modelId;
        private String modelName;
        private String orderNum;
        /**
         * price and sumPrice are double and keep fractions, whereas modelPrice below is int.
         * Nothing here ties sumPrice to price, daySize or checkinroomCount.
         */
        private double price;
        private int status;
        private String statusDes;
        private int stewardId;
        private String stewardName;
        private double sumPrice;
        private int sysSecond;
        private int orderType;
        private int modelPrice;

        private int fenpeiFlag;

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getModelPrice() {
            return modelPrice;
        }

        public void setModelPrice(int modelPrice) {
            this.modelPrice = modelPrice;
        }

        public int getFenpeiFlag() {
            return fenpeiFlag;
        }

        public void setFenpeiFlag(int fenpeiFlag) {
            this.fenpeiFlag = fenpeiFlag;
        }

        public void setBanner(String banner) {
            this.banner = banner;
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

        public void setChuzuType(String chuzuType) {
            this.chuzuType = chuzuType;
        }

        public void setDaySize(int daySize) {
            this.daySize = daySize;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }

        public void setStewardId(int stewardId) {
            this.stewardId = stewardId;
        }

        public void setStewardName(String stewardName) {
            this.stewardName = stewardName;
        }

        public void setSumPrice(double sumPrice) {
            this.sumPrice = sumPrice;
        }

        public void setSysSecond(int sysSecond) {
            this.sysSecond = sysSecond;
        }

        public String getBanner() {
            return banner;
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

        public String getChuzuType() {
            return chuzuType;
        }

        public int getDaySize() {
            return daySize;
        }

        public int getId() {
            return id;
        }

        public int getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public double getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public int getStewardId() {
            return stewardId;
        }

        public String getStewardName() {
            return stewardName;
        }

        public double getSumPrice() {
            return sumPrice;
        }

        public int getSysSecond() {
            return sysSecond;
        }
    }
}
