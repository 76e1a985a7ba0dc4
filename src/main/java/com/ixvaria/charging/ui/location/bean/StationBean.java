/*
 * Holds one nearby charging station's details as a Serializable bean, with nested beans for the
 * full price-rule list, the current price rule and per-period price details. Nearly every member
 * is a plain getter or setter over a private field. Two spots add logic. The third-party flag
 * turns an empty value into "0" before it is tested. The current rule's price getters return text
 * cut to two decimals rather than the stored double.
 */
package com.ixvaria.charging.ui.location.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 附近充电站信息
 */

@SuppressWarnings("all")
public class StationBean implements Serializable {


	/**
	 *  allPriceRule : [{"etime":"24:00","price":0.4,"servicePrice":0.8,"stime":"00:00","timeType":2}]
	 *  availableNum : 2
	 *  currentPriceRule : {"etime":"24:00","price":0.4,"servicePrice":0.8,"stime":"00:00","timeType":2}
	 *  favorite : true
	 *  interfaceType : 3,5
	 *  labelType : 1
	 *  parkingType : 1
	 *  pileCount : 5
	 *  priceType : 1
	 *  serviceFor : -1
	 *  serviceTime : 00:00 - 24:00
	 *  stationDist : 0
	 *  stationId : 12313
	 *  stationImg : 2017-07-01/12313.jpg
	 *  stationType : 1
	 *  stopFee : -1
	 *  thirdParty : 0
	 *  usingNum : 3
	 */

	private String addr;
	/**
	 * Until a setter assigns them, int, double and boolean fields keep their Java defaults (0,
	 * 0.0, false) and String and List fields stay null. No getter here replaces a null, except
	 * getThirdParty.
	 */
	private String adminPhone;
	private int availableNum;
	/**
	 * Unlike the AllPriceRuleBean entries in allPriceRule, this rule's price getters return
	 * two-decimal strings, not doubles.
	 */
	private CurrentPriceRuleBean currentPriceRule;
	private boolean favorite;
	/**
	 * Kept as one string. Nothing in this class splits it into separate values.
	 */
	private String interfaceType;
	private String label;
	private int labelType;
	/**
	 * Latitude and longitude are stored as text, so callers must parse them before doing any map
	 * or distance math.
	 */
	private String latitude;
	private String longitude;
	private String ownerName;
	private int parkingType;
	private int pileCount;
	private int priceType;
	private String serviceFor;
	private String serviceTime;
	/**
	 * Distance is the only double at station level. It is returned unformatted.
	 */
	private double stationDist;
	private String stationId;
	private String stationImg;
	private String stationName;
	/**
	 * stationType, stopFee, serviceFor and thirdParty are Strings, even though their sample values
	 * are numeric, so callers compare them as text.
	 */
	private String stationType;
	private String stopFee;
	/**
	 * Read this through getThirdParty or isThirdParty rather than directly, because those treat
	 * null and "" as "0".
	 */
	private String thirdParty;
	private int usingNum;
	private List<AllPriceRuleBean> allPriceRule;
	/**
	 * Per-period price rows whose money and time stay as raw text.
	 */
	private List<PriceDetailBean> priceDetail;

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getAdminPhone() {
		return adminPhone;
	}

	public void setAdminPhone(String adminPhone) {
		this.adminPhone = adminPhone;
	}

	public int getAvailableNum() {
		return availableNum;
	}

	public void setAvailableNum(int availableNum) {
		this.availableNum = availableNum;
	}

	public CurrentPriceRuleBean getCurrentPriceRule() {
		return currentPriceRule;
	}

