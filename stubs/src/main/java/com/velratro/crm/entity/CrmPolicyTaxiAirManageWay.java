// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;

public class CrmPolicyTaxiAirManageWay implements Serializable {

	private Integer carType;
	private Integer manageStyle;

	public Integer getCarType() {
		return carType;
	}

	public void setCarType(Integer carType) {
		this.carType = carType;
	}

	public Integer getManageStyle() {
		return manageStyle;
	}

	public void setManageStyle(Integer manageStyle) {
		this.manageStyle = manageStyle;
	}
}
