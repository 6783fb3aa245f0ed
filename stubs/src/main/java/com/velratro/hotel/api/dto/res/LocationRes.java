// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.res;

import com.velratro.hotel.orm.bim.entity.Location;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LocationRes implements Serializable {

	private String status;
	private Map<String, List<Location>> data;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Map<String, List<Location>> getData() {
		return data;
	}

	public void setData(Map<String, List<Location>> data) {
		this.data = data;
	}

}
