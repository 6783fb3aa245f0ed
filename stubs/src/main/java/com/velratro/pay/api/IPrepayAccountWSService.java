// Stand-in for the maker's pay server API (com.velratro.pay), which can't be had.
package com.velratro.pay.api;

import com.velratro.pay.dto.req.PrepayDeductReq;
import com.velratro.pay.dto.res.PrepayAccountRes;
import com.velratro.pay.orm.crm.entity.PrepayAccount;

import java.util.Map;

public interface IPrepayAccountWSService {

	PrepayAccount findByCustomerNo(String customerNo);

	PrepayAccountRes prepayDeductMoneyBusiness(PrepayDeductReq req);

	PrepayAccountRes prepayDeductMoneyBusinessManual(PrepayDeductReq req);

	PrepayAccountRes prepayReturnMoneyBusiess(PrepayDeductReq req);

	PrepayAccountRes prepayReturnMoneyManual(PrepayDeductReq req);

	Map<String, String> validatePrepayAccount(String customerNo, Double amount);

}
