/*
 * Holds an order's status view as a tree of mutable objects: a guanjia record, a lodger record,
 * model info, the order record, and lists of customers and products. Its nested types share simple
 * names with those in OrderInfoBean but are distinct classes with different fields, and neither
 * class converts one into the other. Every setter only stores its argument, with no check, copy or
 * derived value. Unset fields read back as 0, 0.0 or null.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.util.List;

/**
 * Unlike OrderInfoBean, there are no stored counts at the top level, so sizes can only be read
 * from the lists themselves.
 */
public class OrderInfoStatuBean {

    private GuanjiaInfoEntity guanjiaInfo;
    private LodgerInfoEntity lodgerInfo;
    private ModelInfoEntity modelInfo;
    private OrderInfoEntity orderInfo;
    private List<CustomersEntity> customers;
    private List<ProductListEntity> productList;

    public void setGuanjiaInfo(GuanjiaInfoEntity guanjiaInfo) {
        this.guanjiaInfo = guanjiaInfo;
    }

    public void setLodgerInfo(LodgerInfoEntity lodgerInfo) {
        this.lodgerInfo = lodgerInfo;
    }

    public void setModelInfo(ModelInfoEntity modelInfo) {
        this.modelInfo = modelInfo;
    }

    public void setOrderInfo(OrderInfoEntity orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getCustomers; null is stored as null.
     */
    public void setCustomers(List<CustomersEntity> customers) {
        this.customers = customers;
    }

    /**
     * Same reference rule as setCustomers; the getter returns this exact list.
     */
    public void setProductList(List<ProductListEntity> productList) {
        this.productList = productList;
    }

    public GuanjiaInfoEntity getGuanjiaInfo() {
        return guanjiaInfo;
    }

    public LodgerInfoEntity getLodgerInfo() {
        return lodgerInfo;
    }

    public ModelInfoEntity getModelInfo() {
        return modelInfo;
    }

    public OrderInfoEntity getOrderInfo() {
        return orderInfo;
    }

    public List<CustomersEntity> getCustomers() {
        return customers;
    }

    public List<ProductListEntity> getProductList() {
        return productList;
    }

    /**
     * averageConfirmTime is a String, so it is not parsed into a number or duration here.
     */
    public static class GuanjiaInfoEntity {

        private String averageConfirmTime;
        private int id;
        private String nickName;
        /**
         * Text held as given; nothing loads or checks what it refers to.
         */
        private String photo;

        public void setAverageConfirmTime(String averageConfirmTime) {
            this.averageConfirmTime = averageConfirmTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAverageConfirmTime() {
            return averageConfirmTime;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /**
     * Same shape as GuanjiaInfoEntity but without averageConfirmTime; id defaults to 0 until set.
     */
    public static class LodgerInfoEntity {

        private int id;
        private String nickName;
        private String photo;

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /**
     * Only address and name are kept; there is no modelId or price, unlike
     * OrderInfoBean.HouseModelEntity.
     */
    public static class ModelInfoEntity {

        private String address;
        private String name;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A subset of order fields. It has countDownTime where OrderInfoBean's entity has countTime,
     * and it has no contact, cancel reason or extra bed price fields.
     */
    public static class OrderInfoEntity {

        private String checkinDate;
        private int checkinday;
        private int checkinmonth;
        private int status;
        private String checkoutDate;
        private int checkoutday;
        private int checkoutmonth;
        /**
         * Bare int with no unit attached; reading it does not decrease it, since no timer logic
         * exists here.
         */
        private int countDownTime;
        /**
         * Set directly and not computed from the checkin and checkout fields.
         */
        private int daySize;
        private int id;
        private int insuranceCount;//保险人数
        private String orderNum;
        private int singleBedPrice;
        private double singleinsurancePrice;//单价保险
        /**
         * A double, while singleBedPrice and foregift are ints; the total is stored as given, not
         * summed from them.
         */
        private double totalPrice;
        private int foregift;
        private int extraBedCount;//额外床位数量
        /**
         * Its getter and setter sit near the top of the class, apart from the other accessors, but
         * behave the same way.
         */
        private int checkinroomCount;

        public String getCheckinDate() {
            return checkinDate;
        }

        public void setCheckinDate(String checkinDate) {
            this.checkinDate = checkinDate;
        }

        public int getCheckinroomCount() {
            return checkinroomCount;
        }

        public void setCheckinroomCount(int checkinroomCount) {
            this.checkinroomCount = checkinroomCount;
        }

        public String getCheckoutDate() {
            return checkoutDate;
        }

        public void setCheckoutDate(String checkoutDate) {
            this.checkoutDate = checkoutDate;
        }

        public int getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(int countDownTime) {
            this.countDownTime = countDownTime;
        }

        /**
         * Day and month setters accept any int with no calendar check; 0 or 13 is stored
         * unchanged.
         */
        public void setCheckinday(int checkinday) {
            this.checkinday = checkinday;
        }

        public void setCheckinmonth(int checkinmonth) {
            this.checkinmonth = checkinmonth;
        }

        public void setCheckoutday(int checkoutday) {
            this.checkoutday = checkoutday;
        }

        public void setCheckoutmonth(int checkoutmonth) {
            this.checkoutmonth = checkoutmonth;
        }

        public void setDaySize(int daySize) {
            this.daySize = daySize;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getCheckinday() {
            return checkinday;
        }

        public int getCheckinmonth() {
            return checkinmonth;
        }

        public int getCheckoutday() {
            return checkoutday;
        }

        public int getCheckoutmonth() {
            return checkoutmonth;
        }

        public int getDaySize() {
            return daySize;
        }

        public int getId() {
            return id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getStatus() {
            return status;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

		public int getForegift() {
			return foregift;
		}

		public void setForegift(int foregift) {
			this.foregift = foregift;
		}

		public int getExtraBedCount() {
			return extraBedCount;
		}

		public void setExtraBedCount(int extraBedCount) {
			this.extraBedCount = extraBedCount;
		}

		public int getInsuranceCount() {
			return insuranceCount;
		}

		public void setInsuranceCount(int insuranceCount) {
			this.insuranceCount = insuranceCount;
		}

		public int getSingleBedPrice() {
			return singleBedPrice;
		}

		public void setSingleBedPrice(int singleBedPrice) {
			this.singleBedPrice = singleBedPrice;
		}

		public double getSingleinsurancePrice() {
			return singleinsurancePrice;
		}

		public void setSingleinsurancePrice(double singleinsurancePrice) {
			this.singleinsurancePrice = singleinsurancePrice;
		}
        
    }

    /**
     * Unlike OrderInfoBean.ProductListEntity, this has a status field and no date field.
     */
    public static class ProductListEntity {

        private int id;
        private int modelId;
        private int price;
        private String productionDate;
        private int roomCount;
        /**
         * Numeric code with no range check; default 0 when unset.
         */
        private int status;
        /**
         * Independent of roomCount; nothing here keeps it within zero and roomCount.
         */
        private int surplusCount;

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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSurplusCount(int surplusCount) {
            this.surplusCount = surplusCount;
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

        public int getStatus() {
            return status;
        }

        public int getSurplusCount() {
            return surplusCount;
        }
    }

    /**
     * Mirrors OrderInfoBean.OrderCustomerListEntity but has no age, isCommonCustomer or phoneNum
     * fields.
     */
    public static class CustomersEntity {

        private String birthday;
        private int cardType;
        private String createTime;
        private int customerId;
        private int gender;
        private int id;
        private String idCard;
        /**
         * Int code with no allowed range enforced; default 0 when unset.
         */
        private int insuranceStatus;
        private String nickName;
        private int orderId;
        /**
         * userId, customerId and orderId are independent ints; none is checked against the
         * surrounding bean.
         */
        private int userId;

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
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

        public void setOrderId(int orderId) {
            this.orderId = orderId;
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

        public String getCreateTime() {
            return createTime;
        }

        public int getCustomerId() {
            return customerId;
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

        public int getInsuranceStatus() {
            return insuranceStatus;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getUserId() {
            return userId;
        }
    }
}
