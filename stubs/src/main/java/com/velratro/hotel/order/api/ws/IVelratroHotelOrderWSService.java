// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.ws;

import com.velratro.hotel.order.api.dto.req.CancelOrderReq;
import com.velratro.hotel.order.api.dto.req.OrderCreateReq;
import com.velratro.hotel.order.api.dto.req.OrderPayReq;
import com.velratro.hotel.order.api.dto.res.CancelOrderRes;
import com.velratro.hotel.order.api.dto.res.OrderApproOperationRes;
import com.velratro.hotel.order.api.dto.res.OrderCreateRes;
import com.velratro.hotel.order.api.dto.res.OrderPayRes;
import com.velratro.hotel.order.api.dto.res.PltOrderDetailRes;
import com.velratro.hotel.order.api.dto.res.SimilarityOrderRs;

public interface IVelratroHotelOrderWSService {

	OrderCreateRes createOrder(OrderCreateReq req);

	SimilarityOrderRs checkSimilarityOrder(String[] empIds, String checkIn, String checkOut);

	OrderApproOperationRes approvalOrder(String orderNo, String approverUserId, String status, String remark, String approvalType);

	PltOrderDetailRes findPltOrder(String orderNo);

	CancelOrderRes cancelOrder(CancelOrderReq req);

	OrderPayRes orderPay(OrderPayReq req);
}
