/*
 * Holds a landlord's earnings summary: five float totals plus two lists of order entries, one for
 * completed orders and one for orders not yet completed. The two entry classes have the same field
 * names. The completed entry stores insurancePrice as a double and implements Serializable, while
 * the uncompleted entry stores it as an int and does not. Totals and lists are set independently,
 * so nothing here keeps a total equal to the sum of the order amounts.
 */
package com.privavel.qxehome.app.bean.tandlord;

import java.io.Serializable;
import java.util.List;

/**
 * 收益信息
 */
public class ProfitBean {
    /**
     * These are compile-time constants, so their values 1 and 0 are copied into callers when
     * compiled, and changing one requires recompiling every caller.
     */
    public static final int HOUSER_HSA = 1;
    public static final int PROFIT_NOT = 0;

    /**
     * The totals are floats, which keep about seven significant digits. Setting 12345678.9 stores
     * 12345679.0, so large sums lose their cents. The order entries below use double instead.
     */
    private float closePrice; //已关单收益
    private float futurePrice; //未来收益
    private float thisyearPrice; //本年度收益
    private float totalPrice; //总收益
    private float unclosePrice; //未关单收益
    /**
     * Both lists are null until set. Their setters store the references passed in, so later
     * changes to those lists show through the getters.
     */
    private List<CompletedorderListEntity> completedorderList; //收益明细
    private List<UncompletedorderListEntity> uncompletedorderList; //未来收益

    public void setClosePrice(float closePrice) {
        this.closePrice = closePrice;
    }

    public void setFuturePrice(float futurePrice) {
        this.futurePrice = futurePrice;
    }

    public void setThisyearPrice(float thisyearPrice) {
        this.thisyearPrice = thisyearPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnclosePrice(float unclosePrice) {
        this.unclosePrice = unclosePrice;
    }

    public void setCompletedorderList(List<CompletedorderListEntity> completedorderList) {
        this.completedorderList = completedorderList;
    }

    public void setUncompletedorderList(List<UncompletedorderListEntity> uncompletedorderList) {
        this.uncompletedorderList = uncompletedorderList;
    }

    public float getClosePrice() {
        return closePrice;
    }

    public float getFuturePrice() {
        return futurePrice;
    }

    public float getThisyearPrice() {
        return thisyearPrice;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public float getUnclosePrice() {
        return unclosePrice;
    }

    public List<CompletedorderListEntity> getCompletedorderList() {
        return completedorderList;
    }

    public List<UncompletedorderListEntity> getUncompletedorderList() {
        return uncompletedorderList;
    }


    /**
     * 收益明细 //已完成订单
     */
    public static class CompletedorderListEntity implements Serializable{
        /**
         * The class implements Serializable, so a completed order entry can go through Java
         * serialization on its own, even though the outer ProfitBean cannot.
         */
        private int checkinCount;
        /**
         * The check-in, check-out, countdown, creation and modification times are raw strings,
         * neither parsed nor format-checked here.
         */
        private String checkinDate;
        private int checkinroomCount;
        private String checkoutDate;
        private String countDownEndTime;
        private String createTime;
        private int id;
        /**
         * insurancePrice is a double here but an int in UncompletedorderListEntity. Copying it
         * into an uncompleted entry needs an explicit narrowing cast that drops the fraction:
         * (int) 12.5 becomes 12.
         */
        private double insurancePrice;
        private String lastModifyTime;
        private int onlinepayStatus;
        private String orderNum;
        private int orderType; //订单类型 0：公寓订单 1：酒店 2：在线下单 3：扫码续租
        /**
         * The money fields are doubles, a binary type: 0.1 + 0.2 evaluates to 0.30000000000000004,
         * so comparing amounts with == can fail. Nothing here relates price, realPrice,
         * refundPrice and servicePrice to each other.
         */
        private double price;
        private double realPrice;
        private double refundPrice;
        private double servicePrice; //服务费
        /**
         * totalPrice is stored as given and is not computed from price, servicePrice, refundPrice
         * or insurancePrice.
         */
        private double totalPrice; //实际收益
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
        public void setCountDownEndTime(String countDownEndTime) {
            this.countDownEndTime = countDownEndTime;
        }
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public void setId(int id) {
            this.id = id;
        }
        public void setInsurancePrice(double insurancePrice) {
            this.insurancePrice = insurancePrice;
        }
        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }
        public void setOnlinepayStatus(int onlinepayStatus) {
            this.onlinepayStatus = onlinepayStatus;
        }
        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
        public void setPrice(double price) {
            this.price = price;
        }
        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }
        public void setRefundPrice(double refundPrice) {
            this.refundPrice = refundPrice;
        }
        public void setServicePrice(double servicePrice) {
            this.servicePrice = servicePrice;
        }
        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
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
        public String getCountDownEndTime() {
            return countDownEndTime;
        }
        public String getCreateTime() {
            return createTime;
        }
        public int getId() {
            return id;
        }
        public double getInsurancePrice() {
            return insurancePrice;
        }
        public String getLastModifyTime() {
            return lastModifyTime;
        }
        public int getOnlinepayStatus() {
            return onlinepayStatus;
        }
        public String getOrderNum() {
            return orderNum;
        }
        public int getOrderType() {
            return orderType;
        }
        public double getPrice() {
            return price;
        }
        public double getRealPrice() {
            return realPrice;
        }
        public double getRefundPrice() {
            return refundPrice;
        }
        public double getServicePrice() {
            return servicePrice;
        }
        public double getTotalPrice() {
            return totalPrice;
        }
    }


