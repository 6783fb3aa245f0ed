// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.statics;

import com.velratro.hotel.api.dto.plan.RatePlanDTO;

import java.io.Serializable;
import java.util.List;

public class RoomDTO implements Serializable {

	private Long id;
	private String rnameEn;
	private String bedDescEn;
	private String descEn;
	private String facilitiesEn;
	private String adapters;
	private List<RatePlanDTO> rateplans;
	private String hotelNo;
	private String roomNo;
	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getRnameEn() {
		return rnameEn;
	}

	public void setRnameEn(String rnameEn) {
		this.rnameEn = rnameEn;
	}

	public String getBedDescEn() {
		return bedDescEn;
	}

	public void setBedDescEn(String bedDescEn) {
		this.bedDescEn = bedDescEn;
	}

	public String getDescEn() {
		return descEn;
	}

	public void setDescEn(String descEn) {
		this.descEn = descEn;
	}

	public String getFacilitiesEn() {
		return facilitiesEn;
	}

	public void setFacilitiesEn(String facilitiesEn) {
		this.facilitiesEn = facilitiesEn;
	}

	public String getAdapters() {
		return adapters;
	}

	public void setAdapters(String adapters) {
		this.adapters = adapters;
	}

	public List<RatePlanDTO> getRateplans() {
		return rateplans;
	}

	public void setRateplans(List<RatePlanDTO> rateplans) {
		this.rateplans = rateplans;
	}

	public String getHotelNo() {
		return hotelNo;
	}

	public void setHotelNo(String hotelNo) {
		this.hotelNo = hotelNo;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
