// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api.ws;

import com.velratro.crm.orm.entity.ClientProduct;

public interface IClientProductWSService {

	ClientProduct findByCustomerCondition(String platform, String customerNo, String paymentType);
}
