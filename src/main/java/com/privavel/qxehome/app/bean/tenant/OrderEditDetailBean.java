/*
 * Carries an overall flag, a remaining count, a total price, a message and a list of per-item
 * records in a mutable holder whose methods only store and return values. The items are
 * Serializable, but the holder is not.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.io.Serializable;
import java.util.List;

public class OrderEditDetailBean {

    /**
     * The getter for this boolean is isFlag, the JavaBeans form for boolean properties, so the
     * property name is still flag.
     */
    private boolean flag;
    /**
     * Stored apart from the items: two entries with surplusCount 2 and 3 do not make this 5.
     * Likewise, totalPrice is not summed from the items' price values.
     */
    private int surplusCount;
    private int totalPrice;
    private String message;
    private List<ListEntity> list;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Like LivePersonBean.CustomerListEntity, it declares no serialVersionUID, so any change to
     * its fields changes the computed one and breaks reading earlier serialized forms.
     */
    public static class ListEntity implements Serializable {
        private int id;
        private int modelId;
        private int price;
        private String productionDate;
        private int roomCount;
        /**
         * sSum pairs with getSSum and setSSum, whose JavaBeans property name is SSum rather than
         * sSum.
         */
        private int sSum;
        private int status;
        private int surplusCount;
        /**
         * usersurPlus is a String kept beside the int surplusCount, and nothing converts or
         * compares the two.
         */
        private String usersurPlus;

        public void setId(int id) {
            this.id = id;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        public void setSSum(int sSum) {
            this.sSum = sSum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSurplusCount(int surplusCount) {
            this.surplusCount = surplusCount;
        }

        public void setUsersurPlus(String usersurPlus) {
            this.usersurPlus = usersurPlus;
        }

        public int getId() {
            return id;
        }

        public int getModelId() {
            return modelId;
        }

        public int getPrice() {
            return price;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public int getRoomCount() {
            return roomCount;
        }

        public int getSSum() {
            return sSum;
        }

        public int getStatus() {
            return status;
        }

        public int getSurplusCount() {
            return surplusCount;
        }

        public String getUsersurPlus() {
            return usersurPlus;
        }
    }
}
