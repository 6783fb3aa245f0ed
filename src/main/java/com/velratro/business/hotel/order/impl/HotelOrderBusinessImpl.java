/*
 * Turns hotel order requests from the web layer into calls on three remote order services and
 * shapes their replies into maps, pages or response objects for views. Listing and detail queries
 * fill in defaults, then add derived values such as nights, the average nightly rate and approvals
 * grouped by level. Cancel, approval and pay requests are checked locally first and then
 * forwarded. paySkip builds and signs a BookModel for ELONG orders, and doPay later rebuilds the
 * payment amount from that signature. The only state shared across calls is the injected services
 * and a static JSON mapper.
 */
package com.velratro.business.hotel.order.impl;

import com.velratro.business.common.BaseUtils;
import com.velratro.business.hotel.BookModelSignature;
import com.velratro.business.hotel.model.BookModel;
import com.velratro.business.hotel.order.IHotelOrderBusiness;
import com.velratro.business.hotel.order.exception.OrderApprovalException;
import com.velratro.business.hotel.order.exception.OrderCancelException;
import com.velratro.business.hotel.order.exception.OrderPayException;
import com.velratro.business.hotel.order.model.QueryOrderModel;
import com.velratro.common.page.Page;
import com.velratro.constants.hotel.Channel;
import com.velratro.constants.hotel.ChannelName;
import com.velratro.constants.hotel.PaymentType;
import com.velratro.constants.order.OrderStatus;
import com.velratro.core.contant.BaseStatusContant;
import com.velratro.core.number.Numbers;
import com.velratro.core.utils.DateUtils;
import com.velratro.core.utils.JsonMapper;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.hotel.order.api.dto.order.CancelOrderDTO;
import com.velratro.hotel.order.api.dto.order.OrderCreditcardDTO;
import com.velratro.hotel.order.api.dto.req.CancelOrderReq;
import com.velratro.hotel.order.api.dto.req.CreditCardReq;
import com.velratro.hotel.order.api.dto.req.OrderPayReq;
import com.velratro.hotel.order.api.dto.req.QueryOrderReq;
import com.velratro.hotel.order.api.dto.res.CancelOrderRes;
import com.velratro.hotel.order.api.dto.res.OrderApproOperationRes;
import com.velratro.hotel.order.api.dto.res.OrderPayRes;
import com.velratro.hotel.order.api.dto.res.PltOrderDetailRes;
import com.velratro.hotel.order.api.ws.IVelratroHotelOrderDetailWSService;
import com.velratro.hotel.order.api.ws.IVelratroHotelOrderWSService;
import com.velratro.hotel.order.api.ws.IVelratroOrderCancelApplyWSService;
import com.velratro.hotel.orm.order.entity.OrderApproval;
import com.velratro.hotel.orm.order.entity.OrderAuxiliary;
import com.velratro.hotel.orm.order.entity.OrderCancelApply;
import com.velratro.hotel.orm.order.entity.OrderCustomer;
import com.velratro.hotel.orm.order.entity.OrderDetail;
import com.velratro.hotel.orm.order.entity.OrderNightlyRate;
import com.velratro.message.util.HotelSendQueuMessageUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("hotelOrderBusiness")
public class HotelOrderBusinessImpl implements  IHotelOrderBusiness{

	/**
	 * Shared, stateless mapper used by sendNotic to serialize the order detail sent as a queue
	 * message.
	 */
	private  static  final JsonMapper JSON=JsonMapper.nonNullMapper();
	
