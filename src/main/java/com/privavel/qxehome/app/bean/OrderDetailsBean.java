/*
 * Plain getter-and-setter holder for an order's cost breakdown: the total, insurance, extra beds,
 * deposit and a per-night list. Values are stored exactly as given, with no checks and no derived
 * totals.
 */
package com.privavel.qxehome.app.bean;

import java.util.List;

/**
 * 订单费用明细（OrderDetailsPopupWindow 显示）
 */
public class OrderDetailsBean {

    /**
     * Prices are strings except foregiftPrice, which is an int. Any sum needs the strings parsed
     * first, and the deposit can carry no fractional part.
     */
    private String tatolPrice;
    private int insurancePerson;
    private String insurancePrice;
    private String bedPrice;
    /**
     * bedCount and insurancePerson default to 0 when unset. Nothing in this class ties them to
     * bedPrice or insurancePrice.
     */
    private int bedCount;
    private int foregiftPrice;
    /**
     * Null until set. The getter returns this same list rather than a copy, so a caller's changes
     * to it show up here.
     */
    private List<DayCountList> dayCountList;

    public void setTatolPrice(String tatolPrice) {
        this.tatolPrice = tatolPrice;
    }

    public void setInsurancePerson(int insurancePerson) {
        this.insurancePerson = insurancePerson;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public void setBedPrice(String bedPrice) {
        this.bedPrice = bedPrice;
    }

    public void setBedCount(int bedCount) {
        this.bedCount = bedCount;
    }

    public void setForegiftPrice(int foregiftPrice) {
        this.foregiftPrice = foregiftPrice;
    }

    public void setDayCountList(List<DayCountList> dayCountList) {
        this.dayCountList = dayCountList;
    }

    public String getTatolPrice() {
        return tatolPrice;
    }

    public int getInsurancePerson() {
        return insurancePerson;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public String getBedPrice() {
        return bedPrice;
    }

    public int getBedCount() {
        return bedCount;
    }

    public int getForegiftPrice() {
        return foregiftPrice;
    }

    public List<DayCountList> getDayCountList() {
        return dayCountList;
    }

    /**
     * 每晚的日期与价格
     */
    public static class DayCountList {

        /**
         * Date and price are both strings, kept in whatever format the setter received.
         */
        private String date;
        private String price;

        public void setDate(String date) {
            this.date = date;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }
    }
}
