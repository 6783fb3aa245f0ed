/*
 * Request to create or change an employee. It holds String ids for the employee, the department
 * and the approval flow, contact fields, zhiwei, and an identity given either as a certificate
 * model or as a card type and number. In the employee tests, a null id means create and a set id
 * means an update of the contact fields only.
 */
package com.velratro.business.common.module;

import com.velratro.crm.pojo.CrmEmployeeCertModel;
import java.io.Serializable;

/**
 * 修改员工信息model
 */
public class UpdateCrmEmployeeModel implements Serializable {
	private static final long serialVersionUID = 8739030543143018018L;

	/**
	 * Held as a String; the tests set it from an employee's Long id through toString, which turns
	 * a save into an update.
	 */
	private String id;
	private CrmEmployeeCertModel cert;
	private String zhiwei;
	private String phone;
	private String email;
	private String name;
	private String nationality;
	private String depName;
	/**
	 * Also a String id; the employee tests expect a create to be refused when this is missing or
	 * names no known department.
	 */
	private String depId;
	/**
	 * Used together with cardNo when cert is null. The tests save such an employee with card type
	 * "2" and a short card number, and that number becomes the account number.
	 */
	private String cardType;
	private String cardNo;
	private String approveId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public CrmEmployeeCertModel getCert() {
		return cert;
	}

	public void setCert(CrmEmployeeCertModel cert) {
		this.cert = cert;
	}

	public String getZhiwei() {
		return zhiwei;
	}

	public void setZhiwei(String zhiwei) {
		this.zhiwei = zhiwei;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getDepName() {
		return depName;
	}

	public void setDepName(String depName) {
		this.depName = depName;
	}

	public String getDepId() {
		return depId;
	}

	public void setDepId(String depId) {
		this.depId = depId;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getApproveId() {
		return approveId;
	}

	public void setApproveId(String approveId) {
		this.approveId = approveId;
	}

	@Override
	public String toString() {
		return "UpdateCrmEmployeeModel [id=" + id + ", cert=" + cert + ", zhiwei=" + zhiwei + ", phone=" + phone + ", email=" + email + ", name=" + name + ", nationality=" + nationality + ", depName=" + depName + ", depId=" + depId + ", cardType=" + cardType + ", cardNo=" + cardNo + ", approveId=" + approveId + "]";
	}

}
