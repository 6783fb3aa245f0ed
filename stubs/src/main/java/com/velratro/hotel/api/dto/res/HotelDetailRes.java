// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.res;

import com.velratro.hotel.api.dto.statics.HotelDetailDTO;

import java.io.Serializable;

public class HotelDetailRes implements Serializable {

	private HotelDetailDTO data;

	public HotelDetailDTO getData() {
		return data;
	}

	public void setData(HotelDetailDTO data) {
		this.data = data;
	}

}
