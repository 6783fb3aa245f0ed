// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.ws;

import com.velratro.common.page.Page;
import com.velratro.hotel.orm.order.entity.OrderCancelApply;

import java.util.List;

public interface IVelratroOrderCancelApplyWSService {

	Page<OrderCancelApply> findPage(Page<OrderCancelApply> page, OrderCancelApply example);

	Boolean updateCancelApply(OrderCancelApply apply);

	List<OrderCancelApply> findBy(OrderCancelApply example);
}
