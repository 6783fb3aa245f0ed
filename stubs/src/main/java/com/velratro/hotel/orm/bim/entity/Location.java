// Stand-in for the maker's hotel entities (com.velratro.hotel.orm), which can't be had.
package com.velratro.hotel.orm.bim.entity;

import java.io.Serializable;

public class Location implements Serializable {

	private String geoCode;
	private String type;
	private String name;

	public String getGeoCode() {
		return geoCode;
	}

	public void setGeoCode(String geoCode) {
		this.geoCode = geoCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
