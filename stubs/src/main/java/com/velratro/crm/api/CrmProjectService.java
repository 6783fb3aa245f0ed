// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api;

import com.github.pagehelper.PageInfo;
import com.velratro.crm.entity.CrmProject;

public interface CrmProjectService {

	PageInfo<CrmProject> findPageBy(int pageNum, int pageSize, Long companyid, String sqlWhere);

	CrmProject getProjectByEmployeIdAndDeptid(Long companyid, Long empid, Long deptid);
}
