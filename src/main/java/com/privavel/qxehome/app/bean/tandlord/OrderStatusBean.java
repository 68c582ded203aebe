/*
 * Holds a list of order status entries, each pairing two name strings with a count and an optional
 * index. Setters store values unchanged and getters return them.
 */
package com.privavel.qxehome.app.bean.tandlord;

import java.util.List;

public class OrderStatusBean {

    private List<StatusCountListEntity> statusCountList;
    public void setStatusCountList(List<StatusCountListEntity> statusCountList) {
        this.statusCountList = statusCountList;
    }
    public List<StatusCountListEntity> getStatusCountList() {
        return statusCountList;
    }

    public static class StatusCountListEntity {
        private String cnName;
        private int count;
        /**
         * index is a boxed Integer, so it is null when never set, and unboxing it into an int then
         * throws NullPointerException. count, by contrast, defaults to 0.
         */
        private Integer index;
        private String statusName;
        public void setCnName(String cnName) {
            this.cnName = cnName;
        }
        public void setCount(int count) {
            this.count = count;
        }
        public void setIndex(Integer index) {
            this.index = index;
        }
        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
        public String getCnName() {
            return cnName;
        }
        public int getCount() {
            return count;
        }
        public Integer getIndex() {
            return index;
        }
        public String getStatusName() {
            return statusName;
        }
    }

}
