// Stand-in for the maker's back-office admin module (com.velratro.adm), which can't be had.
package com.velratro.adm.entity;

import java.io.Serializable;

/** A back-office operator account. */
public class AdmAccount implements Serializable {

	private Long id;
	private String name;
	private Long deptid;
	private String deptname;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getDeptid() {
		return deptid;
	}

	public void setDeptid(Long deptid) {
		this.deptid = deptid;
	}

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}
}
