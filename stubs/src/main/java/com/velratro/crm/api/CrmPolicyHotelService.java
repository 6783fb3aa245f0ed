// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api;

import com.velratro.crm.entity.CrmPolicyHotel;
import java.util.List;

public interface CrmPolicyHotelService {

	List<CrmPolicyHotel> getPolicyHotelListByCid(Long companyid);
}
