/*
 * Wraps a list of ParamListEntity records, each a flat set of ids, flags, a name, a logo string
 * and type, status and unit codes held as plain fields. Every setter stores its argument unchecked
 * and every getter returns it, so the codes mean only what the code that fills them assigns.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.util.List;

public class ParameterListBean {

    /**
     * Null until setParamList runs; getParamList hands back that same list object.
     */
    private List<ParamListEntity> paramList;

    public void setParamList(List<ParamListEntity> paramList) {
        this.paramList = paramList;
    }

    public List<ParamListEntity> getParamList() {
        return paramList;
    }

    public static class ParamListEntity {
        private int id;
        /**
         * isPay and isRecommend are ints, not booleans, so any int is accepted rather than just 0
         * or 1.
         */
        private int isPay;
        private int isRecommend;
        private String logo;
        private String name;
        private int paramType;
        private int status;
        private int unit;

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

        public int getId() {
            return id;
        }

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
    }
}