	public void setCurrentPriceRule(CurrentPriceRuleBean currentPriceRule) {
		this.currentPriceRule = currentPriceRule;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public String getInterfaceType() {
		return interfaceType;
	}

	public void setInterfaceType(String interfaceType) {
		this.interfaceType = interfaceType;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getLabelType() {
		return labelType;
	}

	public void setLabelType(int labelType) {
		this.labelType = labelType;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public int getParkingType() {
		return parkingType;
	}

	public void setParkingType(int parkingType) {
		this.parkingType = parkingType;
	}

	public int getPileCount() {
		return pileCount;
	}

	public void setPileCount(int pileCount) {
		this.pileCount = pileCount;
	}

	public int getPriceType() {
		return priceType;
	}

	public void setPriceType(int priceType) {
		this.priceType = priceType;
	}

	public String getServiceFor() {
		return serviceFor;
	}

	public void setServiceFor(String serviceFor) {
		this.serviceFor = serviceFor;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public double getStationDist() {
		return stationDist;
	}

	public void setStationDist(double stationDist) {
		this.stationDist = stationDist;
	}

	public String getStationId() {
		return stationId;
	}

	public void setStationId(String stationId) {
		this.stationId = stationId;
	}

	public String getStationImg() {
		return stationImg;
	}

	public void setStationImg(String stationImg) {
		this.stationImg = stationImg;
	}

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public String getStationType() {
		return stationType;
	}

	public void setStationType(String stationType) {
		this.stationType = stationType;
	}

	public String getStopFee() {
		return stopFee;
	}

	public void setStopFee(String stopFee) {
		this.stopFee = stopFee;
	}

	public String getThirdParty() {
		// TextUtils.isEmpty is true for both null and "", so null → "0", "" → "0" and "2" → "2".
		return TextUtils.isEmpty(thirdParty)? "0":thirdParty;
	}

	public boolean isThirdParty() {
		// Any value other than exactly "0" counts as third party. Null gives false, "1" gives
		// true, and " " or "-1" also give true, because only the empty string is defaulted.
		return !"0".equals(getThirdParty());
	}

	public void setThirdParty(String thirdParty) {
		this.thirdParty = thirdParty;
	}

	public int getUsingNum() {
		return usingNum;
	}

	public void setUsingNum(int usingNum) {
		this.usingNum = usingNum;
	}
	public List<AllPriceRuleBean> getAllPriceRule() {
		return allPriceRule;
	}

	public void setAllPriceRule(List<AllPriceRuleBean> allPriceRule) {
		this.allPriceRule = allPriceRule;
	}

	public List<PriceDetailBean> getPriceDetail() {
		return priceDetail;
	}

	public void setPriceDetail(List<PriceDetailBean> priceDetail) {
		this.priceDetail = priceDetail;
	}

	/**
	 * One row of price detail. Both money and time are strings and get no parsing or formatting
	 * here.
	 */
	public static class PriceDetailBean implements Serializable {
		private String money;
		private String time;

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}
	}


	/**
	 * Entry of the full price-rule list. Unlike CurrentPriceRuleBean, its price and servicePrice
	 * getters return the raw doubles.
	 */
	public static class AllPriceRuleBean implements Serializable {
		/**
		 * etime : 24:00
		 * price : 0.4
		 * servicePrice : 0.8
		 * stime : 00:00
		 * timeType : 2
		 */

		private String etime;
		private double price;
		private double servicePrice;
		private String stime;
		private int timeType;

		public String getEtime() {
			return etime;
		}

		public void setEtime(String etime) {
			this.etime = etime;
		}

		public double getPrice() {
			return price;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public double getServicePrice() {
			return servicePrice;
		}

		public void setServicePrice(double servicePrice) {
			this.servicePrice = servicePrice;
		}

		public String getStime() {
			return stime;
		}

		public void setStime(String stime) {
			this.stime = stime;
		}

		public int getTimeType() {
			return timeType;
		}

		public void setTimeType(int timeType) {
			this.timeType = timeType;
		}
	}

	/**
	 * Has the same fields as AllPriceRuleBean, but getPrice and getServicePrice return formatted
	 * text. The get/set pairs therefore differ in type: you set a double and read back a String.
	 */
	public static class CurrentPriceRuleBean implements Serializable {
		/**
		 * etime : 24:00
		 * price : 0.4
		 * servicePrice : 0.8
		 * stime : 00:00
		 * timeType : 2
		 */

		private String etime;
		private double price;
		private double servicePrice;
		private String stime;
		private int timeType;

		public String getEtime() {
			return etime;
		}

		public void setEtime(String etime) {
			this.etime = etime;
		}

		/**
		 * Returns text, not the stored double. A caller that needs the number has to parse it
		 * back, and that parse then depends on the locale-specific separator.
		 */
		public String getPrice() {
			// "#0.00" always prints at least one integer digit and exactly two decimals, so 0.4 →
			// "0.40" and 12 → "12.00". A new formatter is made per call, so calls share no
			// formatter state. The decimal separator follows the default locale.
			DecimalFormat df = new DecimalFormat("#0.00");
			// DOWN cuts toward zero instead of rounding: 1.239 → "1.23", 1.999 → "1.99", -1.239 →
			// "-1.23".
			df.setRoundingMode(RoundingMode.DOWN); //向下保留，即不做四舍五入
			return df.format(price);
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public String getServicePrice() {
			// Same truncating two-decimal rule as getPrice, for example 0.8 → "0.80" and 0.859 →
			// "0.85".
			DecimalFormat df = new DecimalFormat("#0.00");
			df.setRoundingMode(RoundingMode.DOWN); //向下保留，即不做四舍五入
			return df.format(servicePrice);
		}

		public void setServicePrice(double servicePrice) {
			this.servicePrice = servicePrice;
		}

		public String getStime() {
			return stime;
		}

		public void setStime(String stime) {
			this.stime = stime;
		}

		public int getTimeType() {
			return timeType;
		}

		public void setTimeType(int timeType) {
			this.timeType = timeType;
		}
	}

}
