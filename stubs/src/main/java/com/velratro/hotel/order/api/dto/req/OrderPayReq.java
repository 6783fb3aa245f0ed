// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.dto.req;

import com.velratro.hotel.order.api.dto.order.OrderCreditcardDTO;

import java.io.Serializable;

public class OrderPayReq implements Serializable {

	private String orderNo;
	private String operate;
	private String operateName;
	private Double amount;
	private OrderCreditcardDTO creditcard;
	private String platform;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public String getOperateName() {
		return operateName;
	}

	public void setOperateName(String operateName) {
		this.operateName = operateName;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public OrderCreditcardDTO getCreditcard() {
		return creditcard;
	}

	public void setCreditcard(OrderCreditcardDTO creditcard) {
		this.creditcard = creditcard;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

}
