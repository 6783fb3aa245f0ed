// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.res;

import com.velratro.hotel.orm.bim.entity.Brand;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BrandRes implements Serializable {

	private String status;
	private Map<Integer, List<Brand>> data;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Map<Integer, List<Brand>> getData() {
		return data;
	}

	public void setData(Map<Integer, List<Brand>> data) {
		this.data = data;
	}

}
