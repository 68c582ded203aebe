/*
 * Holds one page of house search results: the outer object carries paging totals and a list of
 * ListEntity rows. Each row describes one listing with location names and ids, room counts,
 * prices, stay limits, date strings, coordinates, user name and photo strings and a collectionFlag
 * boolean. Every setter stores its argument unchanged and every getter returns it, so nothing is
 * computed or validated here. Only the row type is Serializable, so a single listing can go
 * through Java serialization while the page wrapper cannot. Unset fields read as 0, false or null.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.io.Serializable;
import java.util.List;

public class SearchHouseBean {

    /**
     * count, listSize, pageCount and pagenum are not linked to each other or to the list. Setting
     * list does not update listSize, so listSize can differ from list.size(), and pageCount is not
     * derived from count.
     */
    private int count;
    private int listSize;
    private int pageCount;
    private int pagenum;

    /**
     * Null until setList runs; getList returns this same list object, so edits made through it
     * reach this bean.
     */
    private List<ListEntity> list;

    public void setCount(int count) {
        this.count = count;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    /**
     * Stores the given list without copying it and leaves listSize as it was.
     */
    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public int getListSize() {
        return listSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPagenum() {
        return pagenum;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Implementing Serializable lets a row go through ObjectOutputStream on its own, and because
     * every field is a primitive or a String, the whole row is written. The class is static, so no
     * SearchHouseBean instance is pulled in. No serialVersionUID is declared, so the JVM computes
     * one from the class shape. Adding, removing or retyping a field therefore makes bytes written
     * before the change fail to read back, with InvalidClassException.
     */
    public static class ListEntity implements Serializable{
        private String address;
        private int balconyCount;
        private String banner;
        private String buildType;
        private int businessId;
        private String chuzuType;
        /**
         * cityId, districtId, provinceId and stewardId each sit beside a name string set by its
         * own setter, so an id and its name are not kept in step here.
         */
        private int cityId;
        private String cityName;
        private int cookType;
        private int districtId;
        private String districtName;
        private int dixiashiType;
        /**
         * startDate, endDate and lastModifyTime are unparsed strings, and nothing checks their
         * format or that endDate falls after startDate.
         */
        private String endDate;
        private int extraBedCount;
        /**
         * foregift and the price fields are int, so a fractional amount cannot be held in this
         * row, unlike the double prices in OrderListBean.
         */
        private int foregift;
        /**
         * Any int is stored, 0 and negative values included.
         */
        private int freeCancleDays;
        private int hallCount;
        /**
         * houseSquare is int and holds whole numbers only.
         */
        private int houseSquare;
        private int id;
        /**
         * isBill, isConfirm and isRefund are ints, not booleans, so any int is stored, not just 0
         * or 1.
         */
        private int isBill;
        private int isConfirm;
        private int isRefund;
        /**
         * jiedaiStartTime and jiedaiEndTime are plain ints with no range check and no ordering
         * enforced between them.
         */
        private int jiedaiEndTime;
        private int jiedaiStartTime;
        private int kitchenCount;
        private String lastModifyTime;
        /**
         * Coordinates are strings, so callers must parse them, for example with
         * Double.parseDouble, which throws on null or non-numeric text.
         */
        private String lat;
        private String lng;
        private int modelId;
        private String name;
        /**
         * otherPrice and otherPriceDate are separate ints; nothing here applies one to the other
         * or to price.
         */
        private int otherPrice;
        private int otherPriceDate;
        private int personsAmount;
        /**
         * pictureCount and the pictures string are set separately, so the count is not derived
         * from the string's contents.
         */
        private int pictureCount;
        private String pictures;
        private int price;
        private int productionPrice;
        private int provinceId;
        private String provinceName;
        private int roomCount;
        /**
         * ruzhuMaxDays and ruzhuMinDays are not checked against each other, so a max below the min
         * is stored as given.
         */
        private int ruzhuMaxDays;
        private int ruzhuMinDays;
        private String startDate;
        /**
         * status takes any int, and no constants for it are defined in this file.
         */
        private int status;
        private int stewardId;
        private String stewardName;
        /**
         * sumOfRoom and roomCount are set independently; neither is computed from the other.
         */
        private int sumOfRoom;
        private int toiletCount;
        private String userName;
        private String userPhoto;
        /**
         * The only boolean field; it reads false until setCollectionFlag runs.
         */
        private boolean collectionFlag;
        private int commentCount;

        /**
         * Uses the is prefix, the JavaBeans convention for boolean getters, so property-based
         * tools see this as the collectionFlag property.
         */
        public boolean isCollectionFlag() {
            return collectionFlag;
        }

        public void setCollectionFlag(boolean collectionFlag) {
            this.collectionFlag = collectionFlag;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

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

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public void setChuzuType(String chuzuType) {
            this.chuzuType = chuzuType;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCookType(int cookType) {
            this.cookType = cookType;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setDixiashiType(int dixiashiType) {
            this.dixiashiType = dixiashiType;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setExtraBedCount(int extraBedCount) {
            this.extraBedCount = extraBedCount;
        }

        public void setForegift(int foregift) {
            this.foregift = foregift;
        }

        public void setFreeCancleDays(int freeCancleDays) {
            this.freeCancleDays = freeCancleDays;
        }

        public void setHallCount(int hallCount) {
            this.hallCount = hallCount;
        }

        public void setHouseSquare(int houseSquare) {
            this.houseSquare = houseSquare;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsBill(int isBill) {
            this.isBill = isBill;
        }

        public void setIsConfirm(int isConfirm) {
            this.isConfirm = isConfirm;
        }

        public void setIsRefund(int isRefund) {
            this.isRefund = isRefund;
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

        public void setOtherPrice(int otherPrice) {
            this.otherPrice = otherPrice;
        }

        public void setOtherPriceDate(int otherPriceDate) {
            this.otherPriceDate = otherPriceDate;
        }

        public void setPersonsAmount(int personsAmount) {
            this.personsAmount = personsAmount;
        }

        public void setPictureCount(int pictureCount) {
            this.pictureCount = pictureCount;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        /**
         * Accepts any int, including 0 or a negative value, without checks.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public void setProductionPrice(int productionPrice) {
            this.productionPrice = productionPrice;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        public void setRuzhuMaxDays(int ruzhuMaxDays) {
            this.ruzhuMaxDays = ruzhuMaxDays;
        }

        public void setRuzhuMinDays(int ruzhuMinDays) {
            this.ruzhuMinDays = ruzhuMinDays;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public int getCommentCount() {
            return commentCount;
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

        public int getBusinessId() {
            return businessId;
        }

        public String getChuzuType() {
            return chuzuType;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getCookType() {
            return cookType;
        }

        public int getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public int getDixiashiType() {
            return dixiashiType;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getExtraBedCount() {
            return extraBedCount;
        }

        public int getForegift() {
            return foregift;
        }

        public int getFreeCancleDays() {
            return freeCancleDays;
        }

        public int getHallCount() {
            return hallCount;
        }

        public int getHouseSquare() {
            return houseSquare;
        }

        public int getId() {
            return id;
        }

        public int getIsBill() {
            return isBill;
        }

        public int getIsConfirm() {
            return isConfirm;
        }

        public int getIsRefund() {
            return isRefund;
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

        public int getOtherPrice() {
            return otherPrice;
        }

        public int getOtherPriceDate() {
            return otherPriceDate;
        }

        public int getPersonsAmount() {
            return personsAmount;
        }

        public int getPictureCount() {
            return pictureCount;
        }

        public String getPictures() {
            return pictures;
        }

        public int getPrice() {
            return price;
        }

        public int getProductionPrice() {
            return productionPrice;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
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

        public int getStatus() {
            return status;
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

        public String getUserName() {
            return userName;
        }

        /**
         * Returns the stored string as is, or null if setUserPhoto was never called.
         */
        public String getUserPhoto() {
            return userPhoto;
        }
    }
}
