// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api;

import com.velratro.common.page.Page;
import com.velratro.crm.entity.CrmContantEmp;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.model.EmployeeSimpleModel;
import com.velratro.crm.pojo.CrmEmployeeModel;
import java.util.List;

public interface CrmEmployeeService {

	CrmEmployee getById(Long companyid, Long empid);

	Long saveOrUpdate(CrmEmployee emp);

	boolean exsistValue(Long companyid, String column, String value);

	Integer checkExistMobile(String mobile, Long companyid);

	List<CrmEmployee> findByCredentials(String username, String certno, Long companyid);

	CrmEmployee saveSimpleEmp(EmployeeSimpleModel model);

	List<CrmEmployee> findByKeyword(String keyword, Long companyid, Long empid);

	List<CrmEmployee> getEmpListById(Long companyid, Object[] ids);

	List<CrmEmployee> getContacts(Long empid, Long companyid, String keyword);

	Page<CrmEmployee> findPageByKeyword(Page<CrmEmployee> page, String keyword, Long companyid, Long empid);

	List<CrmContantEmp> getContantEmp(Long companyid, Long empid);

	CrmEmployeeModel getCasLoginByUsername(Long companyid, String username);
}
