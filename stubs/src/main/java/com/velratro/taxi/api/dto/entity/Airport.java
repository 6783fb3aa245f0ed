// Stand-in for the maker's taxi server API (com.velratro.taxi), which can't be had.
package com.velratro.taxi.api.dto.entity;

import java.io.Serializable;

public class Airport implements Serializable {

	private String orderNo;
	private Integer status;
	private Integer approveStatus;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getApproveStatus() {
		return approveStatus;
	}

	public void setApproveStatus(Integer approveStatus) {
		this.approveStatus = approveStatus;
	}

}
