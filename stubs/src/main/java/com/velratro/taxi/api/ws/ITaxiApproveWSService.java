// Stand-in for the maker's taxi server API (com.velratro.taxi), which can't be had.
package com.velratro.taxi.api.ws;

public interface ITaxiApproveWSService {

	Integer updateOrderApprove(String orderNo, String empId, Integer status, String fjReason);

	void updateOrderApproveForSms(String orderNo, String mobile, Integer status);

}
