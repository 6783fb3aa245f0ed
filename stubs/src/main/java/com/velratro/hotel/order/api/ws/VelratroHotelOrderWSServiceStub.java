// Stand-in for the maker's hotel order server (com.velratro.hotel.order.api.ws), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.hotel.order.api.ws;

import static com.velratro.hotel.order.api.ws.VelratroHotelOrderDetailWSServiceStub.CANCEL;
import static com.velratro.hotel.order.api.ws.VelratroHotelOrderDetailWSServiceStub.CONFIRM;
import static com.velratro.hotel.order.api.ws.VelratroHotelOrderDetailWSServiceStub.now;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.velratro.constants.hotel.PaymentType;
import com.velratro.constants.order.OrderStatus;
import com.velratro.core.contant.BaseStatusContant;
import com.velratro.core.utils.AESUtil;
import com.velratro.hotel.api.dto.req.RatePlanReq;
import com.velratro.hotel.api.dto.statics.HotelDetailDTO;
import com.velratro.hotel.api.dto.statics.RoomDTO;
import com.velratro.hotel.api.ws.flow.IVelratroHotelWSService;
import com.velratro.hotel.order.api.dto.order.CancelOrderDTO;
import com.velratro.hotel.order.api.dto.req.ApprovedReq;
import com.velratro.hotel.order.api.dto.req.CancelOrderReq;
import com.velratro.hotel.order.api.dto.req.CustomerReq;
import com.velratro.hotel.order.api.dto.req.NightlyRateReq;
import com.velratro.hotel.order.api.dto.req.OrderCreateReq;
import com.velratro.hotel.order.api.dto.req.OrderPayReq;
import com.velratro.hotel.order.api.dto.res.CancelOrderRes;
import com.velratro.hotel.order.api.dto.res.OrderApproOperationRes;
import com.velratro.hotel.order.api.dto.res.OrderCreateDTO;
import com.velratro.hotel.order.api.dto.res.OrderCreateRes;
import com.velratro.hotel.order.api.dto.res.OrderPayRes;
import com.velratro.hotel.order.api.dto.res.PltOrderDetailRes;
import com.velratro.hotel.order.api.dto.res.SimilarityOrderRs;
import com.velratro.hotel.orm.order.entity.OrderApproval;
import com.velratro.hotel.orm.order.entity.OrderAuxiliary;
import com.velratro.hotel.orm.order.entity.OrderContact;
import com.velratro.hotel.orm.order.entity.OrderCustomer;
import com.velratro.hotel.orm.order.entity.OrderDetail;
import com.velratro.hotel.orm.order.entity.OrderNightlyRate;

@Component
public class VelratroHotelOrderWSServiceStub implements IVelratroHotelOrderWSService {
	@Autowired
	private VelratroHotelOrderDetailWSServiceStub details;
	@Autowired
	private VelratroOrderCancelApplyWSServiceStub applies;
	@Autowired
	private IVelratroHotelWSService hotels;

