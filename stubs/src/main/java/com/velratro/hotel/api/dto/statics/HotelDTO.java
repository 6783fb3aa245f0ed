// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.statics;

import java.io.Serializable;

public class HotelDTO implements Serializable {

	private String nameEn;
	private String addressEn;
	private String postalCode;
	private String geoId;
	private String geoId2;
	private String themes;
	private String province;
	private Integer roomTotal;
	private Double score;
	private Double sortScore;
	private String adapters;
	private String protocols;
	private String hotelNo;
	private String name;

	public String getNameEn() {
		return nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public String getAddressEn() {
		return addressEn;
	}

	public void setAddressEn(String addressEn) {
		this.addressEn = addressEn;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getGeoId() {
		return geoId;
	}

	public void setGeoId(String geoId) {
		this.geoId = geoId;
	}

	public String getGeoId2() {
		return geoId2;
	}

	public void setGeoId2(String geoId2) {
		this.geoId2 = geoId2;
	}

	public String getThemes() {
		return themes;
	}

	public void setThemes(String themes) {
		this.themes = themes;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public Integer getRoomTotal() {
		return roomTotal;
	}

	public void setRoomTotal(Integer roomTotal) {
		this.roomTotal = roomTotal;
	}

	public Double getScore() {
		return score;
	}

	public void setScore(Double score) {
		this.score = score;
	}

	public Double getSortScore() {
		return sortScore;
	}

	public void setSortScore(Double sortScore) {
		this.sortScore = sortScore;
	}

	public String getAdapters() {
		return adapters;
	}

	public void setAdapters(String adapters) {
		this.adapters = adapters;
	}

	public String getProtocols() {
		return protocols;
	}

	public void setProtocols(String protocols) {
		this.protocols = protocols;
	}

	public String getHotelNo() {
		return hotelNo;
	}

	public void setHotelNo(String hotelNo) {
		this.hotelNo = hotelNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
