// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api;

import com.velratro.crm.entity.CrmApprove;
import com.velratro.crm.entity.CrmApproveShenpiren;
import java.util.List;
import java.util.Set;

public interface CrmApproveService {

	void saveApproveEmployee(Long companyid, Long approveId, Long empid);

	CrmApprove getApproveByEmployeeId(Long companyid, Long empid, Long deptid);

	CrmApprove getNewByCid(Long companyid, Long approveId);

	List<CrmApproveShenpiren> getShenpirenAndSpecialByApproveId(Long companyid, Long approveId, String flag, Double amount, List<String> deptIds);

	List<CrmApprove> matchApprove(Long companyid, Set<String> empIds, Set<String> deptIds, String module, String webeiflage);

	Set<Long> findChooseEmployees(Long companyid, Long approveId);

	Set<Long> findChooseDepts(Long companyid, Long approveId);
}
