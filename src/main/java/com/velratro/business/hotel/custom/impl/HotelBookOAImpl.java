/*
 * Adapts hotel-booking pages and order creation to a JSON booking payload parsed into
 * CasBookModel, selected by the OA value of HotelBookCustom. query, list and detail prefill city,
 * dates and edit flags. bookBefor, bookAfter and backBook copy contact, guests and approvers into
 * the BookModel and the attributes map. createAfter records the booking operator against the
 * created order. Each public method parses dataJson again, and steps share state only through the
 * attributes map; for example bookContact stores "oaEmp", which bookApproval reads later. Employee
 * data is always found by company (via the customer code) plus a username.
 */
package com.velratro.business.hotel.custom.impl;

import com.velratro.business.hotel.custom.IHotelBookCustom;
import com.velratro.business.hotel.custom.factory.HotelBookCustom;
import com.velratro.business.hotel.custom.model.ApproveShenpiRen;
import com.velratro.business.hotel.custom.model.BookOperator;
import com.velratro.business.hotel.custom.model.CasBookModel;
import com.velratro.business.hotel.custom.model.CasRoute;
import com.velratro.business.hotel.custom.model.CustomInfo;
import com.velratro.business.hotel.custom.model.TravelPassenger;
import com.velratro.business.hotel.model.BookModel;
import com.velratro.business.hotel.model.CustomerReqModel;
import com.velratro.constants.common.Business;
import com.velratro.constants.common.Platform;
import com.velratro.core.contant.BaseStatusContant;
import com.velratro.core.utils.AESUtil;
import com.velratro.core.utils.DateUtils;
import com.velratro.core.utils.JsonMapper;
import com.velratro.crm.api.CrmCompanyService;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.entity.CrmCompany;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.pojo.CrmEmployeeModel;
import com.velratro.hotel.api.dto.req.SearchReq;
import com.velratro.hotel.order.api.dto.req.ApprovedReq;
import com.velratro.hotel.order.api.dto.req.ContactReq;
import com.velratro.hotel.order.api.dto.req.OrderCreateReq;
import com.velratro.hotel.order.api.dto.res.OrderCreateRes;
import com.velratro.hotel.order.api.ws.IVelratroHotelOrderDetailWSService;
import com.velratro.hotel.order.api.ws.IVelratroOrderBookRecordWSService;
import com.velratro.hotel.orm.order.entity.OrderBookRecord;
import com.velratro.hotel.orm.order.entity.OrderDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean; the four service fields are injected through setters with required=false, so any of
 * them may stay null when no bean exists.
 */
@Component
public class HotelBookOAImpl implements IHotelBookCustom {

	/**
	 * Shared static mapper used both to parse every incoming dataJson and to serialise the
	 * approver maps for the page.
	 */
	private static JsonMapper jsonMapper = JsonMapper.nonNullMapper();
	
	private CrmEmployeeService crmEmployeeService;
	
	private CrmCompanyService crmCompanyService;
	
	private IVelratroOrderBookRecordWSService velratroOrderBookRecordWSService;
	
	private IVelratroHotelOrderDetailWSService velratroHotelOrderDetailWSService;
	
	@Override
	public HotelBookCustom getCode() {
		return HotelBookCustom.OA;
	}

	/**
	 * 查询页传值
	 */
	@Override
	public void query(Map<String, Object> attributes, String dataJson) throws Exception {
		// fromJson's result is dereferenced without a check, so a payload that parses to null
		// fails here.
		CasBookModel model = jsonMapper.fromJson(dataJson, CasBookModel.class);
		CasRoute route = model.getRoute();
		if(route!=null){
			String cityName = route.getFrom();
			String cityCode = route.getFromcode();
			String checkIn = route.getStartdate();
			String checkOut = route.getArrivedate();
			String isCanModify = route.getIsCanModify();
			// City name and code are only published as a pair, so the page never gets a name
			// without its code; the same holds for the two dates below.
			if (StringUtils.isNotBlank(cityName)&&StringUtils.isNotBlank(cityCode)) {
				attributes.put("defaultGeo", cityName);
				attributes.put("defaultGeoNo", cityCode);
			}
			if (StringUtils.isNotBlank(checkIn)&&StringUtils.isNotBlank(checkOut)) {
				attributes.put("defaultCheckIn", checkIn);
				attributes.put("defaultCheckOut", checkOut);
			}
			// Stored even when null, so the page always finds the key.
			attributes.put("isCanModify", isCanModify);
			//表示为oa样式 第三方
			attributes.put("bookSources", "1");
			
			// Runs only when a route is present; H5QueryParam then checks the query source itself.
			this.H5QueryParam(attributes,model);
		}
	}

