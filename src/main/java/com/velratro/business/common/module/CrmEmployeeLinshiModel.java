/*
 * Serializable bean for one saved contact of an employee. It is tied to a company and an employee
 * by companyid and empid, and also holds a user name, an id type and a module. It has no logic
 * beyond its accessors and a toString that lists every field, printing "null" for any field that
 * is unset.
 */
package com.velratro.business.common.module;

import java.io.Serializable;

/**
 * 常用联系人model
 */
public class CrmEmployeeLinshiModel implements Serializable {
	private static final long serialVersionUID = -7258463841463798245L;

	/**
	 * All three ids are boxed Longs that stay null until set, so a new instance carries no row id.
	 */
	private Long id;
	private Long companyid;
	private Long empid;
	private String username;
	private String idtype;
	private String module;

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

	public Long getEmpid() {
		return empid;
	}

	public void setEmpid(Long empid) {
		this.empid = empid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getIdtype() {
		return idtype;
	}

	public void setIdtype(String idtype) {
		this.idtype = idtype;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	@Override
	public String toString() {
		return "CrmEmployeeLinshiModel [id=" + id + ", companyid=" + companyid + ", empid=" + empid + ", username=" + username + ", idtype=" + idtype + ", module=" + module + "]";
	}

}
