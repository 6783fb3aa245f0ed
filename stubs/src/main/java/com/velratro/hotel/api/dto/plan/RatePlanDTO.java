// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.plan;

import java.io.Serializable;

public class RatePlanDTO implements Serializable {

	private Long id;
	private String hotelPltNo;
	private String suffixName;
	private String hotelCode;
	private String havailPolicyIds;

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

}
