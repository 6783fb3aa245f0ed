// Stand-in for the maker's pay server (com.velratro.pay.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.pay.api;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.velratro.pay.dto.req.PrepayDeductReq;
import com.velratro.pay.dto.res.PrepayAccountRes;
import com.velratro.pay.orm.crm.entity.PayMerchant;
import com.velratro.pay.orm.crm.entity.PrepayAccount;
import com.velratro.pay.orm.order.entity.PrepayTradeRecord;
import com.velratro.pay.signature.PayDigestUtil;
import com.velratro.stub.MemoryTable;

@Component
public class PrepayAccountWSServiceStub implements IPrepayAccountWSService {
	private final MemoryTable<PrepayAccount> accounts = MemoryTable.seeded("pay", "accounts", PrepayAccount.class);
	@Autowired
	private PayMerchantWSServiceStub merchantService;
	@Autowired
	private PrepayTradeRecordWSServiceStub tradeRecordService;
	/** A refund recorded under its own number -> the order whose payment it returned. */
	private final Map<String, String> refundedFrom = new HashMap<>();

	@Override
	public PrepayAccount findByCustomerNo(String customerNo) {
		return MemoryTable.copy(accounts.byKey("customerNo", customerNo));
	}

	@Override
	public PrepayAccountRes prepayDeductMoneyBusiness(PrepayDeductReq req) {
		return trade(req, -1, false);
	}

	@Override
	public PrepayAccountRes prepayDeductMoneyBusinessManual(PrepayDeductReq req) {
		return trade(req, -1, true);
	}

	@Override
	public PrepayAccountRes prepayReturnMoneyBusiess(PrepayDeductReq req) {
		return trade(req, 1, false);
	}

	@Override
	public PrepayAccountRes prepayReturnMoneyManual(PrepayDeductReq req) {
		return trade(req, 1, true);
	}

	@Override
	public Map<String, String> validatePrepayAccount(String customerNo, Double amount) {
		PrepayAccount account = accounts.byKey("customerNo", customerNo);
		Map<String, String> map = new HashMap<>();
		if (account == null) {
			map.put("code", "20002");
			map.put("msg", "该公司未开通预付款账户");
		} else if (amount == null || amount > account.getTotalPrice()) {
			map.put("code", "20003");
			map.put("msg", "预付款账户余额不足");
		} else {
			map.put("code", "00000");
			map.put("msg", "验证通过");
		}
		return map;
	}

	/** sign +1 refunds req.price to the account, -1 deducts it; both keep a trade record under req.businessNo. */
	private synchronized PrepayAccountRes trade(PrepayDeductReq req, int sign, boolean manual) {
		PayMerchant merchant = merchantService.merchants.byKey("merchantNo", req.getMerchantNo());
		PrepayAccount account = accounts.byKey("customerNo", req.getCustomerNo());
		if (merchant == null || !Boolean.TRUE.equals(merchant.getDataStatus())) {
			return res("20001", "商户不存在或已冻结", null);
		}
		try {
			if (!PayDigestUtil.getSign(req, merchant.getReqKey()).equals(req.getPaySign())) {
				return res("20005", "签名验证失败", null);
			}
		} catch (ReflectiveOperationException e) {
			return res("20005", "签名验证失败", null);
		}
		if (account == null) {
			return res("20002", "预付款账户不存在", null);
		}
		if (req.getPrice() == null || req.getPrice() <= 0) {
			return res("20004", "交易金额无效", null);
		}
		String paidNo = req.getBusinessNo();
		if (sign > 0) {
			// A refund returns money paid under its own order number or else under the order its serverNo names,
			// no more than that order still has paid; it is recorded under its own number.
			BigDecimal paid = paid(paidNo);
			if (paid.signum() <= 0) {
				paidNo = req.getServerNo();
				paid = paid(paidNo);
			}
			if (paid.signum() <= 0) {
				return res("20006", "该订单没有支付记录，不能退款", null);
			}
			if (new BigDecimal(req.getPrice().toString()).compareTo(paid) > 0) {
				return res("20007", "退款金额超过订单可退金额", account.getTotalPrice());
			}
		}
		BigDecimal balance = new BigDecimal(account.getTotalPrice().toString())
				.add(new BigDecimal(req.getPrice().toString()).multiply(BigDecimal.valueOf(sign)));
		if (balance.signum() < 0) {
			return res("20003", "预付款账户余额不足", account.getTotalPrice());
		}
		account.setTotalPrice(balance.doubleValue());
		PrepayTradeRecord record = new PrepayTradeRecord();
		record.setBusinessNo(req.getBusinessNo());
		record.setCustomerNo(req.getCustomerNo());
		record.setPrice(req.getPrice() * -sign);
		record.setBusinessType(req.getBusinessType());
		record.setCreateTime(new Date());
		record.setRemark((sign < 0 ? "扣款" : "退款") + (manual ? "（手工）" : "")
				+ (req.getOperationId() == null ? "" : "，操作人：" + req.getOperationName() + "（" + req.getOperationId()
						+ "），部门：" + req.getOperationDepName() + "（" + req.getOperationDepId() + "）"));
		tradeRecordService.records.insert(record).setTradeNo("PT" + record.getId());
		if (!Objects.equals(paidNo, req.getBusinessNo())) {
			refundedFrom.put(req.getBusinessNo(), paidNo);
		}
		return res("00000", "交易成功", account.getTotalPrice());
	}

	/** What the order still has paid: its own trades, with the refunds recorded under other numbers that returned its money. */
	private BigDecimal paid(String orderNo) {
		return tradeRecordService.records.filter(r -> orderNo != null && r.getPrice() != null
				&& (orderNo.equals(r.getBusinessNo()) || orderNo.equals(refundedFrom.get(r.getBusinessNo()))))
				.stream().map(r -> new BigDecimal(r.getPrice().toString())).reduce(BigDecimal.ZERO, BigDecimal::add);
	}

	private static PrepayAccountRes res(String status, String msg, Double balance) {
		PrepayAccountRes res = new PrepayAccountRes();
		res.setStatus(status);
		res.setMsg(msg);
		res.setBalance(balance);
		return res;
	}
}
