// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api;

import com.velratro.crm.entity.CrmProductSet;

public interface CrmProductSetService {

	CrmProductSet getByCid(Long companyid);
}
