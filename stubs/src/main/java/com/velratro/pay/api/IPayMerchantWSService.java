// Stand-in for the maker's pay server API (com.velratro.pay), which can't be had.
package com.velratro.pay.api;

import com.velratro.pay.orm.crm.entity.PayMerchant;

public interface IPayMerchantWSService {

	PayMerchant findByChannel(String channel);

}
