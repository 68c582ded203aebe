/*
 * Holds one order's details as a tree of mutable objects: the top level carries two int counts, a
 * guanjia record, a house model, the order record, and two lists for customers and products. Each
 * nested type is a static class with private fields and plain getters and setters, so its
 * instances can be built without an outer OrderInfoBean. Every setter only stores its argument.
 * Nothing validates, copies or derives any value, and any field never set reads back as 0, 0.0 or
 * null. Callers fill the tree with setters and read it back with getters in any order.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.util.List;

/**
 * productListSize is stored apart from productList and is never computed from it. For example,
 * setting a three-item list leaves getProductListSize at 0 until setProductListSize is also
 * called, so a caller that changes one must update the other itself.
 */
public class OrderInfoBean {
	
    /**
     * Separate from OrderInfoEntity.daySize; neither setter touches the other field, so the two
     * can hold different values.
     */
    private int daySize;

    /**
     * Null until setGuanjiaInfo runs; the getter returns null rather than an empty record.
     */
    private GuanjiaInfoEntity guanjiaInfo;

    private HouseModelEntity houseModel;

    private OrderInfoEntity orderInfo;

    private int productListSize;

    /**
     * Elements are OrderInfoBean.OrderCustomerListEntity, which is a different class from
     * OrderInfoStatuBean.CustomersEntity even where their fields match.
     */
    private List<OrderCustomerListEntity> orderCustomerList;

    private List<ProductListEntity> productList;
    
    public void setDaySize(int daySize) {
        this.daySize = daySize;
    }

    public void setGuanjiaInfo(GuanjiaInfoEntity guanjiaInfo) {
        this.guanjiaInfo = guanjiaInfo;
    }

    public void setHouseModel(HouseModelEntity houseModel) {
        this.houseModel = houseModel;
    }

