// Stand-in for the maker's hotel order detail server (com.velratro.hotel.order.api.ws), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.hotel.order.api.ws;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.beanutils.PropertyUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.velratro.common.page.Page;
import com.velratro.constants.hotel.PaymentType;
import com.velratro.constants.order.OrderStatus;
import com.velratro.core.contant.BaseStatusContant;
import com.velratro.core.utils.DateUtils;
import com.velratro.crm.api.CrmCompanyService;
import com.velratro.crm.entity.CrmCompany;
import com.velratro.hotel.order.api.dto.req.ManualCreateReq;
import com.velratro.hotel.order.api.dto.req.QueryOrderReq;
import com.velratro.hotel.order.api.dto.res.ManualCreateRes;
import com.velratro.hotel.orm.order.entity.OrderApproval;
import com.velratro.hotel.orm.order.entity.OrderAuxiliary;
import com.velratro.hotel.orm.order.entity.OrderDetail;
import com.velratro.hotel.orm.order.entity.OrderNightlyRate;
import com.velratro.stub.MemoryTable;

/** Owns the hotel orders; the order and cancel-apply stand-ins work on the same table. */
@Component
public class VelratroHotelOrderDetailWSServiceStub implements IVelratroHotelOrderDetailWSService {
	/** Order statuses besides OrderStatus' WAIT_CONFIRM / WAIT_PAY. */
	static final String CONFIRM = "CONFIRM", CANCEL = "CANCEL";
	private static final AtomicInteger SEQ = new AtomicInteger();

	final MemoryTable<OrderDetail> orders = MemoryTable.seeded("order", "orders", OrderDetail.class);
	@Autowired(required = false)
	private CrmCompanyService companyService;

	public VelratroHotelOrderDetailWSServiceStub() {
		// Seeded orders without times are taken as made at startup.
		for (OrderDetail o : orders.all()) {
			if (o.getCreateTime() == null) {
				o.setCreateTime(now());
				o.setLastOptime(now());
			}
		}
	}

	static Long now() {
		return Long.valueOf(DateUtils.toString(new Date(), "yyyyMMddHHmmss"));
	}

	static String newOrderNo() {
		return "H" + now() + String.format("%03d", SEQ.incrementAndGet() % 1000);
	}

	/** The approval row of userId that is pending at the order's current level (lowest level with pending rows). */
	static OrderApproval pendingRow(OrderDetail o, String userId) {
		if (!Objects.equals(o.getApproStatus(), BaseStatusContant.COM_APPROVE_STATUS) || CANCEL.equals(o.getOrderStatus())
				|| o.getApprovals() == null) {
			return null;
		}
		Integer level = o.getApprovals().stream().filter(a -> Objects.equals(a.getStatus(), 0)).map(OrderApproval::getLevel)
				.min(Integer::compare).orElse(null);
		return o.getApprovals().stream().filter(a -> Objects.equals(a.getStatus(), 0) && Objects.equals(level, a.getLevel())
				&& Objects.equals(userId, a.getUserId())).findFirst().orElse(null);
	}

	/** True when every non-null property of the example equals the row's. */
	private static boolean like(Object example, Object row) {
		if (row == null) {
			return false;
		}
		for (PropertyDescriptor d : PropertyUtils.getPropertyDescriptors(example)) {
			Object v = d.getWriteMethod() == null ? null : MemoryTable.read(example, d.getName());
			if (v != null && !v.equals(MemoryTable.read(row, d.getName()))) {
				return false;
			}
		}
		return true;
	}

	private static Page<OrderDetail> newestFirst(Page<OrderDetail> page, List<OrderDetail> list) {
		list.sort(Comparator.comparing(OrderDetail::getCreateTime).reversed());
		return MemoryTable.page(page, MemoryTable.copies(list));
	}

	@Override
	public List<OrderApproval> findAprovalByOrderNo(String orderNo) {
		OrderDetail o = row(orderNo);
		return o == null || o.getApprovals() == null ? new ArrayList<>() : MemoryTable.copies(o.getApprovals());
	}

	/** The stored order itself, which the order stand-ins change. */
	OrderDetail row(String orderNo) {
		return orders.byKey("orderNo", orderNo);
	}

	@Override
	public OrderDetail findByOrderNo(String orderNo) {
		return MemoryTable.copy(row(orderNo));
	}

	@Override
	public List<OrderDetail> findBy(OrderDetail example) {
		return MemoryTable.copies(orders.findBy(example));
	}