	/**
	 * h5处理数据
	 */
	private void H5QueryParam(Map<String, Object> attributes, CasBookModel model) {
		// Only H5 requests are handled; other sources leave the passenger and edit-flag attributes
		// unset.
		Object source = attributes.get("querySorce");
		if(source!=null&&Platform.H5.toString().equals(source)){
			StringBuffer empids = new StringBuffer();
			List<TravelPassenger> passengers = model.getPassengers();
			StringBuffer selectName = new StringBuffer();
			if(passengers!=null&&!passengers.isEmpty()){
				// One company lookup per request, reused for every passenger; getCustinfo() is
				// dereferenced without a null check.
				CrmCompany company = this.crmCompanyService.findByKaHao(model.getCustinfo().getCusCode());
				for(TravelPassenger tp:passengers){
					String passName = tp.getName();
					// A passenger without an account number is never matched to an employee and
					// adds no id to the list, but its given name can still be shown.
					if(company!=null&&StringUtils.isNotBlank(tp.getAccno())){
						CrmEmployeeModel c =  this.crmEmployeeService.getCasLoginByUsername(company.getId(), tp.getAccno());
						if(c!=null){
							if(empids.length()>0){
								empids.append(",");
							}
							empids.append(c.getId());
							// A name in the payload wins; the employee name only fills a blank
							// one. Example: passengers with accno known and blank name, then no
							// accno and name "X", give an employee id list "12" and selectName
							// "EmployeeName,X".
							if(StringUtils.isBlank(passName)){
								passName = c.getName();
							}
						}
					}
					if(StringUtils.isNotBlank(passName)){
						if(selectName.length()>0){
							selectName.append(",");
						}
						selectName.append(passName);
					}
				}
			}
			// Written even when there are no passengers, as an empty string.
			attributes.put("selectName", selectName.toString());
			this.initOaData(model, attributes);
			// Comma-separated employee ids, in passenger order, of passengers found in the
			// company.
			attributes.put("emplyessids",empids.toString());		}
		
	}
	
	

	/**
	 * 酒店列表传值
	 */
	@Override
	public void list(Map<String, Object> attributes, String dataJson)
			throws Exception {
		CasBookModel model = jsonMapper.fromJson(dataJson, CasBookModel.class);
		CasRoute route = model.getRoute();
		if(route!=null){
			// Assumes the caller put a SearchReq under "model"; when isCanModify is "0", its
			// fields are overwritten with the route values.
			SearchReq req = (SearchReq)attributes.get("model");
			String cityName = route.getFrom();
			String cityCode = route.getFromcode();
			String checkIn = route.getStartdate();
			String checkOut = route.getArrivedate();
			String isCanModify = route.getIsCanModify();
			// Only "0" forces the route's city and dates into the search; any other value leaves
			// the user's search untouched.
			if (StringUtils.isNotBlank(isCanModify)&&"0".equals(isCanModify)) {
				if (StringUtils.isNotBlank(cityName)&&StringUtils.isNotBlank(cityCode)) {
					req.setGeoName(cityName);
					req.setGeoCode(cityCode);
				}
				if (StringUtils.isNotBlank(checkIn)&&StringUtils.isNotBlank(checkOut)) {
					req.setCheckIn(checkIn);
					req.setCheckOut(checkOut);
				}
			}
			attributes.put("isCanModify", isCanModify);
		}
		
	}
	
	