	/**
	 * The three service fields are set by the optional setters below; if no bean exists, a field
	 * stays null.
	 */
	private IVelratroHotelOrderWSService velratroHotelOrderWSService;
	private IVelratroHotelOrderDetailWSService velratroHotelOrderDetailWSService;
	private IVelratroOrderCancelApplyWSService velratroOrderCancelApplyWSService;
	
	
	/**
	 * Returns the query model with its defaults filled in, so the view can show the effective
	 * filters next to the result page and channel names.
	 */
	@Override
	public Map<String, Object> list(QueryOrderModel queryModel) throws Exception {
		Map<String, Object> map=new HashMap<String,Object>();
		
		Page<OrderDetail> page=new Page<OrderDetail>();
		// Missing paging falls back to page 1 with 15 rows; unlike the approval queries, an
		// explicit 0 is passed through unchanged.
		page.setIndex(queryModel.getIndex()==null?1:queryModel.getIndex());
		page.setSize(queryModel.getSize()==null?15:queryModel.getSize());
		
		QueryOrderReq queryOrderReq=transformQueryParam(queryModel);//转移实体
		page=velratroHotelOrderDetailWSService.findPageByParam(page, queryOrderReq);
		
		map.put("queryModel", queryModel);
		map.put("page", page);
		map.put("hotelChannel", ChannelName.hotelChannel());
		
		return map;
	}

	/**
	 * Mutates the caller's model: if any of dataType, startTime or endTime is blank, all three are
	 * replaced, not just the missing one.
	 */
	private QueryOrderReq transformQueryParam(QueryOrderModel queryModel) {
		if(StringUtils.isBlank(queryModel.getDataType()) ||StringUtils.isBlank(queryModel.getStartTime())||StringUtils.isBlank(queryModel.getEndTime()) ){
			// Default window is by booking date, from three months before today to tomorrow, both
			// as yyyy-MM-dd strings.
			queryModel.setDataType("book");
			queryModel.setStartTime(DateUtils.toString(DateUtils.changeTime(new Date(),"MONTH",-3),"yyyy-MM-dd"));
			queryModel.setEndTime(DateUtils.toString(DateUtils.changeTime(new Date(),"DAY",1),"yyyy-MM-dd"));
		}
		QueryOrderReq queryOrderReq=new QueryOrderReq();
		
		// Copies the matching flat properties first; auxiliary and customers are then rebuilt as
		// fresh entity objects.
		BeanUtils.copyProperties(queryModel, queryOrderReq);
		
		if(queryModel.getAuxiliary()!=null){
			OrderAuxiliary auxiliary=new OrderAuxiliary();
			BeanUtils.copyProperties(queryModel.getAuxiliary(), auxiliary);
			queryOrderReq.setAuxiliary(auxiliary);
		}
		
		// Only the first customer is used as a filter; any further entries in the list are
		// ignored.
		if(queryModel.getCustomers()!=null && !queryModel.getCustomers().isEmpty()){
			List<OrderCustomer> customerList=new ArrayList<OrderCustomer>();
			OrderCustomer customerModel=queryModel.getCustomers().get(0);
			OrderCustomer customer=new OrderCustomer();
			BeanUtils.copyProperties(customerModel, customer);
			customerList.add(customer);
			
			queryOrderReq.setCustomers(customerList);
		}
		
		// Two order types become extra filters: "face-wpay" means unpaid with Personage balance
		// type, and "admin-wpay" means unpaid prepay orders.
		if(StringUtils.isNotBlank(queryModel.getOrderType())){
			if("face-wpay".equals(queryModel.getOrderType())){
				queryOrderReq.setPayStatus(0);
				queryOrderReq.setBalanceType("Personage");
				
			}else if("admin-wpay".equals(queryOrderReq.getOrderType())){
				queryOrderReq.setPayStatus(0);
				queryOrderReq.setPayment(PaymentType.Prepay.toString());
			}
		}
		
		return queryOrderReq;
	}

