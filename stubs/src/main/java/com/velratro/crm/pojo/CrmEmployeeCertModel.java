// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.pojo;

import com.velratro.crm.entity.CrmEmployeeCert;

public class CrmEmployeeCertModel extends CrmEmployeeCert {

	private String certtypeName;
	private Boolean isChinese;
	private String defaultLanguage;
	private Boolean bilingualism;
	private String flag;

	public String getCerttypeName() {
		return certtypeName;
	}

	public void setCerttypeName(String certtypeName) {
		this.certtypeName = certtypeName;
	}

	public Boolean getIsChinese() {
		return isChinese;
	}

	public void setIsChinese(Boolean isChinese) {
		this.isChinese = isChinese;
	}

	public String getDefaultLanguage() {
		return defaultLanguage;
	}

	public void setDefaultLanguage(String defaultLanguage) {
		this.defaultLanguage = defaultLanguage;
	}

	public Boolean getBilingualism() {
		return bilingualism;
	}

	public void setBilingualism(Boolean bilingualism) {
		this.bilingualism = bilingualism;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
