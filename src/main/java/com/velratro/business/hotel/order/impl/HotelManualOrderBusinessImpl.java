/*
 * Builds manual hotel orders in two steps. confirm checks the three prices, derives the check-in
 * window, resolves approvers when approval is requested, defaults the notification flags and seals
 * the model with a signature. back and createOrder rebuild the model from that signature, so only
 * the signature of the submitted model is used and edits made after confirm are dropped.
 * createOrder then sets the request id, source and client IP, fills customers from employee
 * records, adds one operation log and a purchase record, and sends a copy to the order detail web
 * service.
 */
package com.velratro.business.hotel.order.impl;

import com.velratro.adm.entity.AdmAccount;
import com.velratro.business.hotel.ManualOrderModelSignature;
import com.velratro.business.hotel.book.CheckInDateEstimate;
import com.velratro.business.hotel.model.ArrivalTime;
import com.velratro.business.hotel.order.IHotelManualOrderBusiness;
import com.velratro.business.hotel.order.exception.ManualOrderException;
import com.velratro.business.hotel.order.model.ManualOrderModel;
import com.velratro.config.EnvironmentAddress;
import com.velratro.constants.common.Business;
import com.velratro.constants.common.Platform;
import com.velratro.core.contant.BaseStatusContant;
import com.velratro.core.number.Numbers;
import com.velratro.core.utils.DateUtils;
import com.velratro.crm.api.CrmApproveService;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.entity.CrmApprove;
import com.velratro.crm.entity.CrmApproveShenpiren;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.hotel.order.api.dto.req.ManualCreateReq;
import com.velratro.hotel.order.api.dto.res.ManualCreateRes;
import com.velratro.hotel.order.api.ws.IVelratroHotelOrderDetailWSService;
import com.velratro.hotel.orm.order.entity.OrderApproval;
import com.velratro.hotel.orm.order.entity.OrderContact;
import com.velratro.hotel.orm.order.entity.OrderCustomer;
import com.velratro.hotel.orm.order.entity.OrderDaily;
import com.velratro.hotel.orm.order.entity.PurchaseRecord;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/***
 * 创建手工单
 * 
 *
 */
@Component("hotelManualOrderBusiness")
public class HotelManualOrderBusinessImpl implements IHotelManualOrderBusiness {
	/**
	 * Read once from configuration under the key sys_company when the class loads.
	 */
	public static String SYS_COMPANY = EnvironmentAddress.getConfig("sys_company");
	private IVelratroHotelOrderDetailWSService velratroHotelOrderDetailWSService; // 手工创单服务
	private CrmEmployeeService crmEmployeeService; // 员工服务
	private CrmApproveService approveService; // 审批服务

	@Override
	public Map<String, Object> confirm(ManualOrderModel model) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		// 校验总底价
		Double basePrice = model.getBasePrice();
		// The price checks run before any lookup, so a null price stops confirm before the date
		// derivation or approval services are called.
		if (basePrice == null) {
			throw new ManualOrderException("总底价为空");
		}
		// 校验总销售价
		Double salePrice = model.getSalePrice();
		if (salePrice == null) {
			throw new ManualOrderException("总销售价为空");
		}
		// 校验总价格
		Double totalPrice = model.getTotalPrice();
		if (totalPrice == null) {
			throw new ManualOrderException("总价格为空");
		}
		// The earliest and latest check-in times are derived from check-in, check-out and last
		// arrival time and stored on the model before signing.
		ArrivalTime dateTime = CheckInDateEstimate.deduce(model.getCheckIn(), model.getCheckOut(),
				model.getLastTime());
		model.setEarliestCheckTime(dateTime.getEarliestCheckTime());
		model.setLastCheckTime(dateTime.getLatestcheckInTime());
		// 初始化审批
		this.initApproval(model, map);