	@Override
	public void detail(Map<String, Object> attributes, String dataJson)
			throws Exception {
		CasBookModel model = jsonMapper.fromJson(dataJson, CasBookModel.class);
		CasRoute route = model.getRoute();
		if(route!=null){
			String checkIn = route.getStartdate();
			String checkOut = route.getArrivedate();
			String isCanModify = route.getIsCanModify();
			// As in list, dates are pushed to the detail page only when isCanModify is "0".
			if (StringUtils.isNotBlank(isCanModify)&&"0".equals(isCanModify)) {
				if (StringUtils.isNotBlank(checkIn)&&StringUtils.isNotBlank(checkOut)) {
					attributes.put("checkIn", checkIn);
					attributes.put("checkOut", checkOut);
				}
			}
			attributes.put("isCanModify", isCanModify);
		}
	}
	/**
	 * 预定之前
	 */
	@Override
	public void bookBefor(BookModel bookModel, String dataJson)
			throws Exception {
		CasBookModel casmodel = jsonMapper.fromJson(dataJson, CasBookModel.class);
		if(casmodel!=null){
			BookOperator bookOperator = casmodel.getBookOperator();
			// A non-blank operator id marks the order as placed by an agent: the order source
			// becomes the ZUOXI constant and the platform becomes CC.
			if (bookOperator != null && StringUtils.isNotBlank(bookOperator.getOperatorId())) {
				bookModel.setOrderSource(BaseStatusContant.COM_ORDER_FROM_ZUOXI+"");
				bookModel.setSource(Platform.CC.toString());
			}
		}
	}

	/**
	 * 构建生成订单前的bookModel
	 */
	@Override
	public void bookAfter(Map<String, Object> attributes, String dataJson)
			throws Exception {
		// The parsed payload is kept under "casmodel" for later steps; bookModel must already be
		// in the attributes.
		CasBookModel casmodel = jsonMapper.fromJson(dataJson, CasBookModel.class);
		if(casmodel!=null){
			attributes.put("casmodel", casmodel);
			BookModel bookModel = (BookModel)attributes.get("bookModel");
			CustomInfo custinfo = casmodel.getCustinfo();
			if(custinfo!=null){
				// Read through getCustinfo() again, which the null check just above protects.
				CrmCompany company = this.crmCompanyService.findByKaHao(casmodel.getCustinfo().getCusCode());
				CasRoute route = casmodel.getRoute();
				// The payload's traverorderno becomes the customer's order number here, while
				// backBook stores it as the travel number.
				bookModel.setCustOrderNo(casmodel.getTraverorderno());
				//表示为oa样式 第三方
				bookModel.setBookSources("1");
				// Order matters: bookContact may store "oaEmp", which bookApproval reads to switch
				// off SMS and email notices.
				if(route!=null){
					//联系人
					this.bookContact(bookModel, casmodel, company, attributes);
					//入住人
					this.bookCustomer(bookModel, casmodel, company);
					//审批信息
					this.bookApproval(bookModel, casmodel, company, attributes);
					
					this.initOaData(casmodel, attributes);
				}
			}
		}
	}

	
	/**
	 * 提交订单之后发起权限信息处理
	 */
	@Override
	public void backBook(Map<String, Object> attributes, String dataJson)
			throws Exception {
		CasBookModel casmodel = jsonMapper.fromJson(dataJson, CasBookModel.class);
		if(casmodel!=null){
			// Without customer info the company stays null, so approvers are built without
			// employee ids.
			CrmCompany company = casmodel.getCustinfo()==null?null:this.crmCompanyService.findByKaHao(casmodel.getCustinfo().getCusCode());
			CasRoute route = casmodel.getRoute();
			BookModel bookModel = (BookModel)attributes.get("bookModel");
			bookModel.setTravelNo(casmodel.getTraverorderno());
			//表示为oa样式 第三方
			bookModel.setBookSources("1");
			if(route!=null){
				// The incoming approval flag is saved and restored around bookApproval, so only
				// the approver attributes change here, not isApproved.
				Boolean isApproved = bookModel.getIsApproved();
				//审批人信息
				this.bookApproval(bookModel, casmodel, company, attributes);
				bookModel.setIsApproved(isApproved);
				this.initOaData(casmodel, attributes);
			}
		}
		
		
	}

