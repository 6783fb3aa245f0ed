// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;

public class CrmCompany implements Serializable {

	private Long id;
	private String bianhao;
	private String name;
	private String serverNo;
	private String chailvbiaozhun;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBianhao() {
		return bianhao;
	}

	public void setBianhao(String bianhao) {
		this.bianhao = bianhao;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getServerNo() {
		return serverNo;
	}

	public void setServerNo(String serverNo) {
		this.serverNo = serverNo;
	}

	public String getChailvbiaozhun() {
		return chailvbiaozhun;
	}

	public void setChailvbiaozhun(String chailvbiaozhun) {
		this.chailvbiaozhun = chailvbiaozhun;
	}
}
