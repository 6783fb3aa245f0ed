// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.dto.req;

import java.io.Serializable;

public class CancelOrderReq implements Serializable {

	private String orderNo;
	private String customerNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

}
