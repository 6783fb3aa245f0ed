// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.res;

import com.velratro.hotel.api.dto.statics.RoomDTO;

import java.io.Serializable;
import java.util.List;

public class RatePlanRes implements Serializable {

	private List<RoomDTO> rooms;

	public List<RoomDTO> getRooms() {
		return rooms;
	}

	public void setRooms(List<RoomDTO> rooms) {
		this.rooms = rooms;
	}

}
