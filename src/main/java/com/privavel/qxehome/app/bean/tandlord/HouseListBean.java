/*
 * Holds one page of a landlord's listing results: paging numbers plus a list of listing entries,
 * each with location, layout, price and status. Three public int constants give the display codes
 * named in their comments. Setters store values as given and getters return them. Nothing here
 * checks that the paging numbers agree with each other or with the list size.
 */
package com.privavel.qxehome.app.bean.tandlord;

import java.util.List;

/**
 * 房东房源列表
 */
public class HouseListBean {
    /**
     * 房源线上线下
     */
    public static final int HOUSER_LINE_DOWN = 1; //线下
    /**
     * These are compile-time constants, so their values are copied into calling code when it is
     * compiled, and changing one means recompiling every caller. The codes 1, 0 and 2 are
     * distinct, so one int holds exactly one of them.
     */
    public static final int HOUSER_LINE_TOP = 0; //线上
    public static final int HOUSER_OTHER= 2; //在审核和审核失败的显示

    /**
     * count, pageCount, pagenum, rows and sizeFlag are independent ints, and none is derived from
     * another. For example, with rows 10 and count 25, getPageCount still returns whatever was
     * set, not a computed 3.
     */
    private int count;
    private int pageCount;
    private int pagenum;
    private int rows;
    private int sizeFlag;
    /**
     * Null until set; the setter stores the list reference directly.
     */
    private List<HousemodellistEntity> housemodellist;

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

    public void setSizeFlag(int sizeFlag) {
        this.sizeFlag = sizeFlag;
    }

    public void setHousemodellist(List<HousemodellistEntity> housemodellist) {
        this.housemodellist = housemodellist;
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

    public int getSizeFlag() {
        return sizeFlag;
    }

    public List<HousemodellistEntity> getHousemodellist() {
        return housemodellist;
    }

    public static class HousemodellistEntity {
        /**
         * id and modelId are separate fields with separate setters, and neither is filled from the
         * other.
         */
        private int id;
        private String address;
        private String banner;
        private int chuzuType; //1:整租 2：合租
        private String cityName;
        private int confirmStatus;
        private int hallCount;
        private int modelId;
        private String name;
        /**
         * price is an int, so only whole amounts fit, and a fractional price must be rounded
         * before it is set.
         */
        private int price;
        private String provinceName;
        private int roomCount;
        /**
         * Only the codes in this comment are described. Other values are stored without error.
         */
        private int status; //0:草稿/审核中/失败含修改 1:已上线
                            // 2：待入住（一改不可编辑）
                            // 3：已入住（一级不可编辑）

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setChuzuType(int chuzuType) {
            this.chuzuType = chuzuType;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public void setHallCount(int hallCount) {
            this.hallCount = hallCount;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAddress() {
            return address;
        }

        public String getBanner() {
            return banner;
        }

        public int getChuzuType() {
            return chuzuType;
        }

        public String getCityName() {
            return cityName;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public int getHallCount() {
            return hallCount;
        }

        public int getModelId() {
            return modelId;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getRoomCount() {
            return roomCount;
        }

        public int getStatus() {
            return status;
        }
    }
}
