// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.ws;

import com.velratro.common.page.Page;
import com.velratro.hotel.order.api.dto.req.ManualCreateReq;
import com.velratro.hotel.order.api.dto.req.QueryOrderReq;
import com.velratro.hotel.order.api.dto.res.ManualCreateRes;
import com.velratro.hotel.orm.order.entity.OrderApproval;
import com.velratro.hotel.orm.order.entity.OrderDetail;

import java.util.List;

public interface IVelratroHotelOrderDetailWSService {

	List<OrderApproval> findAprovalByOrderNo(String orderNo);

	OrderDetail findByOrderNo(String orderNo);

	List<OrderDetail> findBy(OrderDetail example);

	ManualCreateRes manualCreateOrder(ManualCreateReq req);

	Page<OrderDetail> findPageByParam(Page<OrderDetail> page, QueryOrderReq req);

	Page<OrderDetail> findPagePendApprovalOrder(Page<OrderDetail> page, String approverEmpId);

	Page<OrderDetail> findPageAlreadyApprovalOrder(Page<OrderDetail> page, QueryOrderReq req);

	OrderDetail findOnlyDetail(String orderNo);

	Boolean updateOrder(OrderDetail order);
}