	/**
	 * 预定默认联系人
	 */
	private void bookContact(BookModel bookModel, CasBookModel casmodel,CrmCompany company,Map<String, Object> attributes){
		// A contact already on the BookModel is kept; defaults are only built when none exists.
		if(bookModel.getContact()==null){
			CustomInfo custinfo = casmodel.getCustinfo();
			String name = custinfo.getBookUserName();
			String mobile = custinfo.getBookMobile();
			String email = null;
			// Defaults to "Unknown" unless an employee record supplies a sex code.
			String sex = "Unknown";
			if(StringUtils.isNotBlank(custinfo.getCusCode())&&StringUtils.isNotBlank(custinfo.getEmCode())
					&&company!=null){
				CrmEmployeeModel employee = crmEmployeeService.getCasLoginByUsername(company.getId(), custinfo.getEmCode());
				if(employee!=null){
					//保存oa预定人员工信息，审批时据此控制短信和邮件通知
					attributes.put("oaEmp", employee);
					
					email = employee.getEmail();
					name = StringUtils.isBlank(name)?employee.getName():name;
					mobile = StringUtils.isBlank(mobile)?employee.getMobile():mobile;
					sex = employee.getSex();
					// Codes "1"/"M" map to Male and "0"/"F" to Female; any other non-blank value
					// passes through unchanged.
					if(StringUtils.isBlank(sex)){
						sex = "Unknown";
					}else if("1".equals(sex)||"M".equals(sex)){
						sex = "Male";
					}else if("0".equals(sex)||"F".equals(sex)){
						sex = "Female";
					}
				}
			}
			// The contact always gets language "cn" and message confirmation on, whether or not an
			// employee was found.
			ContactReq cr = new ContactReq();
			cr.setName(name);
			cr.setMobile(mobile);
			cr.setEmail(email);
			cr.setGender(sex);
			cr.setLanguage("cn");
			cr.setMsgAffirm(true);
			bookModel.setContact(cr);
		}
	}
	
	/**
	 * 预定默认人员
	 * @throws Exception
	 */
	private void bookCustomer(BookModel bookModel, CasBookModel casmodel,
			CrmCompany company) throws Exception{
		// Existing customers are never replaced, so this only fills an empty list.
		if(bookModel.getCustomers()!=null&&!bookModel.getCustomers().isEmpty()){
			return ;
		}
		List<TravelPassenger> passengers = casmodel.getPassengers();
		if(passengers!=null&&!passengers.isEmpty()){
			// Every guest gets the booking's average daily price as priceAvg.
			Double averageDaily = bookModel.getAverageDaily();
			List<CustomerReqModel> cusList = new ArrayList<CustomerReqModel>(passengers.size());
			for(TravelPassenger tp:passengers){
				CustomerReqModel cr = new CustomerReqModel();
				
				String accountNo = tp.getAccno();
				String levelId = tp.getLevel();
				String name = tp.getName();
				String phone = tp.getMobile();
				String deptName = tp.getDepartName();
				// Guests not matched to an employee count as VIP (1); a matched employee's
				// getIfvip() replaces this, even when it is null.
				Integer isVip =1 ;
				String costName = casmodel.getCostname();
				String itemNumbr = casmodel.getProname();
				String sex = "U";	//性别(参数:M,F,U分别代表男，女，未知) 
				// Payload values win and employee values only fill blanks, except VIP, sex, email,
				// user id and department id, which come only from the employee.
				if(company!=null&&StringUtils.isNotBlank(tp.getAccno())){
					CrmEmployeeModel employee = crmEmployeeService.getCasLoginByUsername(company.getId(), tp.getAccno());
					if(employee!=null){
						accountNo = StringUtils.isBlank(accountNo)?employee.getAccno():accountNo;
						levelId = StringUtils.isBlank(levelId)?employee.getLevel():levelId;
						name = StringUtils.isBlank(name)?employee.getName():name;
						phone = StringUtils.isBlank(phone)?employee.getMobile():phone;
						deptName = StringUtils.isBlank(deptName)?employee.getDeptname():deptName;
						isVip = employee.getIfvip();
						if(StringUtils.isBlank(employee.getSex())){
							sex = "U";
						}else if("1".equals(employee.getSex())||"M".equals(employee.getSex())){
							sex = "M";
						}else if("0".equals(employee.getSex())||"F".equals(employee.getSex())){
							sex = "F";
						}
						cr.setEmail(employee.getEmail());
						cr.setUserId(employee.getId()+"");
						//部门值
						cr.setDeptId(employee.getDeptid()+"");
					}
				}
				cr.setAccountNo(accountNo);
				cr.setLevelId(levelId);
				cr.setUname(name);
				cr.setPhone(phone);
				cr.setDeptName(deptName);
				cr.setVip(isVip);
				cr.setCostName(costName);
				cr.setItemNumber(itemNumbr);
				cr.setGender(sex);
				cr.setLanguage("cn");
				cr.setNationlity("中国");
				cr.setIsSend(true);
				cr.setPriceAvg(averageDaily);
				
				
				cusList.add(cr);
			}
			bookModel.setCustomersModel(cusList);
			// Room count equals the number of passengers, so each passenger gets one room.
			bookModel.setRoomCount(cusList.size());
		}
	}
	
