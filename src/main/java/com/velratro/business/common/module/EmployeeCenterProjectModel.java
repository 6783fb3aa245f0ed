/*
 * Serializable bean that pairs one employee id with one cost center and one project, each given as
 * an id and a name. All five values are Strings, the employee id included, so nothing here parses
 * or checks them.
 */
package com.velratro.business.common.module;

import java.io.Serializable;

/**
 * 员工成本中心和项目model
 */
public class EmployeeCenterProjectModel implements Serializable {
	private static final long serialVersionUID = -2083934048126708003L;

	private String empId;
	/**
	 * The getter and setter keep this exact spelling, cettCenterId, so bean-property binding and
	 * toString use that name, while the matching name field is spelled certCenterName.
	 */
	private String cettCenterId;
	private String certCenterName;
	private String projectId;
	private String projectName;

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getCettCenterId() {
		return cettCenterId;
	}

	public void setCettCenterId(String cettCenterId) {
		this.cettCenterId = cettCenterId;
	}

	public String getCertCenterName() {
		return certCenterName;
	}

	public void setCertCenterName(String certCenterName) {
		this.certCenterName = certCenterName;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	@Override
	public String toString() {
		return "EmployeeCenterProjectModel [empId=" + empId + ", cettCenterId=" + cettCenterId + ", certCenterName=" + certCenterName + ", projectId=" + projectId + ", projectName=" + projectName + "]";
	}

}