	/**
	 * An unknown order number gives an empty map, so the view must handle every key being absent.
	 */
	@Override
	public Map<String, Object> detail(String orderNo) throws Exception {
		Map<String, Object> map=new HashMap<String,Object>();
		OrderDetail orderDetail=velratroHotelOrderDetailWSService.findByOrderNo(orderNo);
		if(orderDetail==null){
			return map;
		}
		
		// Nights stayed, from the yyyy-MM-dd check-in and check-out strings.
		Integer day=DateUtils.daysBetween(DateUtils.parseDate(orderDetail.getCheckIn(), "yyyy-MM-dd"),DateUtils.parseDate(orderDetail.getCheckOut(), "yyyy-MM-dd"));
		
		// Stays 1 when there are no approvals; approMap then stays null instead of becoming an
		// empty map.
		Integer maxLevel=1;//最大级别
		Map<Integer,List<OrderApproval>> approMap=null;
		if(orderDetail!=null && orderDetail.getApprovals()!=null && !orderDetail.getApprovals().isEmpty()){
			approMap=new HashMap<Integer,List<OrderApproval>>();// 审批人信息
			List<OrderApproval> approvals=orderDetail.getApprovals();//审批信息
			// Groups approvals by level and tracks the highest level seen, e.g. levels 1, 2, 2
			// give {1:[a], 2:[b, c]} and maxLevel 2.
			for(OrderApproval appro:approvals){
				Integer level=appro.getLevel();
				maxLevel=Math.max(maxLevel,level);
				
				List<OrderApproval> approList=approMap.get(level);
				if(approList==null){
					approList=new ArrayList<OrderApproval>();
				}
				
				approList.add(appro);
				
				approMap.put(level, approList);
			}
		}
		
		
		//平均每晚价格
		double nightlyRate=0;
		// Average sale price per night: rates of 300, 320 and 340 sum to 960 over 3 nights, giving
		// 320. With no rates it stays 0.
		List<OrderNightlyRate> nightlyRates=orderDetail.getNightlyRates();
		if(nightlyRates!=null && !nightlyRates.isEmpty()){
			Double totalSale=0.0;
			for(OrderNightlyRate rate:nightlyRates){
				totalSale=Numbers.add(totalSale, rate.getSale());
			}
			
			nightlyRate=Numbers.div(totalSale, nightlyRates.size(),0);
		}
		
		
		// The timestamps are stored as 14-digit numbers; they are turned into strings, parsed as
		// yyyyMMddHHmmss and reformatted for display.
		map.put("lastOptime", DateUtils.toString(DateUtils.parseDate(orderDetail.getLastOptime()+"", "yyyyMMddHHmmss"), "yyyy年MM月dd日 HH:mm"));
		map.put("createTime", DateUtils.toString(DateUtils.parseDate(orderDetail.getCreateTime()+"", "yyyyMMddHHmmss"), "yyyy年MM月dd日 HH:mm"));
		
		map.put("nightlyRate", nightlyRate);
		
		map.put("maxLevel", maxLevel);
		
		map.put("approMap", approMap);
		
		map.put("orderDetail", orderDetail);
		
		map.put("dayNum", day);
		
		map.put("hotelChannel", ChannelName.hotelChannel());
		
		//是否为bk企业
		this.companyType(map, orderDetail.getCustomerNo());
	
		return map;
	}

	/**
	 * comType is "1" when BaseUtils accepts the customer code, and an empty string otherwise, so
	 * the key is always present.
	 */
	private void companyType(Map<String, Object> map, String comCode) {
		String comType = "";
		if (BaseUtils.vaildateBKCompany(comCode)) {
			comType = "1";
		}
		map.put("comType", comType);
	}
	
	@Override
	public PltOrderDetailRes findPlatOrderDetail(String orderNo) throws Exception {
		return velratroHotelOrderWSService.findPltOrder(orderNo);
	}
	
	/**
	 * Both identifiers are required. The duplicate check runs before the remote cancel, so a
	 * second request never reaches the service.
	 */
	@Override
	public CancelOrderDTO cancelOrder(CancelOrderReq cancel) throws Exception {
		if(StringUtils.isBlank(cancel.getOrderNo())){
			throw new OrderCancelException("订单号为空");
		}
		if(StringUtils.isBlank(cancel.getCustomerNo())){
			throw new OrderCancelException("客户编码为空");
		}
		
		//判断是否重复取消
		this.isCancelOrder(cancel.getOrderNo());
		
		CancelOrderRes cancelOrder=velratroHotelOrderWSService.cancelOrder(cancel);
		// Only status "00000" returns the cancel data; any other status throws a plain Exception
		// carrying the service message.
		if("00000".equals(cancelOrder.getStatus())){
			return cancelOrder.getData();
		}else{
			throw new Exception(cancelOrder.getMsg());
		}
	}
	
