/*
 * Carries one page of listing results: three paging integers and a list of nested entries, each a
 * flat record of sixty-three listing attributes. Nothing here computes or validates anything;
 * every setter stores its argument as given and every getter returns it unchanged, so the totals,
 * page number and list contents are only as consistent as the code that fills them. Unset ints
 * read as 0, while unset strings and the list read as null. The nested entry type is static, so
 * entries can be created and filled on their own before being added to the list.
 */
package com.privavel.qxehome.app.bean.tenant;

import java.util.List;

public class CollectionListBean {

	/**
	 * Total item count as supplied; it is never compared with the size of userCollectionList and
	 * is not used to derive pageCount.
	 */
	private int count;
	/**
	 * Stored independently of count and pagenum, so a pair such as pageCount 3 with pagenum 5 is
	 * accepted without complaint.
	 */
	private int pageCount;
	/**
	 * The lower-case n carries into the accessor names getPagenum and setPagenum, so
	 * JavaBeans-style property mapping sees pagenum, not pageNum.
	 */
	private int pagenum;
	/**
	 * Null until setUserCollectionList is called, so callers see null for a list that was never
	 * set but an empty list for an empty page that was set.
	 */
	private List<UserCollectionListEntity> userCollectionList;

	public void setCount(int count) {
		this.count = count;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPagenum(int pagenum) {
		this.pagenum = pagenum;
	}

	/**
	 * Keeps the caller's list reference without copying, so later changes to that list show
	 * through the getter, which hands out the same mutable list.
	 */
	public void setUserCollectionList(List<UserCollectionListEntity> userCollectionList) {
		this.userCollectionList = userCollectionList;
	}

	public int getCount() {
		return count;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getPagenum() {
		return pagenum;
	}

	public List<UserCollectionListEntity> getUserCollectionList() {
		return userCollectionList;
	}

	/**
	 * Static nested type, so instances need no enclosing CollectionListBean; each holds one
	 * element of userCollectionList and has no behavior beyond paired accessors.
	 */
	public static class UserCollectionListEntity {
		private String address;
		/**
		 * Counts like this one, bedCount, hallCount, kitchenCount, toiletCount and roomCount are
		 * plain ints with no lower bound, so a negative value is stored unchanged.
		 */
		private int balconyCount;
		private String banner;
		private int bedCount;
		private String buildType;
		private int businessId;
		/**
		 * Held as an int while createTime, startDate, endDate and lastModifyTime are strings; this
		 * class never parses or converts between the two forms.
		 */
		private int checkinTime;
		private int checkoutTime;
		private String chuzuType;
		/**
		 * Ids such as this, districtId and provinceId sit beside the matching name strings, and
		 * nothing checks that an id and its name agree.
		 */
		private int cityId;
		private String cityName;
		private int commentCount;// 评论数
		private int confirmAdminId;
		private String confirmReason;
		private int confirmStatus;
		private int cookType;
		private String createTime;
		private String description;
		private int districtId;
		private String districtName;
		private int dixiashiType;
		/**
		 * Kept as text next to startDate; no ordering between the two is enforced, so an end
		 * before the start is stored as given.
		 */
		private String endDate;
		private int extraBedCount;
		/**
		 * Money amounts here, together with price and otherPrice, are ints and so hold whole
		 * numbers only.
		 */
		private int foregift;
		private int freeCancleDays;
		private int hallCount;
		private int houseModelId;
		private int houseSquare;
		private int id;
		/**
		 * The is-prefixed fields are ints, not booleans, so any int, not just 0 or 1, is stored
		 * and returned unchanged.
		 */
		private int isBill;
		private int isConfirm;
		private int isRefund;
		private int isTruthAuth;
		private int jiedaiEndTime;
		private int jiedaiStartTime;
		private int kitchenCount;
		private String lastModifyTime;
		private String lat;// 纬度
		private String lng;// 经度
		private String name;// 房源名称
		private int otherPrice;
		private int otherPriceDate;
		private String ownerName;
		private int personsAmount;
		private int pictureCount;// 配图数
		private String pictures;// 配图地址
		private int price;// 价格
		private int provinceId;
		private String provinceName;
		private int roomCount;
		private int ruzhuMaxDays;
		private int ruzhuMinDays;
		private String startDate;
		private int status;// 房源状态
		private int stewardId;
		private String stewardName;
		private int sumOfRoom;
		private int toiletCount;
		private int userId;// 房东id编号
		private String xijieChuxing;
		private String xijieFangyuan;
		private String xijieJiequ;
		private String userPhoto;// 房东头像

		public String getUserPhoto() {
			return userPhoto;
		}

		public void setUserPhoto(String userPhoto) {
			this.userPhoto = userPhoto;
		}

		/**
		 * The commentCount and userPhoto accessors come first but work like the rest; member order
		 * has no effect in Java.
		 */
		public int getCommentCount() {
			return commentCount;
		}

		public void setCommentCount(int commentCount) {
			this.commentCount = commentCount;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setBalconyCount(int balconyCount) {
			this.balconyCount = balconyCount;
		}

		public void setBanner(String banner) {
			this.banner = banner;
		}

		public void setBedCount(int bedCount) {
			this.bedCount = bedCount;
		}

		public void setBuildType(String buildType) {
			this.buildType = buildType;
		}

		public void setBusinessId(int businessId) {
			this.businessId = businessId;
		}

		/**
		 * Accepts any int, including negatives; no range is checked.
		 */
		public void setCheckinTime(int checkinTime) {
			this.checkinTime = checkinTime;
		}

		public void setCheckoutTime(int checkoutTime) {
			this.checkoutTime = checkoutTime;
		}

		public void setChuzuType(String chuzuType) {
			this.chuzuType = chuzuType;
		}

		public void setCityId(int cityId) {
			this.cityId = cityId;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

		public void setConfirmAdminId(int confirmAdminId) {
			this.confirmAdminId = confirmAdminId;
		}

		public void setConfirmReason(String confirmReason) {
			this.confirmReason = confirmReason;
		}

		/**
		 * Accepts any int and does not touch isConfirm or confirmReason, which are set on their
		 * own.
		 */
		public void setConfirmStatus(int confirmStatus) {
			this.confirmStatus = confirmStatus;
		}

		public void setCookType(int cookType) {
			this.cookType = cookType;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setDistrictId(int districtId) {
			this.districtId = districtId;
		}

		public void setDistrictName(String districtName) {
			this.districtName = districtName;
		}

		public void setDixiashiType(int dixiashiType) {
			this.dixiashiType = dixiashiType;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

		public void setExtraBedCount(int extraBedCount) {
			this.extraBedCount = extraBedCount;
		}

		public void setForegift(int foregift) {
			this.foregift = foregift;
		}

		public void setFreeCancleDays(int freeCancleDays) {
			this.freeCancleDays = freeCancleDays;
		}

		public void setHallCount(int hallCount) {
			this.hallCount = hallCount;
		}

		public void setHouseModelId(int houseModelId) {
			this.houseModelId = houseModelId;
		}

		/**
		 * Stored as an int, so an area with a fractional part must be rounded before this call.
		 */
		public void setHouseSquare(int houseSquare) {
			this.houseSquare = houseSquare;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setIsBill(int isBill) {
			this.isBill = isBill;
		}

		public void setIsConfirm(int isConfirm) {
			this.isConfirm = isConfirm;
		}

		public void setIsRefund(int isRefund) {
			this.isRefund = isRefund;
		}

		public void setIsTruthAuth(int isTruthAuth) {
			this.isTruthAuth = isTruthAuth;
		}

		public void setJiedaiEndTime(int jiedaiEndTime) {
			this.jiedaiEndTime = jiedaiEndTime;
		}

		public void setJiedaiStartTime(int jiedaiStartTime) {
			this.jiedaiStartTime = jiedaiStartTime;
		}

		public void setKitchenCount(int kitchenCount) {
			this.kitchenCount = kitchenCount;
		}

		public void setLastModifyTime(String lastModifyTime) {
			this.lastModifyTime = lastModifyTime;
		}

		/**
		 * Latitude and longitude arrive as strings, so callers must parse them before any numeric
		 * use, and a malformed value surfaces only at that point.
		 */
		public void setLat(String lat) {
			this.lat = lat;
		}

		public void setLng(String lng) {
			this.lng = lng;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOtherPrice(int otherPrice) {
			this.otherPrice = otherPrice;
		}

		public void setOtherPriceDate(int otherPriceDate) {
			this.otherPriceDate = otherPriceDate;
		}

		public void setOwnerName(String ownerName) {
			this.ownerName = ownerName;
		}

		public void setPersonsAmount(int personsAmount) {
			this.personsAmount = personsAmount;
		}

		/**
		 * Set independently of setPictures; nothing keeps this count in step with the picture
		 * address string.
		 */
		public void setPictureCount(int pictureCount) {
			this.pictureCount = pictureCount;
		}

		public void setPictures(String pictures) {
			this.pictures = pictures;
		}

		public void setPrice(int price) {
			this.price = price;
		}

		public void setProvinceId(int provinceId) {
			this.provinceId = provinceId;
		}

		public void setProvinceName(String provinceName) {
			this.provinceName = provinceName;
		}

		public void setRoomCount(int roomCount) {
			this.roomCount = roomCount;
		}

		/**
		 * Stored apart from ruzhuMinDays with no check that the minimum stays at or below the
		 * maximum.
		 */
		public void setRuzhuMaxDays(int ruzhuMaxDays) {
			this.ruzhuMaxDays = ruzhuMaxDays;
		}

		public void setRuzhuMinDays(int ruzhuMinDays) {
			this.ruzhuMinDays = ruzhuMinDays;
		}

		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setStewardId(int stewardId) {
			this.stewardId = stewardId;
		}

		public void setStewardName(String stewardName) {
			this.stewardName = stewardName;
		}

		/**
		 * Set separately from roomCount; the two are never compared or derived from each other.
		 */
		public void setSumOfRoom(int sumOfRoom) {
			this.sumOfRoom = sumOfRoom;
		}

		public void setToiletCount(int toiletCount) {
			this.toiletCount = toiletCount;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setXijieChuxing(String xijieChuxing) {
			this.xijieChuxing = xijieChuxing;
		}

		public void setXijieFangyuan(String xijieFangyuan) {
			this.xijieFangyuan = xijieFangyuan;
		}

		public void setXijieJiequ(String xijieJiequ) {
			this.xijieJiequ = xijieJiequ;
		}

		public String getAddress() {
			return address;
		}


		public int getBalconyCount() {
			return balconyCount;
		}


		public String getBanner() {
			return banner;
		}


		public int getBedCount() {
			return bedCount;
		}


		public String getBuildType() {
			return buildType;
		}


		public int getBusinessId() {
			return businessId;
		}


		public int getCheckinTime() {
			return checkinTime;
		}


		public int getCheckoutTime() {
			return checkoutTime;
		}


		public String getChuzuType() {
			return chuzuType;
		}


		public int getCityId() {
			return cityId;
		}


		public String getCityName() {
			return cityName;
		}


		public int getConfirmAdminId() {
			return confirmAdminId;
		}


		public String getConfirmReason() {
			return confirmReason;
		}


		public int getConfirmStatus() {
			return confirmStatus;
		}


		public int getCookType() {
			return cookType;
		}


		public String getCreateTime() {
			return createTime;
		}


		public String getDescription() {
			return description;
		}


		public int getDistrictId() {
			return districtId;
		}


		public String getDistrictName() {
			return districtName;
		}


		public int getDixiashiType() {
			return dixiashiType;
		}


		public String getEndDate() {
			return endDate;
		}


		public int getExtraBedCount() {
			return extraBedCount;
		}


		public int getForegift() {
			return foregift;
		}


		public int getFreeCancleDays() {
			return freeCancleDays;
		}


		public int getHallCount() {
			return hallCount;
		}


		public int getHouseModelId() {
			return houseModelId;
		}


		public int getHouseSquare() {
			return houseSquare;
		}


		/**
		 * Returns 0 when setId was never called, which callers cannot tell apart from a real id of
		 * 0.
		 */
		public int getId() {
			return id;
		}


		public int getIsBill() {
			return isBill;
		}


		public int getIsConfirm() {
			return isConfirm;
		}


		public int getIsRefund() {
			return isRefund;
		}


		public int getIsTruthAuth() {
			return isTruthAuth;
		}


		public int getJiedaiEndTime() {
			return jiedaiEndTime;
		}


		public int getJiedaiStartTime() {
			return jiedaiStartTime;
		}


		public int getKitchenCount() {
			return kitchenCount;
		}


		public String getLastModifyTime() {
			return lastModifyTime;
		}


		public String getLat() {
			return lat;
		}


		public String getLng() {
			return lng;
		}


		/**
		 * Null until setName is called, as with every String field in this entry.
		 */
		public String getName() {
			return name;
		}


		public int getOtherPrice() {
			return otherPrice;
		}


		public int getOtherPriceDate() {
			return otherPriceDate;
		}


		public String getOwnerName() {
			return ownerName;
		}


		public int getPersonsAmount() {
			return personsAmount;
		}


		public int getPictureCount() {
			return pictureCount;
		}


		public String getPictures() {
			return pictures;
		}


		/**
		 * Returns the int as stored, so a price never set reads as 0 rather than as missing.
		 */
		public int getPrice() {
			return price;
		}


		public int getProvinceId() {
			return provinceId;
		}


		public String getProvinceName() {
			return provinceName;
		}


		public int getRoomCount() {
			return roomCount;
		}


		public int getRuzhuMaxDays() {
			return ruzhuMaxDays;
		}


		public int getRuzhuMinDays() {
			return ruzhuMinDays;
		}


		public String getStartDate() {
			return startDate;
		}


		public int getStatus() {
			return status;
		}


		public int getStewardId() {
			return stewardId;
		}


		public String getStewardName() {
			return stewardName;
		}


		public int getSumOfRoom() {
			return sumOfRoom;
		}


		public int getToiletCount() {
			return toiletCount;
		}


		public int getUserId() {
			return userId;
		}


		public String getXijieChuxing() {
			return xijieChuxing;
		}


		public String getXijieFangyuan() {
			return xijieFangyuan;
		}


		public String getXijieJiequ() {
			return xijieJiequ;
		}


	}
}
