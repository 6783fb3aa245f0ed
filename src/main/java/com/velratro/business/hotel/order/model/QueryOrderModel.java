/*
 * Adds boxed index and size values to the inherited order query fields. Both stay null until set,
 * and nothing here checks their range.
 */
package com.velratro.business.hotel.order.model;

import com.velratro.hotel.order.api.dto.req.QueryOrderReq;

/**
 * 订单查询条件model
 */
public class QueryOrderModel extends QueryOrderReq {

	private static final long serialVersionUID = 1L;

	private Integer index;
	private Integer size;

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}
}
