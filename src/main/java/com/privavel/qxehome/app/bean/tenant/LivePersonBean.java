/*
 * Holds a list of person records with an opt string and an int sizeFlag, and its methods only
 * store and return values. The nested record type implements Serializable while the outer holder
 * does not. A record can therefore go through Java serialization alone, but writing an outer
 * instance would throw NotSerializableException.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.io.Serializable;
import java.util.List;

public class LivePersonBean {

    private String opt;
    /**
     * sizeFlag is stored independently of customerList, and nothing compares it with the list's
     * size.
     */
    private int sizeFlag;
    private List<CustomerListEntity> customerList;

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setSizeFlag(int sizeFlag) {
        this.sizeFlag = sizeFlag;
    }

    public void setCustomerList(List<CustomerListEntity> customerList) {
        this.customerList = customerList;
    }

    public String getOpt() {
        return opt;
    }

    public int getSizeFlag() {
        return sizeFlag;
    }

    public List<CustomerListEntity> getCustomerList() {
        return customerList;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding,
     * removing or retyping a field changes that value, and earlier serialized forms then fail to
     * read back.
     */
    public static class CustomerListEntity implements Serializable{
        private String birthday;
        private int cardType;
        private int gender;
        private int id;
        /**
         * idCard is a String, so leading zeros and non-digit characters are kept exactly as given.
         */
        private String idCard;
        private int insuranceStatus;
        private String nickName;
        private int userId;

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setInsuranceStatus(int insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getCardType() {
            return cardType;
        }

        public int getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUserId() {
            return userId;
        }

        public int getInsuranceStatus() {
            return insuranceStatus;
        }
    }
}