	/**
	 * Any cancel application for this order with status 0 blocks a new one.
	 */
	private void isCancelOrder(String orderNo) throws Exception {
		OrderCancelApply oc=new OrderCancelApply();
		oc.setOrderNo(orderNo);
		oc.setStatus(0);
		
		//查询订单，判断是否重复取消
		List<OrderCancelApply> list=velratroOrderCancelApplyWSService.findBy(oc);
		if(list!=null && !list.isEmpty()){
			throw new OrderCancelException("已经提交取消申请，请勿重复提交");
		}
		
	}

	/**
	 * Validation runs before the defaults, so a negative or oversized page is rejected, while null
	 * or 0 becomes page 1 with 15 rows.
	 */
	@Override
	public Page<OrderDetail> getPendApprovalOrder(Integer index,Integer size,String empId) throws Exception {
		//校验参数
		this.volidateApprovalParam(index,size,empId);
		
		Page<OrderDetail> page=new Page<OrderDetail>();
		page.setIndex(index==null || index==0?1:index);
		page.setSize(size==null || size==0?15:size);
		
		page=velratroHotelOrderDetailWSService.findPagePendApprovalOrder(page, empId);
		
		return page;
	}

	/**
	 * Same paging rules as the pending query; the approver id comes from the request object.
	 */
	@Override
	public Page<OrderDetail> getAlreadyApprovalOrder(Integer index,Integer size, QueryOrderReq queryOrderReq) throws Exception {
		//校验参数
		this.volidateApprovalParam(index,size,queryOrderReq.getApprovalUserId());
		
		Page<OrderDetail> page=new Page<OrderDetail>();
		page.setIndex( index==null || index==0?1:index);
		page.setSize((size==null) || size==0?15:size);
		
		page=velratroHotelOrderDetailWSService.findPageAlreadyApprovalOrder(page, queryOrderReq);
		
		return page;
	}

	/**
	 * Example: size 60 throws, size 0 passes and later becomes 15, and index -1 throws.
	 */
	private void volidateApprovalParam(Integer index, Integer size,String empId) throws OrderApprovalException {
		if(StringUtils.isBlank(empId)){
			throw new OrderApprovalException("审批人员工id不能为空");
		}
		
		if((index!=null && index<0) || (size!=null && size<0)){
			throw new OrderApprovalException("请输入正确格式的当前页面和每页数据大小");
		}
		if(size!=null && size>50){
			throw new OrderApprovalException("每页数据不能大于50条");
		}
		
	}
	
	
	@Override
	public OrderApproOperationRes hotelOrderApproval(String orderNo,String appEmpid, String status, String remark, String approvalType) throws Exception {
		if(StringUtils.isBlank(orderNo)){
			throw new OrderApprovalException("订单号为空");
		}
		if(StringUtils.isBlank(appEmpid)){
			throw new OrderApprovalException("审批人员工id为空");
		}
		if(StringUtils.isBlank(status)){
			throw new OrderApprovalException("审批状态为空");
		}
		// The status must equal the string form of one of the two approval constants; anything
		// else is rejected before the remote call.
		if(!(BaseStatusContant.COM_APPROVE_STATUS_SUCCESS+"").equals(status) && !(BaseStatusContant.COM_APPROVE_STATUS_FAIL+"").equals(status)){
			throw new OrderApprovalException("审批状态取值错误");
		}
		
		
		OrderApproOperationRes approOperation=velratroHotelOrderWSService.approvalOrder(orderNo, appEmpid, status, remark, approvalType);
		
		// Success means a response with non-null data; a null response gives a message with an
		// empty suffix.
		if(approOperation!=null && approOperation.getData()!=null){
			return approOperation;
		}else{
			throw new OrderApprovalException("审批失败，"+(approOperation==null?"":approOperation.getMsg()));
		}
		
	}

