/*
 * Serializable holder pairing a CrmEmployee with a separate linkEmpid string.
 * getEmployeesByKeyword in IShoppingCrmComponentBusiness returns pages of these; plain accessors
 * read and set both fields.
 */
package com.velratro.business.common.module;

import com.velratro.crm.entity.CrmEmployee;

import java.io.Serializable;

/**
 * @description 保存员工信息
 */
public class CrmEmployeeModel implements Serializable {
    private static final long serialVersionUID = 3475778206526760493L;
    private CrmEmployee crmEmployee;
    /**
     * Kept as a string beside the employee object rather than inside it.
     */
    private String linkEmpid;

    public CrmEmployee getCrmEmployee() {
        return crmEmployee;
    }

    public void setCrmEmployee(CrmEmployee crmEmployee) {
        this.crmEmployee = crmEmployee;
    }

    public String getLinkEmpid() {
        return linkEmpid;
    }

    public void setLinkEmpid(String linkEmpid) {
        this.linkEmpid = linkEmpid;
    }

    @Override
    public String toString() {
        return "CrmEmployeeModel [crmEmployee=" + crmEmployee + ", linkEmpid=" + linkEmpid + "]";
    }

}
