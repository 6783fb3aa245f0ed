// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.dto.res;

import java.io.Serializable;

public class OrderCreateRes implements Serializable {

	private String status;
	private OrderCreateDTO data;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public OrderCreateDTO getData() {
		return data;
	}

	public void setData(OrderCreateDTO data) {
		this.data = data;
	}

}
