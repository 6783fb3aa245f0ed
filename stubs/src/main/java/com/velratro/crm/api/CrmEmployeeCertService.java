// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api;

import com.velratro.crm.entity.CrmEmployeeCert;
import java.util.List;

public interface CrmEmployeeCertService {

	List<CrmEmployeeCert> findByCidAndEmpid(Long companyid, Long empid);

	CrmEmployeeCert getById(Long id);

	void saveOrUpdate(CrmEmployeeCert cert);

	List<CrmEmployeeCert> findBy(CrmEmployeeCert example);

	List<CrmEmployeeCert> exitCertno(String certno, Long companyid);

	Integer deleteById(Long id);
}
