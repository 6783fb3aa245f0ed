// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.req;

import java.io.Serializable;

public class RatePlanReq implements Serializable {

	private String hotelNo;
	private String checkIn;
	private String checkOut;

	public String getHotelNo() {
		return hotelNo;
	}

	public void setHotelNo(String hotelNo) {
		this.hotelNo = hotelNo;
	}

	public String getCheckIn() {
		return checkIn;
	}

	public void setCheckIn(String checkIn) {
		this.checkIn = checkIn;
	}

	public String getCheckOut() {
		return checkOut;
	}

	public void setCheckOut(String checkOut) {
		this.checkOut = checkOut;
	}

}
