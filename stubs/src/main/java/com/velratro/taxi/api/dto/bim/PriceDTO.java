// Stand-in for the maker's taxi server API (com.velratro.taxi), which can't be had.
package com.velratro.taxi.api.dto.bim;

import java.io.Serializable;

public class PriceDTO implements Serializable {

	private Integer carGroupId;
	private String carGroupName;
	private Double price;
	private Integer wbFlag;
	private String wbReason;
	private Integer needApprove;

	public Integer getCarGroupId() {
		return carGroupId;
	}

	public void setCarGroupId(Integer carGroupId) {
		this.carGroupId = carGroupId;
	}

	public String getCarGroupName() {
		return carGroupName;
	}

	public void setCarGroupName(String carGroupName) {
		this.carGroupName = carGroupName;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getWbFlag() {
		return wbFlag;
	}

	public void setWbFlag(Integer wbFlag) {
		this.wbFlag = wbFlag;
	}

	public String getWbReason() {
		return wbReason;
	}

	public void setWbReason(String wbReason) {
		this.wbReason = wbReason;
	}

	public Integer getNeedApprove() {
		return needApprove;
	}

	public void setNeedApprove(Integer needApprove) {
		this.needApprove = needApprove;
	}

}
