// Stand-in for the maker's taxi server (com.velratro.taxi.api.ws), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.taxi.api.ws;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.velratro.core.contant.TaxiAirPortStatusContant;
import com.velratro.taxi.api.dto.entity.Airport;

@Component
public class TaxiApproveWSServiceStub implements ITaxiApproveWSService {
	@Autowired
	private TaxiOrderWSServiceStub orderService;

	@Override
	public Integer updateOrderApprove(String orderNo, String empId, Integer status, String fjReason) {
		return approve(orderNo, status);
	}

	@Override
	public void updateOrderApproveForSms(String orderNo, String mobile, Integer status) {
		approve(orderNo, status);
	}

	/** Sets the order's approval status; 1 when recorded, 0 for an unknown or canceled order. */
	private int approve(String orderNo, Integer status) {
		Airport order = orderService.orders.byKey("orderNo", orderNo);
		if (order == null || order.getStatus() == TaxiAirPortStatusContant.TAXI_ORDER_STATUS_CANCELED) {
			return 0;
		}
		order.setApproveStatus(status);
		return 1;
	}
}