	/**
	 * 发起审批人
	 * @throws Exception 
	 */
	private void bookApproval(BookModel bookModel, CasBookModel casmodel,CrmCompany company,Map<String, Object> attributes) throws Exception{
		// No approvers means the booking is marked as not needing approval, and no approver
		// attributes are written.
		List<ApproveShenpiRen> approvals = casmodel.getShenpi();
		if(approvals==null||approvals.isEmpty()){
			bookModel.setIsApproved(false);
			return;
		}
		//系统发起的审批信息
		Map<Integer,List<ApprovedReq>> approMap = new HashMap<Integer, List<ApprovedReq>>();
		//附加审批信息
		Map<Integer,List<ApprovedReq>> overApproMap = new HashMap<Integer, List<ApprovedReq>>();
		// Highest level among the system approvers only; additional approvers never raise it.
		int maxLevel =0;
		// Becomes 1 as soon as any approver is not a system one, and then controls whether
		// overApproMapJson is filled.
		Integer additionAppro = 0;
		for(ApproveShenpiRen asr:approvals){
			String userId=null;
			String username = asr.getUsername();
			String email = asr.getEmail();
			String mobile = asr.getMobile();
			String name =asr.getName();
			String level = asr.getLevel();
			String addApprove = asr.getIsDefaultApprove();
			if(company!=null&&StringUtils.isNotBlank(username)){
				//不为空取 oa的emplaoyid
				CrmEmployeeModel employee = crmEmployeeService.getCasLoginByUsername(company.getId(), username);
				if(employee!=null){
					userId = employee.getId()+"";
					email = StringUtils.isBlank(email)?employee.getEmail():email;
					mobile = StringUtils.isBlank(mobile)?employee.getMobile():mobile;
				}
			}
			ApprovedReq appro = new ApprovedReq();
			appro.setUserId(userId);
			appro.setUserName(name);
			appro.setEmail(email);
			appro.setMobile(mobile);
			// The level must be a numeric string; a null or non-numeric level throws
			// NumberFormatException and aborts the booking step.
			appro.setLevel(Integer.valueOf(level));
			appro.setIsSms(true);
			appro.setIsEmail(true);
			// SMS and email stay on unless the booker's record is present and its approvesms or
			// approveemail flag is not exactly "1".
			Object obj = attributes.get("oaEmp");
			//查询预定人 员工信息表  根据员工信息控制状态  
			if(obj!=null){
				CrmEmployee emp = (CrmEmployee)obj;
				String apsms = emp.getApprovesms();
				if(StringUtils.isBlank(apsms)||!"1".equals(apsms)){
					appro.setIsSms(false);
				}
				String apemail = emp.getApproveemail();
				if(StringUtils.isBlank(apemail)||!"1".equals(apemail)){
					appro.setIsEmail(false);
				}
			}
			appro.setLanguage("cn");
			appro.setPriority("0");
			// isDefaultApprove "1" puts the approver in the system map; any other value, null
			// included, makes it an additional approver. Example: levels 1 and 2 flagged "1" plus
			// a level-1 unflagged one give approMap {1:[a],2:[b]}, maxLevel 2, overApproMap
			// {1:[c]} and additionAppro 1.
			if("1".equals(addApprove)){
				maxLevel = Math.max(maxLevel, Integer.valueOf(level));
				this.initAppro(approMap, appro);
			}else{
				this.initAppro(overApproMap, appro);
				additionAppro = 1;
			}
		}
		bookModel.setIsApproved(true);
		attributes.put("approMap", approMap);
		attributes.put("maxLevel", maxLevel);
		attributes.put("overApproMap", overApproMap);
		// An empty string instead of JSON when there are no additional approvers, while
		// approMapJson is always serialised, even as an empty map.
		attributes.put("overApproMapJson", additionAppro==1?jsonMapper.toJson(overApproMap):"");
		attributes.put("approMapJson", jsonMapper.toJson(approMap));
		attributes.put("additionAppro", additionAppro);
		attributes.put("approvalRulName", casmodel.getApproveRuleName());
	}
	
