// Stand-in for the maker's hotel order cancel-apply server (com.velratro.hotel.order.api.ws), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.hotel.order.api.ws;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.velratro.common.page.Page;
import com.velratro.hotel.orm.order.entity.OrderCancelApply;
import com.velratro.hotel.orm.order.entity.OrderDetail;
import com.velratro.stub.MemoryTable;

/** Applications: status 0 pending, 1 agreed (the order is then cancelled), 2 refused. */
@Component
public class VelratroOrderCancelApplyWSServiceStub implements IVelratroOrderCancelApplyWSService {
	private final MemoryTable<OrderCancelApply> applies = MemoryTable.seeded("order", "cancelApplies", OrderCancelApply.class);
	@Autowired
	private VelratroHotelOrderDetailWSServiceStub details;

	void apply(String orderNo) {
		OrderCancelApply apply = new OrderCancelApply();
		apply.setOrderNo(orderNo);
		apply.setStatus(0);
		applies.insert(apply);
	}

	@Override
	public Page<OrderCancelApply> findPage(Page<OrderCancelApply> page, OrderCancelApply example) {
		return MemoryTable.page(page, MemoryTable.copies(applies.findBy(example)));
	}

	/** Decides the order's pending application; false when it has none. */
	@Override
	public Boolean updateCancelApply(OrderCancelApply apply) {
		OrderCancelApply row = applies.first(a -> a.getOrderNo().equals(apply.getOrderNo()) && Objects.equals(a.getStatus(), 0));
		if (row == null || apply.getStatus() == null) {
			return false;
		}
		row.setStatus(apply.getStatus());
		OrderDetail order = details.row(apply.getOrderNo());
		if (apply.getStatus() == 1 && order != null) {
			order.setOrderStatus(VelratroHotelOrderDetailWSServiceStub.CANCEL);
			order.setLastOptime(VelratroHotelOrderDetailWSServiceStub.now());
		}
		return true;
	}

	@Override
	public List<OrderCancelApply> findBy(OrderCancelApply example) {
		return MemoryTable.copies(applies.findBy(example));
	}
}
