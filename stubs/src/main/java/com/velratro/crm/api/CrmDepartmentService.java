// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api;

import com.velratro.crm.entity.CrmDepartment;

public interface CrmDepartmentService {

	CrmDepartment getById(Long companyid, Long deptid);

	String getDeptZtree(Long companyid, Long parentid);

	CrmDepartment getDepartMentByBianhaoAndCompanyId(String bianhao, Long companyid);
}
