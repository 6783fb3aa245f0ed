// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;

public class CrmPolicyHotel implements Serializable {

	private Long companyid;
	private String citylevelname;
	private String price;
	private String controllertype;
	private Integer startlevel;
	private Integer endlevel;

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public String getCitylevelname() {
		return citylevelname;
	}

	public void setCitylevelname(String citylevelname) {
		this.citylevelname = citylevelname;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getControllertype() {
		return controllertype;
	}

	public void setControllertype(String controllertype) {
		this.controllertype = controllertype;
	}

	public Integer getStartlevel() {
		return startlevel;
	}

	public void setStartlevel(Integer startlevel) {
		this.startlevel = startlevel;
	}

	public Integer getEndlevel() {
		return endlevel;
	}

	public void setEndlevel(Integer endlevel) {
		this.endlevel = endlevel;
	}
}
