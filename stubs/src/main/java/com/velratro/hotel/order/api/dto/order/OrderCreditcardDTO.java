// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.dto.order;

import java.io.Serializable;

public class OrderCreditcardDTO implements Serializable {

	private String cardNo;
	private String cardType;
	private String cvv;
	private String expYear;
	private String expMonth;
	private String huname;
	private String number;
	private String orderNo;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCvv() {
		return cvv;
	}

	public void setCvv(String cvv) {
		this.cvv = cvv;
	}

	public String getExpYear() {
		return expYear;
	}

	public void setExpYear(String expYear) {
		this.expYear = expYear;
	}

	public String getExpMonth() {
		return expMonth;
	}

	public void setExpMonth(String expMonth) {
		this.expMonth = expMonth;
	}

	public String getHuname() {
		return huname;
	}

	public void setHuname(String huname) {
		this.huname = huname;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

}
