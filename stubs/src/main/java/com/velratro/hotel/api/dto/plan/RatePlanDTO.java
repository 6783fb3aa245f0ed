// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.plan;

import java.io.Serializable;

public class RatePlanDTO implements Serializable {

	private Long id;
	private String hotelPltNo;
	private String suffixName;
	private String hotelCode;
	private String havailPolicyIds;
	private Long roomId;
	private String name;
	private String platform;
	private String payment;
	private String breakfast;
	private Double price;
	private Double totalPrice;
	private String guaranteeRuleIds;
	private Integer stock;
	private String planCode;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getHotelPltNo() {
		return hotelPltNo;
	}

	public void setHotelPltNo(String hotelPltNo) {
		this.hotelPltNo = hotelPltNo;
	}

	public String getSuffixName() {
		return suffixName;
	}

	public void setSuffixName(String suffixName) {
		this.suffixName = suffixName;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public String getHavailPolicyIds() {
		return havailPolicyIds;
	}

	public void setHavailPolicyIds(String havailPolicyIds) {
		this.havailPolicyIds = havailPolicyIds;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getBreakfast() {
		return breakfast;
	}

	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getGuaranteeRuleIds() {
		return guaranteeRuleIds;
	}

	public void setGuaranteeRuleIds(String guaranteeRuleIds) {
		this.guaranteeRuleIds = guaranteeRuleIds;
	}

	public Integer getStock() {
		return stock;
	}

	public void setStock(Integer stock) {
		this.stock = stock;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

}
