/*
 * Lists and updates order-cancel applications by delegating to a cancel-apply web service. list
 * fills in paging defaults, passes the page and the filter entity to the service, and returns the
 * resulting page together with the filter under fixed map keys so a view can show both. update
 * hands the entity straight to the service and returns its result.
 */
package com.velratro.business.hotel.order.impl;

import com.velratro.business.hotel.order.IHotelCancelOrderApplyBusiness;
import com.velratro.common.page.Page;
import com.velratro.hotel.order.api.ws.IVelratroOrderCancelApplyWSService;
import com.velratro.hotel.orm.order.entity.OrderCancelApply;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 取消订单申请
 * 
 *
 */
@Component("hotelCancelOrderApplyBusiness")
public class HotelCancelOrderApplyBusinessImpl implements IHotelCancelOrderApplyBusiness {

	/**
	 * Set only through the optional setter below; if no bean is injected it stays null and both
	 * list and update throw a NullPointerException.
	 */
	private IVelratroOrderCancelApplyWSService velratroOrderCancelApplyWSService;
	
	@Override
	public Map<String, Object> list(OrderCancelApply orderCancelApply, Integer index, Integer size) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		Page<OrderCancelApply> page = new Page<OrderCancelApply>();
		// A null or zero index becomes page 1 and a null or zero size becomes 15, so index 0 and
		// size null request page 1 with 15 rows; negative values pass through unchanged.
		page.setIndex(index == null || index == 0 ? 1 : index);
		page.setSize(size == null || size == 0 ? 15 : size);
		// The page returned by the service replaces the request page, so the map holds the
		// service's result rather than the page built here.
		page = this.velratroOrderCancelApplyWSService.findPage(page, orderCancelApply);
		map.put("page", page);
		map.put("orderCancelApply", orderCancelApply);
		return map;
	}

	@Override
	public Boolean update(OrderCancelApply orderCancelApply) throws Exception {
		Boolean updateResult = this.velratroOrderCancelApplyWSService.updateCancelApply(orderCancelApply);
		return updateResult;
	}
	
	@Autowired(required = false)
	public void setVelratroOrderCancelApplyWSService(IVelratroOrderCancelApplyWSService velratroOrderCancelApplyWSService) {
		this.velratroOrderCancelApplyWSService = velratroOrderCancelApplyWSService;
	}
}
