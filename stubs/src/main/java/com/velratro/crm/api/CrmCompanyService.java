// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api;

import com.velratro.common.page.Page;
import com.velratro.crm.entity.CrmCompany;
import com.velratro.crm.entity.CrmFuwufei;

public interface CrmCompanyService {

	CrmFuwufei getComanyFuwufei(Long companyid);

	CrmCompany getById(Long companyid);

	Page<CrmCompany> findPageByParam(Page<CrmCompany> page, String keyword, CrmCompany model);

	CrmCompany findByKaHao(String cusCode);
}
