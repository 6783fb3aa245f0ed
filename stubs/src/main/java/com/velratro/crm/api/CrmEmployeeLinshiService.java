// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api;

import com.velratro.crm.entity.CrmEmployeeLinshi;
import java.util.List;

public interface CrmEmployeeLinshiService {

	List<CrmEmployeeLinshi> getLinshi(Long companyid, Long empid);

	CrmEmployeeLinshi getById(Long id);

	Long save(CrmEmployeeLinshi link);

	List<CrmEmployeeLinshi> findByLinshi(CrmEmployeeLinshi example);
}
