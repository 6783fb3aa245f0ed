// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;

public class CrmProductSet implements Serializable {

	private Long companyid;
	private String proconfvalue;

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public String getProconfvalue() {
		return proconfvalue;
	}

	public void setProconfvalue(String proconfvalue) {
		this.proconfvalue = proconfvalue;
	}
}
