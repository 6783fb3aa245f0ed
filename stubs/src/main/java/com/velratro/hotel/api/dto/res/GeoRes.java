// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.res;

import com.velratro.hotel.orm.bim.entity.Geo;

import java.io.Serializable;
import java.util.List;

public class GeoRes implements Serializable {

	private String status;
	private List<Geo> data;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<Geo> getData() {
		return data;
	}

	public void setData(List<Geo> data) {
		this.data = data;
	}

}
