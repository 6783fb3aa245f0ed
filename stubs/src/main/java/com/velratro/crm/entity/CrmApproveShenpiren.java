// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;

public class CrmApproveShenpiren implements Serializable {

	private Long companyid;
	private Long approveid;
	private Long employeeid;
	private Integer level;

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public Long getApproveid() {
		return approveid;
	}

	public void setApproveid(Long approveid) {
		this.approveid = approveid;
	}

	public Long getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}
}
