// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.req;

import java.io.Serializable;

public class PlanRateValidateReq implements Serializable {

	private String checkIn;
	private String checkOut;
	private String customerNo;
	private String hotelNo;
	private Integer numberRooms;
	private String planCode;
	private String platform;
	private Double totalPrice;
	private String supply;
	private String earliestcheckInTime;
	private String latestcheckInTime;

	public String getCheckIn() {
		return checkIn;
	}

	public void setCheckIn(String checkIn) {
		this.checkIn = checkIn;
	}

	public String getCheckOut() {
		return checkOut;
	}

	public void setCheckOut(String checkOut) {
		this.checkOut = checkOut;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getHotelNo() {
		return hotelNo;
	}

	public void setHotelNo(String hotelNo) {
		this.hotelNo = hotelNo;
	}

	public Integer getNumberRooms() {
		return numberRooms;
	}

	public void setNumberRooms(Integer numberRooms) {
		this.numberRooms = numberRooms;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getSupply() {
		return supply;
	}

	public void setSupply(String supply) {
		this.supply = supply;
	}

	public String getEarliestcheckInTime() {
		return earliestcheckInTime;
	}

	public void setEarliestcheckInTime(String earliestcheckInTime) {
		this.earliestcheckInTime = earliestcheckInTime;
	}

	public String getLatestcheckInTime() {
		return latestcheckInTime;
	}

	public void setLatestcheckInTime(String latestcheckInTime) {
		this.latestcheckInTime = latestcheckInTime;
	}

}