	@Override
	public OrderCreateRes createOrder(OrderCreateReq req) {
		OrderCreateRes res = new OrderCreateRes();
		String[] plan;
		try {
			plan = AESUtil.AESDncode(req.getPlanCode(), "AES_KEY_PLACEHOLDER").split("\\|");
		} catch (Exception e) {
			res.setStatus("10001");
			return res;
		}
		OrderDetail o = new OrderDetail();
		o.setOrderNo(VelratroHotelOrderDetailWSServiceStub.newOrderNo());
		o.setCheckIn(req.getCheckIn());
		o.setCheckOut(req.getCheckOut());
		o.setHotelNo(req.getHotelNo());
		HotelDetailDTO hotel = hotels.detail(req.getHotelNo(), req.getPlatform(), "cn").getData();
		o.setHotelName(hotel == null ? null : hotel.getName());
		o.setCustomerNo(req.getCustomerNo());
		o.setPlatform(req.getPlatform());
		o.setRoomCount(req.getRoomCount());
		o.setSalePrice(req.getTotalRate());
		o.setIsGuarantee(req.getGuaranteeRate() != null && req.getGuaranteeRate() > 0);
		o.setGuarantee(req.getGuaranteeRate());
		String roomId = plan[3];
		o.setRoomId(roomId);
		RatePlanReq rooms = new RatePlanReq();
		rooms.setHotelNo(req.getHotelNo());
		rooms.setCheckIn(req.getCheckIn());
		rooms.setCheckOut(req.getCheckOut());
		o.setRoomName(hotels.hotelRatePlans(rooms).getRooms().stream().filter(r -> roomId.equals(r.getId() + ""))
				.map(RoomDTO::getName).findFirst().orElse(null));
		o.setPayment(plan[7]);
		o.setOrderStatus((PaymentType.Prepay.toString().equals(plan[7]) ? OrderStatus.WAIT_PAY : OrderStatus.WAIT_CONFIRM).toString());
		o.setPayStatus(0);
		o.setApproStatus(req.getApprStatus());
		o.setCreate(req.getCreateBy());
		o.setOrderSource(req.getOrderSource());
		List<OrderApproval> approvals = new ArrayList<>();
		for (ApprovedReq a : req.getApprovedReqs() == null ? List.<ApprovedReq>of() : req.getApprovedReqs()) {
			OrderApproval row = new OrderApproval();
			BeanUtils.copyProperties(a, row);
			row.setEnableSms(a.getIsSms());
			row.setEnableEmail(a.getIsEmail());
			row.setStatus(BaseStatusContant.COM_APPROVE_STATUS);
			approvals.add(row);
		}
		o.setApprovals(approvals);
		List<OrderCustomer> customers = new ArrayList<>();
		for (CustomerReq c : req.getCustomers() == null ? List.<CustomerReq>of() : req.getCustomers()) {
			OrderCustomer row = new OrderCustomer();
			BeanUtils.copyProperties(c, row);
			customers.add(row);
		}
		o.setCustomers(customers);
		o.setGuests(req.getCustomers() == null ? null : req.getCustomers().stream().map(CustomerReq::getUname).collect(Collectors.joining(",")));
		if (req.getContact() != null) {
			OrderContact contact = new OrderContact();
			contact.setIsSend(req.getContact().getMsgAffirm());
			contact.setIsSendEmail(req.getContact().getIsSendEmail());
			o.setContact(contact);
		}
		List<OrderNightlyRate> rates = new ArrayList<>();
		for (NightlyRateReq r : req.getRates() == null ? List.<NightlyRateReq>of() : req.getRates()) {
			OrderNightlyRate rate = new OrderNightlyRate();
			rate.setSale(r.getRate());
			rates.add(rate);
		}
		o.setNightlyRates(rates);
		OrderAuxiliary aux = new OrderAuxiliary();
		aux.setCreater(req.getCreater());
		o.setAuxiliary(aux);
		o.setCreateTime(now());
		o.setLastOptime(o.getCreateTime());
		details.orders.insert(o);
		OrderCreateDTO data = new OrderCreateDTO();
		data.setOrderNo(o.getOrderNo());
		res.setData(data);
		res.setStatus("00000");
		return res;
	}

	@Override
	public SimilarityOrderRs checkSimilarityOrder(String[] empIds, String checkIn, String checkOut) {
		List<String> ids = Arrays.asList(empIds);
		SimilarityOrderRs res = new SimilarityOrderRs();
		res.setData(details.orders.filter(o -> !CANCEL.equals(o.getOrderStatus()) && o.getCheckIn().compareTo(checkOut) < 0
				&& o.getCheckOut().compareTo(checkIn) > 0 && o.getCustomers() != null
				&& o.getCustomers().stream().anyMatch(c -> ids.contains(c.getUserId())))
				.stream().map(OrderDetail::getOrderNo).collect(Collectors.toCollection(LinkedHashSet::new)));
		res.setStatus("00000");
		return res;
	}

