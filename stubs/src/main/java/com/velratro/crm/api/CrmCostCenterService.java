// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api;

import com.github.pagehelper.PageInfo;
import com.velratro.crm.entity.CrmCostCenter;
import java.util.List;

public interface CrmCostCenterService {

	PageInfo<CrmCostCenter> findByCidAnddepidAndEmpid(int pageNum, int pageSize, String keyword, Long companyid, Long deptid, Long empid);

	List<CrmCostCenter> getCostEmployeeOrDept(Long companyid, Long empid, Long deptid);
}