	@Override
	public ManualCreateRes manualCreateOrder(ManualCreateReq req) {
		ManualCreateRes res = new ManualCreateRes();
		if (req.getCheckIn() == null || req.getCheckOut() == null || req.getCustomers() == null || req.getCustomers().isEmpty()) {
			res.setStatus("10001");
			res.setMsg("入住日期或入住人为空");
			return res;
		}
		OrderDetail o = new OrderDetail();
		o.setOrderNo(newOrderNo());
		o.setCheckIn(req.getCheckIn());
		o.setCheckOut(req.getCheckOut());
		o.setCustomers(req.getCustomers());
		o.setContact(req.getContact());
		o.setRoomCount(req.getCustomers().size());
		o.setSalePrice(req.getSalePrice());
		o.setPlatform(req.getPlatform());
		// The manual request carries no guarantee or payment terms: not guaranteed, paid by the guest.
		o.setIsGuarantee(false);
		o.setGuarantee(0.0);
		o.setPayment("SelfPay");
		CrmCompany company = companyService == null ? null : companyService.getById(req.getCompanyId());
		o.setCustomerNo(company == null ? null : company.getBianhao());
		boolean approve = Boolean.TRUE.equals(req.getIsApproval()) && req.getApprovals() != null && !req.getApprovals().isEmpty();
		o.setApprovals(approve ? req.getApprovals() : new ArrayList<>());
		o.setApproStatus(approve ? BaseStatusContant.COM_APPROVE_STATUS : BaseStatusContant.COM_APPROVE_STATUS_NO);
		o.setOrderStatus(OrderStatus.WAIT_CONFIRM.toString());
		o.setPayStatus(0);
		o.setOrderSource(BaseStatusContant.COM_ORDER_FROM_ZUOXI + "");
		OrderAuxiliary aux = new OrderAuxiliary();
		if (req.getPurchaseRecord() != null) {
			o.setCreate(req.getPurchaseRecord().getOperationId());
			aux.setCreater(req.getPurchaseRecord().getOperationName());
		}
		o.setAuxiliary(aux);
		List<OrderNightlyRate> rates = new ArrayList<>();
		int nights = DateUtils.daysBetween(DateUtils.parseDate(req.getCheckIn(), "yyyy-MM-dd"), DateUtils.parseDate(req.getCheckOut(), "yyyy-MM-dd"));
		for (int i = 0; i < nights; i++) {
			OrderNightlyRate rate = new OrderNightlyRate();
			rate.setSale(req.getAveragePrice());
			rates.add(rate);
		}
		o.setNightlyRates(rates);
		o.setCreateTime(now());
		o.setLastOptime(o.getCreateTime());
		orders.insert(o);
		res.setStatus("00000");
		res.setData(o.getOrderNo());
		return res;
	}

	@Override
	public Page<OrderDetail> findPageByParam(Page<OrderDetail> page, QueryOrderReq req) {
		boolean book = "book".equals(req.getDataType());
		String from = req.getStartTime() == null ? "" : req.getStartTime().replace("-", "");
		String to = req.getEndTime() == null ? "99999999" : req.getEndTime().replace("-", "");
		boolean personal = "Personage".equals(req.getBalanceType());
		return newestFirst(page, orders.filter(o -> {
			String day = book ? String.valueOf(o.getCreateTime()).substring(0, 8) : o.getCheckIn().replace("-", "");
			return day.compareTo(from) >= 0 && day.compareTo(to) <= 0
					&& (req.getAuxiliary() == null || like(req.getAuxiliary(), o.getAuxiliary()))
					&& (req.getCustomers() == null || req.getCustomers().isEmpty() || o.getCustomers() != null
							&& o.getCustomers().stream().anyMatch(c -> like(req.getCustomers().get(0), c)))
					&& (req.getPayStatus() == null || req.getPayStatus().equals(o.getPayStatus()))
					&& (req.getPayment() == null || req.getPayment().equals(o.getPayment()))
					// personal balance: the guest pays, i.e. not prepaid by the company
					&& (!personal || !PaymentType.Prepay.toString().equals(o.getPayment()));
		}));
	}

	@Override
	public Page<OrderDetail> findPagePendApprovalOrder(Page<OrderDetail> page, String approverEmpId) {
		return newestFirst(page, orders.filter(o -> pendingRow(o, approverEmpId) != null));
	}

	@Override
	public Page<OrderDetail> findPageAlreadyApprovalOrder(Page<OrderDetail> page, QueryOrderReq req) {
		return newestFirst(page, orders.filter(o -> o.getApprovals() != null && o.getApprovals().stream()
				.anyMatch(a -> Objects.equals(a.getUserId(), req.getApprovalUserId()) && a.getStatus() != null && a.getStatus() > 0)));
	}

	@Override
	public OrderDetail findOnlyDetail(String orderNo) {
		return findByOrderNo(orderNo);
	}

	@Override
	public Boolean updateOrder(OrderDetail order) {
		boolean done = orders.updateSelective(order, "orderNo");
		if (done) {
			row(order.getOrderNo()).setLastOptime(now());
		}
		return done;
	}
}
