// Stand-in for the maker's hotel entities (com.velratro.hotel.orm), which can't be had.
package com.velratro.hotel.orm.order.entity;

import java.io.Serializable;

public class OrderBookRecord implements Serializable {

	private String orderNo;
	private String operatId;
	private String operatName;
	private String operatDepId;
	private String operatDepName;
	private String orderType;
	private String operatType;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOperatId() {
		return operatId;
	}

	public void setOperatId(String operatId) {
		this.operatId = operatId;
	}

	public String getOperatName() {
		return operatName;
	}

	public void setOperatName(String operatName) {
		this.operatName = operatName;
	}

	public String getOperatDepId() {
		return operatDepId;
	}

	public void setOperatDepId(String operatDepId) {
		this.operatDepId = operatDepId;
	}

	public String getOperatDepName() {
		return operatDepName;
	}

	public void setOperatDepName(String operatDepName) {
		this.operatDepName = operatDepName;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOperatType() {
		return operatType;
	}

	public void setOperatType(String operatType) {
		this.operatType = operatType;
	}

}
