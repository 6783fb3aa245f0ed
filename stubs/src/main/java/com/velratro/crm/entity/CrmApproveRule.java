// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;

public class CrmApproveRule implements Serializable {

	private Long companyid;
	private String yewutype;
	private String iskaiqi;

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public String getYewutype() {
		return yewutype;
	}

	public void setYewutype(String yewutype) {
		this.yewutype = yewutype;
	}

	public String getIskaiqi() {
		return iskaiqi;
	}

	public void setIskaiqi(String iskaiqi) {
		this.iskaiqi = iskaiqi;
	}
}