	/**
	 * Only orders waiting for confirmation or payment, and not already paid, get past the checks.
	 * Only ELONG orders get their map filled; for other platforms an empty map is returned.
	 */
	@Override
	public Map<String, Object> paySkip(String orderNo) throws Exception {
		Map<String, Object> map=new HashMap<String,Object>();
		
		//根据订单号查询订单信息
		OrderDetail order=velratroHotelOrderDetailWSService.findOnlyDetail(orderNo);
		
		if(order==null){
			throw new OrderPayException("缺少订单信息");
		}
		if(!OrderStatus.WAIT_CONFIRM.toString().equals(order.getOrderStatus()) && !OrderStatus.WAIT_PAY.toString().equals(order.getOrderStatus())){
			throw new OrderPayException("当前订单状态不支持支付");
		}
		
		//判断订单是否已支付
		if(order.getPayStatus()!=null && BaseStatusContant.COM_PAY_STATUS_SUCCESS==order.getPayStatus()){
			throw new OrderPayException("订单已支付，无需重复支付");
		}	
		
		//如果为艺龙渠道的，就需要跳转到艺龙担保界面
		if(Channel.ELONG.toString().equals(order.getPlatform())){
			map.put("hotelName", order.getHotelName());
			map.put("roomName", order.getRoomName());
			map.put("orderNo", order.getOrderNo());
			map.put("guests", order.getGuests());
			
			BookModel bookModel=new BookModel();
			// The auxiliary refund rule goes into refundType and the refund description into
			// refundRule.
			if(order.getAuxiliary()!=null){
				bookModel.setRefundType(order.getAuxiliary().getRefundRule());
				bookModel.setRefundRule(order.getAuxiliary().getRefundDesc());
			}
			bookModel.setPlatform(order.getPlatform());
			bookModel.setRoomCount(order.getRoomCount());
			bookModel.setIsGuarantee(order.getIsGuarantee());
			bookModel.setGuaranteeRate(order.getGuarantee());
			bookModel.setCustOrderNo(orderNo);
			//总价
			if(order.getIsGuarantee()){//担保总价
				bookModel.setTotalRate(order.getGuarantee());
			}else{//销售总价
				bookModel.setTotalRate(order.getSalePrice());
			}
			
			//保证预订信息不被篡改
			bookModel.setSignature(BookModelSignature.encryptSign(bookModel));
			
			// totalPrice always shows the sale price, even when bookModel carries the guarantee
			// amount.
			map.put("totalPrice", order.getSalePrice());//总价
			map.put("bookModel", bookModel);//预订信息
			
			
			map.put("target", "pay");
			// target and url tell the caller to move on to the guarantee booking page.
			map.put("url", "/hotel/book/hotel-book-guarantee");
		}
		

		return map;
	}

