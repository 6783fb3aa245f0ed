// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.res;

import com.velratro.hotel.api.dto.statics.RoomDTO;

import java.io.Serializable;
import java.util.List;

public class RoomRes implements Serializable {

	private List<RoomDTO> data;

	public List<RoomDTO> getData() {
		return data;
	}

	public void setData(List<RoomDTO> data) {
		this.data = data;
	}

}