    /**
     * This class does not implement Serializable, unlike CompletedorderListEntity, so passing an
     * instance to Java serialization throws NotSerializableException.
     */
    public static class UncompletedorderListEntity { //未完成订单
        private int checkinCount;
        private String checkinDate;
        private int checkinroomCount;
        private String checkoutDate;
        /**
         * The times are raw strings, as in the completed entry, and countDownEndTime is not
         * compared with any clock here.
         */
        private String countDownEndTime;
        private String createTime;
        private int id;
        /**
         * insurancePrice is an int here, so only whole amounts fit, and a fractional amount must
         * be converted before calling setInsurancePrice.
         */
        private int insurancePrice;
        private String lastModifyTime;
        private int onlinepayStatus;
        private String orderNum;
        /**
         * orderType has no code list in this class, and any value is stored as given.
         */
        private int orderType;
        /**
         * The five amounts are doubles set independently. totalPrice is not derived from price or
         * servicePrice here.
         */
        private double price;
        private double realPrice;
        private double refundPrice;
        private double servicePrice; //服务费
        private double totalPrice; //总价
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
        public void setCountDownEndTime(String countDownEndTime) {
            this.countDownEndTime = countDownEndTime;
        }
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public void setId(int id) {
            this.id = id;
        }
        public void setInsurancePrice(int insurancePrice) {
            this.insurancePrice = insurancePrice;
        }
        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }
        public void setOnlinepayStatus(int onlinepayStatus) {
            this.onlinepayStatus = onlinepayStatus;
        }
        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
        public void setPrice(double price) {
            this.price = price;
        }
        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }
        public void setRefundPrice(double refundPrice) {
            this.refundPrice = refundPrice;
        }
        public void setServicePrice(double servicePrice) {
            this.servicePrice = servicePrice;
        }
        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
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
        public String getCountDownEndTime() {
            return countDownEndTime;
        }
        public String getCreateTime() {
            return createTime;
        }
        public int getId() {
            return id;
        }
        public int getInsurancePrice() {
            return insurancePrice;
        }
        public String getLastModifyTime() {
            return lastModifyTime;
        }
        public int getOnlinepayStatus() {
            return onlinepayStatus;
        }
        public String getOrderNum() {
            return orderNum;
        }
        public int getOrderType() {
            return orderType;
        }
        public double getPrice() {
            return price;
        }
        public double getRealPrice() {
            return realPrice;
        }
        public double getRefundPrice() {
            return refundPrice;
        }
        public double getServicePrice() {
            return servicePrice;
        }
        public double getTotalPrice() {
            return totalPrice;
        }
    }
}