    public void setOrderInfo(OrderInfoEntity orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setProductListSize(int productListSize) {
        this.productListSize = productListSize;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later adds or removes on that
     * list show through getOrderCustomerList; a null argument is stored as null.
     */
    public void setOrderCustomerList(List<OrderCustomerListEntity> orderCustomerList) {
        this.orderCustomerList = orderCustomerList;
    }

    /**
     * Same reference rule as setOrderCustomerList; changing this list does not change
     * productListSize.
     */
    public void setProductList(List<ProductListEntity> productList) {
        this.productList = productList;
    }

    public int getDaySize() {
        return daySize;
    }

    public GuanjiaInfoEntity getGuanjiaInfo() {
        return guanjiaInfo;
    }

    public HouseModelEntity getHouseModel() {
        return houseModel;
    }

    public OrderInfoEntity getOrderInfo() {
        return orderInfo;
    }

    /**
     * Returns the stored count, not productList.size(); the two agree only if the caller set them
     * to agree.
     */
    public int getProductListSize() {
        return productListSize;
    }

    public List<OrderCustomerListEntity> getOrderCustomerList() {
        return orderCustomerList;
    }

    public List<ProductListEntity> getProductList() {
        return productList;
    }

    /**
     * Static nested, so it can be created as new OrderInfoBean.GuanjiaInfoEntity() on its own; id
     * stays 0 until setId is called.
     */
    public static class GuanjiaInfoEntity {

        private int id;
        private String nickName;
        /**
         * Kept as a String, so leading zeros and a leading plus sign survive as given; no format
         * check is made.
         */
        private String phoneNumber;

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    /**
     * modelId here and ProductListEntity.modelId are separate ints, and nothing in this class
     * checks that they match.
     */
    public static class HouseModelEntity {

        private String address;
        private String banner;
        private String chuzuType;
        private String cityName;
        private int modelId;
        private String name;
        private String provinceName;
        /**
         * Whole-number int, so fractional amounts can't be held here, unlike
         * OrderInfoEntity.totalPrice, which is a double.
         */
        private int price;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setChuzuType(String chuzuType) {
            this.chuzuType = chuzuType;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getAddress() {
            return address;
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

        public int getModelId() {
            return modelId;
        }

        public String getName() {
            return name;
        }

        public String getProvinceName() {
            return provinceName;
        }

		public int getPrice() {
			return price;
		}

		public void setPrice(int price) {
			this.price = price;
		}
    }

    /**
     * Holds the stay dates in two forms: checkinDate and checkoutDate as strings, and day and
     * month as separate ints. Nothing keeps the forms in step, so setting checkinDate leaves
     * checkinday and checkinmonth at their old values.
     */
    public static class OrderInfoEntity {

        /**
         * Day and month are kept without a year field; a stay running from month 12 into month 1
         * is stored as given, with no ordering applied.
         */
        private int checkinday;
        private int checkinmonth;
        private int checkinroomCount;
        private int checkoutday;
        private int checkoutmonth;
        /**
         * Set directly and not derived from the dates; a stay from day 3 to day 5 still reads 0
         * here until setDaySize is called.
         */
        private int daySize;
        /**
         * Numeric code stored with no range check; statusDes holds a separate text form, and
         * neither setter updates the other.
         */
        private int status;
        
        private String checkinDate;
        private String createTime;
        /**
         * Plain int that defaults to 0; no link to any lodger object is kept in this class.
         */
        private int lodgerId;
        private String cancelReason;
        
        private String checkoutDate;
        private String contactEmail;
        private String contactName;
        private String contactPhone;
        /**
         * Stored as a bare int with no unit attached; no timer runs from it here.
         */
        private int countTime;
        private String orderNum;
        private String statusDes;
        
        private int extraBedCount;//额外床位数量
        /**
         * These are ints while the insurance prices are doubles. No product is derived:
         * extraBedCount 2 and extraBedPrice 50 are stored as given, with no total of 100 computed.
         */
        private int extraBedPrice;//额外床位价格
        
        private int insuranceCount;//保险人数
        /**
         * Stored, not computed: with insuranceCount 3 and singleinsurancePrice 10.5, this field
         * still reads 0.0 until setInsurancePrice is called.
         */
        private double insurancePrice;//总保险
        private double singleinsurancePrice;//单价保险
        
        private int singleBedPrice;
        private int foregift;
        private int id;
        /**
         * Int rather than boolean, so any value can be stored; no value is interpreted in this
         * class.
         */
        private int showPhone;
        /**
         * Set directly rather than summed from bed, insurance or foregift values; as a double it
         * can hold fractions, but with binary rounding.
         */
        private double totalPrice;
		public int getDaySize() {
			return daySize;
		}
		public void setDaySize(int daySize) {
			this.daySize = daySize;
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
		public String getCancelReason() {
			return cancelReason;
		}
		public void setCancelReason(String cancelReason) {
			this.cancelReason = cancelReason;
		}
		
		public int getLodgerId() {
			return lodgerId;
		}
		public void setLodgerId(int lodgerId) {
			this.lodgerId = lodgerId;
		}
		
		
		public String getCheckinDate() {
			return checkinDate;
		}
		public void setCheckinDate(String checkinDate) {
			this.checkinDate = checkinDate;
		}
		public String getCheckoutDate() {
			return checkoutDate;
		}
		public void setCheckoutDate(String checkoutDate) {
			this.checkoutDate = checkoutDate;
		}
		public String getCreateTime() {
			return createTime;
		}
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
		/**
		 * Takes any int; values such as 0 or 32 are stored unchanged because no calendar check is
		 * made.
		 */
		public void setCheckinday(int checkinday) {
            this.checkinday = checkinday;
        }

        public void setCheckinmonth(int checkinmonth) {
            this.checkinmonth = checkinmonth;
        }

        public void setCheckinroomCount(int checkinroomCount) {
            this.checkinroomCount = checkinroomCount;
        }

        public void setCheckoutday(int checkoutday) {
            this.checkoutday = checkoutday;
        }

        public void setCheckoutmonth(int checkoutmonth) {
            this.checkoutmonth = checkoutmonth;
        }
        
        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCountTime(int countTime) {
            this.countTime = countTime;
        }

        public void setInsurancePrice(double insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }

        

        public int getCheckinday() {
            return checkinday;
        }

        public int getCheckinmonth() {
            return checkinmonth;
        }

        public int getCheckinroomCount() {
            return checkinroomCount;
        }

        public int getCheckoutday() {
            return checkoutday;
        }

        public int getCheckoutmonth() {
            return checkoutmonth;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public int getCountTime() {
            return countTime;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public int getStatus() {
            return status;
        }
		public int getExtraBedPrice() {
			return extraBedPrice;
		}
		public void setExtraBedPrice(int extraBedPrice) {
			this.extraBedPrice = extraBedPrice;
		}
		public int getForegift() {
			return foregift;
		}
		public void setForegift(int foregift) {
			this.foregift = foregift;
		}
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		/**
		 * The getter for insurancePrice sits here, apart from its setter, but reads the same
		 * field.
		 */
		public double getInsurancePrice() {
			return insurancePrice;
		}
		public int getShowPhone() {
			return showPhone;
		}
		public void setShowPhone(int showPhone) {
			this.showPhone = showPhone;
		}
		public double getTotalPrice() {
			return totalPrice;
		}
		public void setTotalPrice(double totalPrice) {
			this.totalPrice = totalPrice;
		}
    }

  /**
   * Carries its own id alongside orderId, userId and customerId. All are plain ints that default
   * to 0, and none is cross-checked against another object.
   */
  public static class OrderCustomerListEntity {

        /**
         * Stored beside birthday and not derived from it, so the two can disagree.
         */
        private int age;
        private String birthday;
        /**
         * cardType is an int code and idCard is free text; neither is checked against the other.
         */
        private int cardType;
        private String createTime;
        private int customerId;
        private int gender;
        private int id;
        private String idCard;
        private int insuranceStatus;
        /**
         * Int rather than boolean, so any value can be stored; the meaning of each value is not
         * set here.
         */
        private int isCommonCustomer;
        private String nickName;
        private int orderId;
        private String phoneNum;
        private int userId;

        public void setAge(int age) {
            this.age = age;
        }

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

        public void setIsCommonCustomer(int isCommonCustomer) {
            this.isCommonCustomer = isCommonCustomer;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAge() {
            return age;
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

        public int getIsCommonCustomer() {
            return isCommonCustomer;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public int getUserId() {
            return userId;
        }
    }

   /**
    * date and productionDate are separate strings; neither is parsed, and nothing requires them to
    * be equal.
    */
   public static class ProductListEntity {

        private String date;
        private int id;
        private int modelId;
        private int price;
        private String productionDate;
        private int roomCount;
        /**
         * Independent of roomCount; no rule here stops surplusCount from exceeding it or going
         * negative.
         */
        private int surplusCount;

        public void setDate(String date) {
            this.date = date;
        }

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

        public void setSurplusCount(int surplusCount) {
            this.surplusCount = surplusCount;
        }

        public String getDate() {
            return date;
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

        public int getSurplusCount() {
            return surplusCount;
        }
    }
}
