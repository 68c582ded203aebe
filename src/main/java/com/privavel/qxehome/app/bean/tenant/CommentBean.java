/*
 * Carries one page of rating results: paging counts, seven float totals and, in housescore, a list
 * of per-entry records. Each record pairs per-entry scores, held as doubles apart from an int sum,
 * with order, payment, stay, user and owner details and a reply string. No total is derived from
 * the list; setters store what they are given and getters return it unchanged, so totals and
 * entries agree only if the code filling them keeps them so. Unset numbers read as 0, and unset
 * strings and the list read as null.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.util.List;

/**
 * 评价对象
 * 
 */

public class CommentBean {

	/**
	 * Never checked against the size of housescore, and pageCount is stored separately rather than
	 * derived from it.
	 */
	private int count;
	private int pageCount;
	/**
	 * Float total set only through setTotalClean; it is not computed from the double clean values
	 * in housescore.
	 */
	private float totalClean;
	private float totalEnvironment;
	private float totalFurniture;
	private float totalRenovation;
	private float totalService;
	/**
	 * A float here while each entry's sum is an int, so a total such as 4.5 fits here but not in
	 * any single entry.
	 */
	private float totalSum;
	private float totalTraffic;

	public void setCount(int count) {
		this.count = count;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setTotalClean(float totalClean) {
		this.totalClean = totalClean;
	}

	public void setTotalEnvironment(float totalEnvironment) {
		this.totalEnvironment = totalEnvironment;
	}

	public void setTotalFurniture(float totalFurniture) {
		this.totalFurniture = totalFurniture;
	}

	public void setTotalRenovation(float totalRenovation) {
		this.totalRenovation = totalRenovation;
	}

	public void setTotalService(float totalService) {
		this.totalService = totalService;
	}

	public void setTotalSum(float totalSum) {
		this.totalSum = totalSum;
	}

	public void setTotalTraffic(float totalTraffic) {
		this.totalTraffic = totalTraffic;
	}

	public int getCount() {
		return count;
	}

	public int getPageCount() {
		return pageCount;
	}

	public float getTotalClean() {
		return totalClean;
	}

	public float getTotalEnvironment() {
		return totalEnvironment;
	}

	public float getTotalFurniture() {
		return totalFurniture;
	}

	public float getTotalRenovation() {
		return totalRenovation;
	}

	public float getTotalService() {
		return totalService;
	}

	public float getTotalSum() {
		return totalSum;
	}

	public float getTotalTraffic() {
		return totalTraffic;
	}

	/**
	 * Declared after the total accessors, which Java allows; null until setHousescore runs, and
	 * that setter keeps the caller's list reference without copying, so the getter returns the
	 * same mutable list.
	 */
	private List<HousescoreEntity> housescore;

	public void setHousescore(List<HousescoreEntity> housescore) {
		this.housescore = housescore;
	}

	public List<HousescoreEntity> getHousescore() {
		return housescore;
	}

	/**
	 * Static nested type, so a record is built and filled without a CommentBean and then placed in
	 * housescore; it has no logic beyond its accessors.
	 */
	public static class HousescoreEntity {

		private int adminId;
		private String adminName;
		private int checkinCount;
		private String checkinDate;
		private int checkinroomCount;
		private String checkoutDate;
		/**
		 * The per-entry scores clean, environment, furniture, renovation, service and traffic are
		 * doubles, so copying one into a float total of CommentBean needs an explicit cast and
		 * drops to float precision, as 4.1 becomes 4.099999904632568.
		 */
		private double clean;
		private String comment;
		private int commentStatus;
		private String contactName;
		/**
		 * Held as a String, so a leading zero or plus sign survives where a numeric type would
		 * drop it.
		 */
		private String contactPhone;
		/**
		 * Kept as text like the other date and time fields; nothing here parses or compares it.
		 */
		private String countDownEndTime;
		private String createTime;
		private double environment;
		private int extraBedCount;
		private int extraBedPrice;
		private int foregift;
		private double furniture;
		private int id;
		private int insurancePrice;
		/**
		 * The is-prefixed flags are ints, so any value is stored, not only 0 and 1.
		 */
		private int isClose;
		private int isConfirm;
		private int isCook;
		private int isDelete;
		private String lastModifyTime;
		private int lodgerId;
		private int modelId;
		private String modelName;
		private String name;
		private int onlinepayStatus;
		private int orderId;
		private String orderNum;
		private int orderType;
		private String ownerNickName;
		private String ownerPhoto;
		/**
		 * Amounts such as this, realPrice, realPayPrice, refundPrice, foregift, extraBedPrice and
		 * insurancePrice are whole ints, and the bean does not relate any of them to another.
		 */
		private int price;
		/**
		 * Stored beside checkinDate as separate text; the bean neither parses the two nor compares
		 * them.
		 */
		private String realCheckinDate;
		private String realCheckoutDate;
		private int realPayPrice;
		private int realPrice;
		private int refundPrice;
		private String remark;
		private double renovation;
		private double service;
		private String sourceType;
		private int status;
		private int stewardId;
		/**
		 * An int, unlike the double per-item scores, so a fractional value must be rounded or
		 * truncated before setSum.
		 */
		private int sum;
		private double traffic;
		private int userId;
		private String userNickName;
		private String userPhoto;
		/**
		 * Its accessors come last in the class, after getUserPhoto; like the other strings it
		 * reads null until set.
		 */
		private String reply;

		public void setAdminId(int adminId) {
			this.adminId = adminId;
		}

		public void setAdminName(String adminName) {
			this.adminName = adminName;
		}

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

		public void setClean(double clean) {
			this.clean = clean;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		public void setCommentStatus(int commentStatus) {
			this.commentStatus = commentStatus;
		}

		public void setContactName(String contactName) {
			this.contactName = contactName;
		}

		public void setContactPhone(String contactPhone) {
			this.contactPhone = contactPhone;
		}

		public void setCountDownEndTime(String countDownEndTime) {
			this.countDownEndTime = countDownEndTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setEnvironment(double environment) {
			this.environment = environment;
		}

		public void setExtraBedCount(int extraBedCount) {
			this.extraBedCount = extraBedCount;
		}

		public void setExtraBedPrice(int extraBedPrice) {
			this.extraBedPrice = extraBedPrice;
		}

		public void setForegift(int foregift) {
			this.foregift = foregift;
		}

		public void setFurniture(double furniture) {
			this.furniture = furniture;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setInsurancePrice(int insurancePrice) {
			this.insurancePrice = insurancePrice;
		}

		public void setIsClose(int isClose) {
			this.isClose = isClose;
		}

		public void setIsConfirm(int isConfirm) {
			this.isConfirm = isConfirm;
		}

		public void setIsCook(int isCook) {
			this.isCook = isCook;
		}

		public void setIsDelete(int isDelete) {
			this.isDelete = isDelete;
		}

		public void setLastModifyTime(String lastModifyTime) {
			this.lastModifyTime = lastModifyTime;
		}

		/**
		 * Stored independently of userId; the bean keeps both ints without relating them.
		 */
		public void setLodgerId(int lodgerId) {
			this.lodgerId = lodgerId;
		}

		/**
		 * Set apart from setModelName; the id and name are never checked against each other.
		 */
		public void setModelId(int modelId) {
			this.modelId = modelId;
		}

		public void setModelName(String modelName) {
			this.modelName = modelName;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOnlinepayStatus(int onlinepayStatus) {
			this.onlinepayStatus = onlinepayStatus;
		}

		public void setOrderId(int orderId) {
			this.orderId = orderId;
		}

		public void setOrderNum(String orderNum) {
			this.orderNum = orderNum;
		}

		public void setOrderType(int orderType) {
			this.orderType = orderType;
		}

		/**
		 * Stored as given; the bean does not trim or check for null or empty text.
		 */
		public void setOwnerNickName(String ownerNickName) {
			this.ownerNickName = ownerNickName;
		}

		public void setOwnerPhoto(String ownerPhoto) {
			this.ownerPhoto = ownerPhoto;
		}

		/**
		 * Accepts any int, including negatives, with no range check.
		 */
		public void setPrice(int price) {
			this.price = price;
		}

		public void setRealCheckinDate(String realCheckinDate) {
			this.realCheckinDate = realCheckinDate;
		}

		public void setRealCheckoutDate(String realCheckoutDate) {
			this.realCheckoutDate = realCheckoutDate;
		}

		/**
		 * Stored independently of price and refundPrice; no arithmetic ties them together.
		 */
		public void setRealPayPrice(int realPayPrice) {
			this.realPayPrice = realPayPrice;
		}

		public void setRealPrice(int realPrice) {
			this.realPrice = realPrice;
		}

		public void setRefundPrice(int refundPrice) {
			this.refundPrice = refundPrice;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setRenovation(double renovation) {
			this.renovation = renovation;
		}

		public void setService(double service) {
			this.service = service;
		}

		public void setSourceType(String sourceType) {
			this.sourceType = sourceType;
		}

		/**
		 * Accepts any int; commentStatus, onlinepayStatus and isClose are separate fields this
		 * call never touches.
		 */
		public void setStatus(int status) {
			this.status = status;
		}

		public void setStewardId(int stewardId) {
			this.stewardId = stewardId;
		}

		public void setSum(int sum) {
			this.sum = sum;
		}

		public void setTraffic(double traffic) {
			this.traffic = traffic;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setUserNickName(String userNickName) {
			this.userNickName = userNickName;
		}

		public void setUserPhoto(String userPhoto) {
			this.userPhoto = userPhoto;
		}

		public int getAdminId() {
			return adminId;
		}


		public String getAdminName() {
			return adminName;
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


		/**
		 * Returns the stored double unchanged, with no rounding to a display scale.
		 */
		public double getClean() {
			return clean;
		}


		/**
		 * Null until setComment is called; an empty comment set by a caller stays an empty string,
		 * distinct from null.
		 */
		public String getComment() {
			return comment;
		}


		public int getCommentStatus() {
			return commentStatus;
		}


		public String getContactName() {
			return contactName;
		}


		public String getContactPhone() {
			return contactPhone;
		}


		public String getCountDownEndTime() {
			return countDownEndTime;
		}


		public String getCreateTime() {
			return createTime;
		}


		public double getEnvironment() {
			return environment;
		}


		public int getExtraBedCount() {
			return extraBedCount;
		}


		public int getExtraBedPrice() {
			return extraBedPrice;
		}


		public int getForegift() {
			return foregift;
		}


		public double getFurniture() {
			return furniture;
		}


		/**
		 * Returns 0 when setId was never called, which looks the same as a real id of 0.
		 */
		public int getId() {
			return id;
		}


		public int getInsurancePrice() {
			return insurancePrice;
		}


		public int getIsClose() {
			return isClose;
		}


		public int getIsConfirm() {
			return isConfirm;
		}


		public int getIsCook() {
			return isCook;
		}


		public int getIsDelete() {
			return isDelete;
		}


		public String getLastModifyTime() {
			return lastModifyTime;
		}


		public int getLodgerId() {
			return lodgerId;
		}


		public int getModelId() {
			return modelId;
		}


		public String getModelName() {
			return modelName;
		}


		public String getName() {
			return name;
		}


		public int getOnlinepayStatus() {
			return onlinepayStatus;
		}


		public int getOrderId() {
			return orderId;
		}


		public String getOrderNum() {
			return orderNum;
		}


		public int getOrderType() {
			return orderType;
		}


		public String getOwnerNickName() {
			return ownerNickName;
		}


		public String getOwnerPhoto() {
			return ownerPhoto;
		}


		public int getPrice() {
			return price;
		}


		public String getRealCheckinDate() {
			return realCheckinDate;
		}


		public String getRealCheckoutDate() {
			return realCheckoutDate;
		}


		public int getRealPayPrice() {
			return realPayPrice;
		}


		public int getRealPrice() {
			return realPrice;
		}


		public int getRefundPrice() {
			return refundPrice;
		}


		public String getRemark() {
			return remark;
		}


		public double getRenovation() {
			return renovation;
		}


		public double getService() {
			return service;
		}


		public String getSourceType() {
			return sourceType;
		}


		public int getStatus() {
			return status;
		}


		public int getStewardId() {
			return stewardId;
		}


		public int getSum() {
			return sum;
		}


		public double getTraffic() {
			return traffic;
		}


		public int getUserId() {
			return userId;
		}


		public String getUserNickName() {
			return userNickName;
		}


		public String getUserPhoto() {
			return userPhoto;
		}

		/**
		 * Returns null when no reply was stored, so callers must handle that before showing it.
		 */
		public String getReply() {
			return reply;
		}

		public void setReply(String reply) {
			this.reply = reply;
		}
	}

}