	/**
	 * Returns null when book is null or has no signature, and no payment is attempted.
	 */
	@Override
	public OrderPayRes doPay(BookModel book,CrmEmployee employee) throws Exception {
		//发送请求类：OrderPayReq
		//返回结果类：OrderPayRes
		OrderPayRes payRes=null;
		if(book!=null && !StringUtils.isBlank(book.getSignature())){
			// The card data is read before copyProperties, so the submitted card is used and not
			// the signed model's copy.
			CreditCardReq cardReq = book.getCreditCard();
			
			
			BookModel model=BookModelSignature.decryptSign(book.getSignature(), BookModel.class);
			// Fields from the signed model overwrite the submitted ones except the listed
			// properties, so order number, amounts and platform come from what paySkip signed.
			BeanUtils.copyProperties(model, book,new String[]{"creditcard","customersModel","rates","approvedReqs","valueAdds","customers"});
			
			
			OrderPayReq req=new OrderPayReq();
			req.setOrderNo(book.getCustOrderNo());
			req.setOperate(employee.getId()+"");
			
			// A positive guarantee amount takes priority; e.g. guaranteeRate 0 and totalRate 500
			// charges 500.
			if(book.getGuaranteeRate()!=null && book.getGuaranteeRate()>0){
				req.setAmount(book.getGuaranteeRate());
			}else{
				req.setAmount(book.getTotalRate());
			}
			
			// Maps the submitted card fields onto the payment DTO and ties it to the same order
			// number as the request.
			OrderCreditcardDTO card=new OrderCreditcardDTO();
			card.setCardNo(cardReq.getIdNo());
			card.setCardType(cardReq.getIdType());
			card.setCvv(cardReq.getCvv());
			card.setExpYear(cardReq.getExpirationYear());
			card.setExpMonth(cardReq.getExpirationMonth());
			card.setHuname(cardReq.getHolderName());
			card.setNumber(cardReq.getNumber());
			card.setOrderNo(req.getOrderNo());
			
			req.setCreditcard(card);
			
			req.setPlatform(book.getPlatform());
			
			req.setOperateName(employee.getName());
			
			//调用支付
			 payRes=velratroHotelOrderWSService.orderPay(req);
			 
		}
		
		return payRes;
	}

	@Override
	public Boolean updateOrder(OrderDetail orderDetail) throws Exception {
		return velratroHotelOrderDetailWSService.updateOrder(orderDetail);
	}
	
	/**
	 * Returns true only when a message was sent: unknown types give false, and so does APRORESU
	 * when the approval status is neither success nor failure.
	 */
	@Override
	public Boolean sendNotic(String orderNo, String type) throws Exception {
		Boolean resulte=false;
	
		OrderDetail orderDetail=velratroHotelOrderDetailWSService.findByOrderNo(orderNo);
		
				if("CANCEL".equals(type)){
					HotelSendQueuMessageUtil.sendHotelCancelMessage(JSON.toJson(orderDetail));
					resulte=true;
				}else if("CONFIRM".equals(type)){
					HotelSendQueuMessageUtil.sendHotelConfirmMessage(JSON.toJson(orderDetail));
					resulte=true;
				}else if("APRORESU".equals(type)){
					// APRORESU picks the message by the stored approval status: pass on success,
					// vote on failure.
					if(orderDetail.getApproStatus()==BaseStatusContant.COM_APPROVE_STATUS_SUCCESS){
						HotelSendQueuMessageUtil.sendHotelApprovalPassMessage(JSON.toJson(orderDetail));
						resulte=true;
					}
					if(orderDetail.getApproStatus()==BaseStatusContant.COM_APPROVE_STATUS_FAIL){
						HotelSendQueuMessageUtil.sendHotelApprovalVoteMessage(JSON.toJson(orderDetail));
						resulte=true;
					}
				}else if("APROVAL".equals(type)){
					HotelSendQueuMessageUtil.sendHotelApprovalMessage(JSON.toJson(orderDetail));
					resulte=true;
				}
		
		return resulte;
	}
	
	/**
	 * required=false lets the context start without this service; calls that use it then hit a
	 * null field.
	 */
	@Autowired(required=false)
	public void setVelratroHotelOrderWSService(
			IVelratroHotelOrderWSService velratroHotelOrderWSService) {
		this.velratroHotelOrderWSService = velratroHotelOrderWSService;
	}

	@Autowired(required=false)
	public void setVelratroHotelOrderDetailWSService(
			IVelratroHotelOrderDetailWSService velratroHotelOrderDetailWSService) {
		this.velratroHotelOrderDetailWSService = velratroHotelOrderDetailWSService;
	}
	
	@Autowired(required=false)
	public void setVelratroOrderCancelApplyWSService(
			IVelratroOrderCancelApplyWSService velratroOrderCancelApplyWSService) {
		this.velratroOrderCancelApplyWSService = velratroOrderCancelApplyWSService;
	}

	
}