	/**
	 * 初始化页面信息
	 */
	private void initOaData(CasBookModel casmodel,Map<String, Object> attributes){
		// bookFlag decides whether guests and approvers may be edited; flags outside 1–5 skip the
		// first block.
		attributes.put("bookFlag", casmodel.getBookFlag());
		//bookFlag为2、3、4时不可修改入住人，为1、5时可修改
		if("2".equals(casmodel.getBookFlag())||"3".equals(casmodel.getBookFlag())||"4".equals(casmodel.getBookFlag())){
			attributes.put("modifyCustomer", "0");
			attributes.put("addempflageCustomer", "0");
		}else if("1".equals(casmodel.getBookFlag())||"5".equals(casmodel.getBookFlag())){
			attributes.put("modifyCustomer", "1");
			attributes.put("addempflageCustomer", "1");
		}
		//是否修改审批弹窗
		if(!"2".equals(casmodel.getBookFlag())&&!"5".equals(casmodel.getBookFlag())&&!"3".equals(casmodel.getBookFlag())&&!"4".equals(casmodel.getBookFlag())){
			attributes.put("modifyApproval", "1");
			attributes.put("addempflageCustomer", "1");
		}else{
			attributes.put("modifyApproval", "0");
			attributes.put("addempflageCustomer", "0");
		}
	}
	
	//按审批级别分组
	private void initAppro(Map<Integer,List<ApprovedReq>> apmap,ApprovedReq appro){
		// Appends to the list for the approver's level, creating it on first use, so approvers
		// keep their payload order within each level.
		List<ApprovedReq> list = apmap.get(appro.getLevel());
		if(list==null){
			list = new ArrayList<ApprovedReq>();
		}
		list.add(appro);
		apmap.put(appro.getLevel(), list);
	}

	/**
	 * 生成订单前不做处理
	 */
	@Override
	public void createBefor(Map<String, Object> attributes, String dataJson)
			throws Exception {
		
	}

	//记录操作商
	@Override
	public void createAfter(Map<String, Object> attributes, String dataJson)
			throws Exception {
		CasBookModel model = jsonMapper.fromJson(dataJson, CasBookModel.class);
		BookOperator bookOperator = model.getBookOperator();
		if(bookOperator!=null){
			// Assumes the order-creation result was placed under "orderRes"; status "00000" is
			// success and "timeout" triggers the fallback search, while other statuses record
			// nothing.
			OrderCreateRes res = (OrderCreateRes)attributes.get("orderRes");
			if("00000".equals(res.getStatus())){
				this.addBookOperator(res.getData().getOrderNo(), bookOperator);
			}else if("timeout".equals(res.getStatus())){
				this.sameOrder(attributes, bookOperator);
			}
		}
	}
	
