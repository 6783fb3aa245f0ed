// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;

public class CrmContantEmp implements Serializable {

	private Long companyid;
	private Long empid;
	private Long contactEmpid;

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public Long getEmpid() {
		return empid;
	}

	public void setEmpid(Long empid) {
		this.empid = empid;
	}

	public Long getContactEmpid() {
		return contactEmpid;
	}

	public void setContactEmpid(Long contactEmpid) {
		this.contactEmpid = contactEmpid;
	}
}
