/*
 * Carries two lists side by side: per-city counts as CityCountListEntity and listing summaries as
 * ModelListEntity. Each list is stored and returned by reference, with no copying, filtering or
 * sorting, and each is null until its setter runs. Nothing ties the two lists together, so a city
 * name in one need not appear in the other.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.util.List;

public class FindListBean {

    /**
     * cityCountList and modelList are set independently. If only one is set, the other stays null,
     * so readers must check each list.
     */
    private List<CityCountListEntity> cityCountList;

    private List<ModelListEntity> modelList;

    public void setCityCountList(List<CityCountListEntity> cityCountList) {
        this.cityCountList = cityCountList;
    }

    public void setModelList(List<ModelListEntity> modelList) {
        this.modelList = modelList;
    }

    public List<CityCountListEntity> getCityCountList() {
        return cityCountList;
    }

    public List<ModelListEntity> getModelList() {
        return modelList;
    }

    /**
     * Pairs a city name with an int count. Neither value is checked, so a count of 0 or below is
     * stored as given.
     */
    public static class CityCountListEntity {
        private int cityCount;
        private String cityName;

        public void setCityCount(int cityCount) {
            this.cityCount = cityCount;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCityCount() {
            return cityCount;
        }

        public String getCityName() {
            return cityName;
        }
    }

    /**
     * Summary record for one entry in modelList. price and commentCount are ints, so a caller
     * holding a fractional price must cast it, e.g. 99.9 becomes 99.
     */
    public static class ModelListEntity {
        private String banner;
        private String chuzuType;
        /**
         * This cityName is separate from the one in CityCountListEntity. Matching entries across
         * the two lists means comparing these strings, either of which may be null.
         */
        private String cityName;
        private int id;
        private String name;
        private int ownerId;
        private int price;
        private String provinceName;
        private String userPhoto;
        /**
         * commentCount is stored as given and is not computed from any list of comments.
         */
        private int commentCount;

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setChuzuType(String chuzuType) {
            this.chuzuType = chuzuType;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getBanner() {
            return banner;
        }

        public String getChuzuType() {
            return chuzuType;
        }

        public String getCityName() {
            return cityName;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public int getPrice() {
            return price;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