	@Override
	public OrderApproOperationRes approvalOrder(String orderNo, String approverUserId, String status, String remark, String approvalType) {
		OrderApproOperationRes res = new OrderApproOperationRes();
		OrderDetail o = details.row(orderNo);
		OrderApproval row = o == null ? null : VelratroHotelOrderDetailWSServiceStub.pendingRow(o, approverUserId);
		if (o == null) {
			res.setMsg("订单不存在");
		} else if (!"1".equals(status) && !"2".equals(status)) {
			res.setMsg("审批状态取值错误");
		} else if (row == null) {
			res.setMsg("该审批人当前无待审批记录");
		} else {
			row.setStatus(Integer.valueOf(status));
			// a rejection ends the approval; a pass completes it once every approver has passed
			o.setApproStatus(row.getStatus() == BaseStatusContant.COM_APPROVE_STATUS_FAIL ? BaseStatusContant.COM_APPROVE_STATUS_FAIL
					: o.getApprovals().stream().allMatch(a -> Objects.equals(a.getStatus(), BaseStatusContant.COM_APPROVE_STATUS_SUCCESS))
							? BaseStatusContant.COM_APPROVE_STATUS_SUCCESS : BaseStatusContant.COM_APPROVE_STATUS);
			o.setLastOptime(now());
			res.setData(true);
		}
		return res;
	}

	@Override
	public PltOrderDetailRes findPltOrder(String orderNo) {
		PltOrderDetailRes res = new PltOrderDetailRes();
		res.setData(details.findByOrderNo(orderNo));
		res.setStatus(res.getData() == null ? "10001" : "00000");
		res.setMsg(res.getData() == null ? "订单不存在" : null);
		return res;
	}

	@Override
	public CancelOrderRes cancelOrder(CancelOrderReq req) {
		CancelOrderRes res = new CancelOrderRes();
		OrderDetail o = details.row(req.getOrderNo());
		res.setStatus("10001");
		if (o == null || !Objects.equals(o.getCustomerNo(), req.getCustomerNo())) {
			res.setMsg("订单不存在");
		} else if (CANCEL.equals(o.getOrderStatus())) {
			res.setMsg("订单已取消");
		} else {
			// a confirmed order needs the hotel's consent: a pending cancel application is filed instead
			if (CONFIRM.equals(o.getOrderStatus())) {
				applies.apply(o.getOrderNo());
			} else {
				o.setOrderStatus(CANCEL);
				o.setLastOptime(now());
			}
			res.setStatus("00000");
			res.setData(new CancelOrderDTO());
		}
		return res;
	}

	@Override
	public OrderPayRes orderPay(OrderPayReq req) {
		OrderPayRes res = new OrderPayRes();
		OrderDetail o = details.row(req.getOrderNo());
		res.setStatus("10001");
		if (o == null) {
			res.setMsg("订单不存在");
		} else if (req.getCreditcard() == null || StringUtils.isBlank(req.getCreditcard().getNumber())) {
			res.setMsg("信用卡号为空");
		} else if (Objects.equals(o.getPayStatus(), BaseStatusContant.COM_PAY_STATUS_SUCCESS)) {
			res.setMsg("订单已支付");
		} else if (CANCEL.equals(o.getOrderStatus())) {
			res.setMsg("订单已取消");
		} else if (req.getAmount() == null || Math.abs(req.getAmount() - due(o)) > 0.005) {
			res.setMsg("支付金额与应付金额不符，应付" + due(o));
		} else {
			o.setPayStatus(BaseStatusContant.COM_PAY_STATUS_SUCCESS);
			if (OrderStatus.WAIT_PAY.toString().equals(o.getOrderStatus())) {
				o.setOrderStatus(OrderStatus.WAIT_CONFIRM.toString());
			}
			o.setLastOptime(now());
			res.setStatus("00000");
		}
		return res;
	}

	/** The guarantee where the order has one, else its total. */
	private static double due(OrderDetail o) {
		return Boolean.TRUE.equals(o.getIsGuarantee()) && o.getGuarantee() != null ? o.getGuarantee() : o.getSalePrice();
	}
}
