// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.orm.entity;

import java.io.Serializable;

public class ClientProduct implements Serializable {

	private String settlement;
	private String comType;

	public String getSettlement() {
		return settlement;
	}

	public void setSettlement(String settlement) {
		this.settlement = settlement;
	}

	public String getComType() {
		return comType;
	}

	public void setComType(String comType) {
		this.comType = comType;
	}
}