		// 设置入住人通知信息
		List<OrderCustomer> customers = model.getCustomers();
		// The customer list and the contact must be non-null here, or the loop and the flag checks
		// throw a NullPointerException; null flags become false so the signed model carries
		// definite values.
		for (OrderCustomer oc : customers) {
			if (oc.getIsSend() == null) {
				oc.setIsSend(false);
			}
			if (oc.getIsSendEmail() == null) {
				oc.setIsSendEmail(false);
			}
		}
		OrderContact contact = model.getContact();
		// 是否发短信给联系人
		if (contact.getIsSend() == null) {
			contact.setIsSend(false);
		}
		// 是否发邮件给联系人
		if (contact.getIsSendEmail() == null) {
			contact.setIsSendEmail(false);
		}
		// Signing comes last so the signature covers the derived times, approvals and defaulted
		// flags that back and createOrder later restore.
		model.setSignature(ManualOrderModelSignature.encryptSign(model));
		map.put("model", model);
		return map;
	}

	@Override
	public Map<String, Object> back(ManualOrderModel model) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		// Only the signature is read; the returned model is the one signed in confirm, not the
		// submitted form.
		model = ManualOrderModelSignature.decryptSign(model.getSignature(), ManualOrderModel.class);
		map.put("model", model);
		return map;
	}

	@Override
	public ManualCreateRes createOrder(Map<String, Object> paramMap, ManualOrderModel model, AdmAccount account)
			throws Exception {
		// 验证数据,代表已经走过确认页面
		model = ManualOrderModelSignature.decryptSign(model.getSignature(), ManualOrderModel.class);
		// 以sessionId作为请求ID
		model.setRequestId((String) paramMap.get("sessionId"));
		// 设置客户来源
		model.setSource(Platform.CC.toString());
		// 设置客户端IP地址
		model.setCustomerIp((String) paramMap.get("clientIp"));
		// 填充OrderCustomer对象中缺失属性
		this.trantOrderCustomer(model);
		// 填充OrderDaily对象
		this.trantOrderDaily(model, account);
		// 填充PurchaseRecord对象
		this.trantPurchaseRecord(model, account);
		ManualCreateReq manualReq = new ManualCreateReq();
		// Spring copies only properties whose names and types match on both classes, and
		// collections are shared by reference, not cloned.
		BeanUtils.copyProperties(model, manualReq);
		// 手工创单
		ManualCreateRes result = this.velratroHotelOrderDetailWSService.manualCreateOrder(manualReq);
		return result;
	}


	/**
	 * 初始化审批信息
	 * 
	 * @param model
	 * @param map
	 * @throws Exception
	 */
	private void initApproval(ManualOrderModel model, Map<String, Object> map) throws Exception {
		// Runs only when approval is requested and a rule is given; the rule must parse as a long
		// or Long.valueOf throws NumberFormatException.
		if (model.getIsApproval() && StringUtils.isNotBlank(model.getApprovalRule())) {
			String apprule = model.getApprovalRule();
			CrmApprove crmApprove = this.approveService.getNewByCid(model.getCompanyId(), Long.valueOf(apprule));
			model.setApprovalName(crmApprove.getName());
			List<String> deptIds = Lists.newArrayList();
			List<OrderCustomer> customers = model.getCustomers();
			// Department IDs come from the customers as submitted, because trantOrderCustomer
			// fills them from employee records only later in createOrder; duplicates are kept.
			for (OrderCustomer crq : customers) {
				deptIds.add(crq.getDeptId());
			}
			List<CrmApproveShenpiren> approvePerson = approveService.getShenpirenAndSpecialByApproveId(
					model.getCompanyId(), Long.valueOf(apprule), "1", model.getAveragePrice(), deptIds);
			List<OrderApproval> approvedList = new ArrayList<OrderApproval>(approvePerson.size());
			for (CrmApproveShenpiren cap : approvePerson) {
				OrderApproval appro = new OrderApproval();
				// Approvers whose employee record is not found are skipped, so the approval list
				// can be shorter than the approver list.
				CrmEmployee employee = crmEmployeeService.getById(cap.getCompanyid(), cap.getEmployeeid());
				if (employee == null) {
					continue;
				}
				appro.setUserId(employee.getId() + "");
				appro.setUserName(employee.getName());
				appro.setEmail(employee.getEmail());
				appro.setMobile(employee.getMobile());
				appro.setLevel(cap.getLevel());
				appro.setLanguage("cn");
				// 是否需要短信提示该员工审批
				String approvesms = employee.getApprovesms();
				// Only the exact string "1" enables the SMS or email notice; null or any other
				// value disables it.
				if ("1".equals(approvesms)) {
					appro.setEnableSms(true);
				} else {
					appro.setEnableSms(false);
				}
				// 是否需要邮件提示该员工审批
				String approveemail = employee.getApproveemail();
				if ("1".equals(approveemail)) {
					appro.setEnableEmail(true);
				} else {
					appro.setEnableEmail(false);
				}
				appro.setStatus(BaseStatusContant.COM_APPROVE_STATUS);
				approvedList.add(appro);
			}

			model.setApprovals(approvedList);

			// Approvals are grouped by level and maxLevel tracks the highest one, starting at 1;
			// for levels 1, 2, 2 the map is {1:[a], 2:[b, c]} with maxLevel 2, and with no
			// approvers the map stays null and maxLevel is 1.
			Map<Integer, List<OrderApproval>> approMap = null;
			Integer maxLevel = 1;
			if (model.getApprovals() != null && !model.getApprovals().isEmpty()) {
				approMap = new HashMap<Integer, List<OrderApproval>>();
				List<OrderApproval> approvals = model.getApprovals();
				for (OrderApproval oap : approvals) {
					Integer level = oap.getLevel();
					maxLevel = Math.max(maxLevel, level);
					// The list for a level is created on first use and put back each time, so the
					// same list keeps growing for repeated levels.
					List<OrderApproval> approList = approMap.get(level);
					if (approList == null) {
						approList = new ArrayList<OrderApproval>();
					}
					approList.add(oap);
					approMap.put(level, approList);
				}
			}

			map.put("approMap", approMap);
			map.put("maxLevel", maxLevel);
		}
	}

	/**
	 * 根据员工信息回填OrderCustomer对象中缺失的属性
	 * 
	 * @param model
	 */
	private void trantOrderCustomer(ManualOrderModel model) {
		List<OrderCustomer> customers = model.getCustomers();
		// A null or empty customer list is left as is; each userId must parse as a long, and
		// customers with no matching employee keep their submitted values.
		if (customers != null && !customers.isEmpty()) {
			for (OrderCustomer c : customers) {
				CrmEmployee emp = crmEmployeeService.getById(model.getCompanyId(), Long.valueOf(c.getUserId()));
				if (emp != null) {
					c.setAccountNo(emp.getAccno()); // 入住人工号
					c.setLevelId(emp.getZhiwei()); // 入住人职位
					c.setGender("U"); // 客人性别
					c.setNationlity("中国"); // 客人国籍
					c.setDeptId(emp.getDeptid() + ""); // 入住人部门代码
					c.setStandard(0.0); // 入住人标准
					c.setPriceAvg(model.getAveragePrice()); // 均价
					c.setOverAvg(0.0); // 超标金额
					c.setLanguage("cn"); // 入住人语言
					c.setMappring(0); // 映射状态
					c.setVip(emp.getIfvip()); // 是否vip入住
					
					// These fields are cleared on purpose, so any values submitted for them never
					// reach the order request.
					c.setLevelName(null); // 客人级别名称
					c.setCostDeptId(null); // 费用承担部门Id
					c.setCostDeptName(null); // 费用承担部门名称
					c.setRoomNo(null); // 房号
				}
			}
		}
	}

	/**
	 * 填充订单操作日志
	 * 
	 * @param model
	 * @param account
	 */
	private void trantOrderDaily(ManualOrderModel model, AdmAccount account) {
		// Replaces any existing log entries with a single one; account must be non-null.
		List<OrderDaily> dailys = new ArrayList<OrderDaily>(1);
		OrderDaily daily = new OrderDaily();
		daily.setTitle("手工产单");
		daily.setContent("创建订单成功");
		daily.setCreateDate(new Date());
		daily.setOperator(account.getId() + "");
		daily.setOperatorName(account.getName());
		daily.setOperatorIp(model.getCustomerIp());
		dailys.add(daily);
		model.setDailys(dailys);
	}

	private void trantPurchaseRecord(ManualOrderModel model, AdmAccount account) {
		PurchaseRecord purchase = new PurchaseRecord();
		// ==========冗余字段===========
		purchase.setOperationId(account.getId() + ""); // 操作人ID
		purchase.setOperationName(account.getName()); // 操作人姓名
		purchase.setOperationDepId(account.getDeptid() + ""); // 操作人部门代码
		purchase.setOperationDepName(account.getDeptname()); // 操作人部门名称
		// The creation time is stored as a formatted string, not as a Date.
		purchase.setCreateTime(DateUtils.toString(new Date(), "yyyy-MM-dd HH:mm:ss"));
		purchase.setBasePrice(model.getBasePrice()); // 总底价
		purchase.setSalePrice(model.getSalePrice()); // 总销售价
		Double basePrice = model.getBasePrice();
		Double salePrice = model.getSalePrice();
		// Prices here are non-null because the model comes from the signature made after confirm
		// checked them; the spread is sale price minus base price, e.g. 500 and 420 give 80.
		purchase.setSpreadPrice(Numbers.sub(salePrice, basePrice)); // 毛利差
		purchase.setPurchaseChannel(model.getPlatform()); // 采购渠道代号
		purchase.setPurchaseChannelName(model.getPlatformName()); // 采购渠道名称
		purchase.setPurchaseProjectName(model.getProSubject()); // 采购项目名字
		purchase.setSupplierOrderNo(model.getOrderNoPlt()); // 平台订单号

		// ==========冗余字段===========
		purchase.setOrderType(Business.newHotel.toString());
		// Replaces any purchase record already on the model.
		model.setPurchaseRecord(purchase);
	}
	
	/**
	 * The three setters inject optionally; a missing bean leaves its field null, and the first
	 * call through it throws a NullPointerException.
	 */
	@Autowired(required = false)
	public void setVelratroHotelOrderDetailWSService(IVelratroHotelOrderDetailWSService velratroHotelOrderDetailWSService) {
		this.velratroHotelOrderDetailWSService = velratroHotelOrderDetailWSService;
	}

	@Autowired(required = false)
	public void setCrmEmployeeService(CrmEmployeeService crmEmployeeService) {
		this.crmEmployeeService = crmEmployeeService;
	}

	@Autowired(required = false)
	public void setApproveService(CrmApproveService approveService) {
		this.approveService = approveService;
	}

}