	//下单超时时查找当天相同的订单，给第一个尚无预定记录的订单记录操作人
	private void sameOrder(Map<String, Object> attributes,BookOperator bookOperator) throws Exception{
		// Rebuilds a search filter from the create request stored under "createkModel", so that a
		// timed-out order can still be matched.
		OrderCreateReq createModel = (OrderCreateReq)attributes.get("createkModel");
		OrderDetail orderDetail = new OrderDetail();
		orderDetail.setCheckIn(createModel.getCheckIn());
		orderDetail.setCheckOut(createModel.getCheckOut());
		orderDetail.setCustomerNo(createModel.getCustomerNo());
		orderDetail.setCreate(createModel.getCreateBy());
		orderDetail.setHotelNo(createModel.getHotelNo());
		orderDetail.setPlatform(createModel.getPlatform());
		// The plan code is AES-decrypted and split on "|"; the fourth field is used as the room id
		// and the eighth as the payment, so a decoded value with fewer than eight fields throws.
		String decode = AESUtil.AESDncode(createModel.getPlanCode(), "AES_KEY_PLACEHOLDER");
		String[] plancodes = decode.split("\\|");
		orderDetail.setRoomId(plancodes[3]);
		orderDetail.setPayment(plancodes[7]);
		orderDetail.setOrderSource(BaseStatusContant.COM_ORDER_FROM_ZUOXI+"");
		List<OrderDetail> orderList = this.velratroHotelOrderDetailWSService.findBy(orderDetail);
		if(orderList==null||orderList.isEmpty()){
			return ;
		}
		List<OrderDetail> list = new ArrayList<OrderDetail>();
		for(OrderDetail order:orderList){
			// createTime is turned into text and parsed as yyyyMMddHHmmss; only orders that
			// DateUtils.isSameDay accepts are kept.
			Date createDate = DateUtils.parseDate(order.getCreateTime()+"", "yyyyMMddHHmmss");
			boolean sameDay = DateUtils.isSameDay(createDate);
			if(sameDay){
				list.add(order);
			}
		}
		if(list==null||list.isEmpty()){
			return;
		}
		// The operator is written to the first matching order that has no booking record yet, and
		// the loop stops there, so at most one record is added.
		for(OrderDetail o:list){
			OrderBookRecord or = new OrderBookRecord();
			or.setOrderNo(o.getOrderNo());
			List<OrderBookRecord> recordList = this.velratroOrderBookRecordWSService.findBy(or);
			if(recordList==null||recordList.isEmpty()){
				this.addBookOperator(o.getOrderNo(), bookOperator);
				break;
			}
		}
		
	}
	
	/**
	 * Builds one booking record linking the order number to the operator's id, name and
	 * department, typed as a newHotel order.
	 */
	private void addBookOperator(String orderNo,BookOperator bookOperator) throws Exception{
		OrderBookRecord obr = new OrderBookRecord();
		obr.setOrderNo(orderNo);
		obr.setOperatId(bookOperator.getOperatorId());
		obr.setOperatName(bookOperator.getOperatorName());
		obr.setOperatDepId(bookOperator.getOperatorDepId());
		obr.setOperatDepName(bookOperator.getOperatorDepName());
		obr.setOrderType(Business.newHotel.toString());
		obr.setOperatType("1");
		this.velratroOrderBookRecordWSService.save(obr);
	}

	/**
	 * Optional injection: without a CrmEmployeeService bean the field stays null, and the employee
	 * lookups that use it fail when reached.
	 */
	@Autowired(required=false)
	public void setCrmEmployeeService(CrmEmployeeService crmEmployeeService) {
		this.crmEmployeeService = crmEmployeeService;
	}
	@Autowired(required=false)
	public void setCrmCompanyService(CrmCompanyService crmCompanyService) {
		this.crmCompanyService = crmCompanyService;
	}
	@Autowired(required=false)
	public void setVelratroOrderBookRecordWSService(
			IVelratroOrderBookRecordWSService velratroOrderBookRecordWSService) {
		this.velratroOrderBookRecordWSService = velratroOrderBookRecordWSService;
	}
	@Autowired(required=false)
	public void setVelratroHotelOrderDetailWSService(
			IVelratroHotelOrderDetailWSService velratroHotelOrderDetailWSService) {
		this.velratroHotelOrderDetailWSService = velratroHotelOrderDetailWSService;
	}

	
}
