// Stand-in for the maker's pay server API (com.velratro.pay), which can't be had.
package com.velratro.pay.orm.crm.entity;

import java.io.Serializable;

public class PrepayAccount implements Serializable {

	private String customerNo;
	private Double totalPrice;

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

}
