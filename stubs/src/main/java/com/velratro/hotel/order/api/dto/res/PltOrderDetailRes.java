// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.dto.res;

import com.velratro.hotel.orm.order.entity.OrderDetail;

import java.io.Serializable;

public class PltOrderDetailRes implements Serializable {

	private String status;
	private String msg;
	private OrderDetail data;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public OrderDetail getData() {
		return data;
	}

	public void setData(OrderDetail data) {
		this.data = data;
	}

}
