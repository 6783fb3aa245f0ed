// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.model;

import java.io.Serializable;

public class EmployeeSimpleModel implements Serializable {

	private Long companyid;
	private String certtype;
	private String certno;
	private String accno;
	private String mobile;

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public String getCerttype() {
		return certtype;
	}

	public void setCerttype(String certtype) {
		this.certtype = certtype;
	}

	public String getCertno() {
		return certno;
	}

	public void setCertno(String certno) {
		this.certno = certno;
	}

	public String getAccno() {
		return accno;
	}

	public void setAccno(String accno) {
		this.accno = accno;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
