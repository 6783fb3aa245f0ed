// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;

public class CrmFuwufei implements Serializable {

	private Long companyid;
	private String gnhoteltype;
	private Double gnhotelweb;
	private Double gnhotelapp;
	private Double gnhoteldd;
	private String gnhotelper;
	private String gnhotelpertype;

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public String getGnhoteltype() {
		return gnhoteltype;
	}

	public void setGnhoteltype(String gnhoteltype) {
		this.gnhoteltype = gnhoteltype;
	}

	public Double getGnhotelweb() {
		return gnhotelweb;
	}

	public void setGnhotelweb(Double gnhotelweb) {
		this.gnhotelweb = gnhotelweb;
	}

	public Double getGnhotelapp() {
		return gnhotelapp;
	}

	public void setGnhotelapp(Double gnhotelapp) {
		this.gnhotelapp = gnhotelapp;
	}

	public Double getGnhoteldd() {
		return gnhoteldd;
	}

	public void setGnhoteldd(Double gnhoteldd) {
		this.gnhoteldd = gnhoteldd;
	}

	public String getGnhotelper() {
		return gnhotelper;
	}

	public void setGnhotelper(String gnhotelper) {
		this.gnhotelper = gnhotelper;
	}

	public String getGnhotelpertype() {
		return gnhotelpertype;
	}

	public void setGnhotelpertype(String gnhotelpertype) {
		this.gnhotelpertype = gnhotelpertype;
	}
}
