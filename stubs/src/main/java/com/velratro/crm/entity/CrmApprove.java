// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;
import java.util.List;

public class CrmApprove implements Serializable {

	private Long id;
	private Long companyid;
	private String name;
	private List<CrmApproveShenpiren> shenpirens;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CrmApproveShenpiren> getShenpirens() {
		return shenpirens;
	}

	public void setShenpirens(List<CrmApproveShenpiren> shenpirens) {
		this.shenpirens = shenpirens;
	}
}
