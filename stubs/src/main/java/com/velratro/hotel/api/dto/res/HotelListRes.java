// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.res;

import com.velratro.hotel.api.dto.statics.HotelDTO;

import java.io.Serializable;
import java.util.List;

public class HotelListRes implements Serializable {

	private List<HotelDTO> data;

	public List<HotelDTO> getData() {
		return data;
	}

	public void setData(List<HotelDTO> data) {
		this.data = data;
	}

}
