/*
 * Charges or refunds an order against a customer's prepay account, checks whether an amount fits
 * the account, and writes a ticket summary onto the matching trade record. payOrderTrade and
 * TuiOrderTrade both delegate to dealOrderTrade with business code "3" (deduct) or "2" (refund).
 * dealOrderTrade looks up the PREPAY merchant and the customer's account, builds a signed
 * PrepayDeductReq and maps a service status of "00000" to result code 200 and anything else to
 * 300. completeTradeBusiness builds a PNR, route and passenger text for the types "air", "airgq"
 * and "airtp" and stores it as the remark of the first trade record found for the order number.
 */
package com.velratro.business.pay.order.impl;

import com.velratro.air.api.AirGaiQianService;
import com.velratro.air.api.AirOrderService;
import com.velratro.air.api.AirTuiPiaoService;
import com.velratro.air.entity.AirGaiqian;
import com.velratro.air.entity.AirGaiqianPassenger;
import com.velratro.air.entity.AirGaiqianRoute;
import com.velratro.air.entity.AirOrder;
import com.velratro.air.entity.AirOrderPassenger;
import com.velratro.air.entity.AirOrderRoute;
import com.velratro.air.entity.AirOrderRoutePass;
import com.velratro.air.entity.AirTuipiao;
import com.velratro.air.entity.AirTuipiaoPassenger;
import com.velratro.business.pay.order.PrepayOrderBusiness;
import com.velratro.business.pay.order.model.PrePayReq;
import com.velratro.core.string.StringUtils;
import com.velratro.core.utils.VelratroResult;
import com.velratro.core.utils.JsonMapper;
import com.velratro.pay.api.IPayMerchantWSService;
import com.velratro.pay.api.IPrepayAccountWSService;
import com.velratro.pay.api.IPrepayTradeRecordWSService;
import com.velratro.pay.dto.req.PrepayDeductReq;
import com.velratro.pay.dto.res.PrepayAccountRes;
import com.velratro.pay.orm.crm.entity.PayMerchant;
import com.velratro.pay.orm.crm.entity.PrepayAccount;
import com.velratro.pay.orm.order.entity.PrepayTradeRecord;
import com.velratro.pay.signature.PayDigestUtil;

import java.math.BigDecimal;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("prepayOrderBusiness")
public class PrepayOrderBusinessImpl implements PrepayOrderBusiness{

	/**
	 * Shared static mapper used only to serialize the account service response for the log.
	 */
	private final static JsonMapper jsonMapper = JsonMapper.nonNullMapper();
	private static Logger LOGGER = LogManager.getLogger(PrepayOrderBusinessImpl.class);
    /**
     * With required=false a missing bean leaves this field null. dealOrderTrade then throws
     * NullPointerException, while checkPrePayAccount catches it and returns code 300.
     */
    @Autowired(required =false)
	IPrepayAccountWSService prepayAccountWSService;
    
    @Autowired(required =false)
    IPayMerchantWSService payMerchantWSService;
    
    @Autowired(required =false)
    IPrepayTradeRecordWSService tradeRecordWSService;


    




    
	
	/**
	 * These three services are injected through the setters at the end of the class, not by field
	 * injection.
	 */
	private AirOrderService airOrderService;
	private AirGaiQianService airGaiQianService;
	private AirTuiPiaoService airTuiPiaoService;

	
	
	/**
	 * Public but not declared in the interface. The merchant lookup runs before the account
	 * lookup. The account is only checked for existence, since the request carries customerNo
	 * itself. Any business code other than "3" or "2" makes no service call, so the method ends
	 * with the unknown-error result.
	 */
	public VelratroResult dealOrderTrade(String orderType, String customerNo, String serverNo, String business, 
			String orderNo,Double totalPrice, Long opUserId, String username, String opDeptName, Long deptId) throws Exception {
		
		//获取支付商户号
		PayMerchant payMerchant=payMerchantWSService.findByChannel("PREPAY");
		if(payMerchant==null){
			return VelratroResult.build(300,"没有发现预付渠道");
		}
		
		
		PrepayAccount prepayAccount=prepayAccountWSService.findByCustomerNo(customerNo);
		if(prepayAccount==null){
			return VelratroResult.build(300,"该公司未开通预付款账户");
		}
		
		//构建请求参数
    	PrepayDeductReq payRequest = buildPayRequest(orderType,customerNo,orderNo,serverNo,totalPrice,payMerchant,opUserId, username, opDeptName, deptId);
		
		// Stays null when business matches neither branch, which leads to the final 300 result.
		PrepayAccountRes prepayAccountRes = null;
		
		LOGGER.info("dealOrderTrade request:{}",payRequest);
		
		
		//订单支出
		if(business.equals("3")){

			// With no operator id and a blank user name the request goes to the automatic
			// deduction; if either one is present it takes the manual path. The operator fields
			// are only filled in buildPayRequest when both are present, so a call with just one of
			// them reaches the manual path without operator data.
			if(opUserId==null && StringUtils.isBlank(username)){
				prepayAccountRes = prepayAccountWSService.prepayDeductMoneyBusiness(payRequest);
			}else{
				prepayAccountRes = prepayAccountWSService.prepayDeductMoneyBusinessManual(payRequest);
			}
			
			
		}else if(business.equals("2")){
			//订单退款
			if(opUserId==null && StringUtils.isBlank(username)){
				prepayAccountRes = prepayAccountWSService.prepayReturnMoneyBusiess(payRequest);
			}else{
				prepayAccountRes = prepayAccountWSService.prepayReturnMoneyManual(payRequest);
			}
		}
		
		LOGGER.info("payOrderTrade result:{}",jsonMapper.toJson(prepayAccountRes));
		
		//判断是否支付成功
		if(prepayAccountRes!=null){
			// The constant is on the left, so a null status falls to the else branch instead of
			// throwing. Deduction and refund both return the same success message.
			if("00000".equals(prepayAccountRes.getStatus())){
				return VelratroResult.build(200,"支付成功,请出票");
			}else{
				return VelratroResult.build(300, prepayAccountRes.getMsg());
			}
		}
		
		return  VelratroResult.build(300,"发生未知的异常");
	}
	
	
	
	/**
	 * Every field must be set before getSign is called, because the signature is computed over the
	 * request as it stands at that moment. A field set after signing is not covered by the
	 * signature.
	 */
	private PrepayDeductReq buildPayRequest(String orderType, String customerNo, String orderNo,String serverNo,
			Double totalPrice, PayMerchant payMerchant,Long opUserId, String username, String opDeptName, Long deptId) throws Exception{
		PrepayDeductReq accountReq = new PrepayDeductReq();
		accountReq.setCustomerNo(customerNo);
		accountReq.setMerchantNo(payMerchant.getMerchantNo());
		accountReq.setPrice(totalPrice);
		accountReq.setPayChannel("PREPAY");
		accountReq.setBusinessNo(orderNo);
		accountReq.setServerNo(serverNo);
		accountReq.setBusinessType(orderType);
		//如果参数有操作人员数据，设置到请求实体类
		if(opUserId!=null && StringUtils.isNotBlank(username)){
			// Long plus "" gives the decimal text, so 42 becomes "42". A null deptId concatenates
			// as the text "null".
			accountReq.setOperationId(opUserId+"");
			accountReq.setOperationName(username);
			accountReq.setOperationDepName(opDeptName);
			accountReq.setOperationDepId(deptId+"");
		}
		String sign = PayDigestUtil.getSign(accountReq, payMerchant.getReqKey());
		
		accountReq.setPaySign(sign);
		return accountReq;
	}

	
	
    /* 
     * 支付订单
     */
	@Override
	public VelratroResult payOrderTrade(PrePayReq prePayReq) throws Exception{
		// serverNo is read as a field directly, while the other values come through getters.
		return dealOrderTrade(prePayReq.getOrderType(),prePayReq.getCustomerNo(),prePayReq.serverNo,"3",prePayReq.getOrderNo(),prePayReq.getTotalPrice(),prePayReq.getUserid(),prePayReq.getOpUserName(),prePayReq.getOpUserDep(),prePayReq.getOpUserDeptId());
	}
	
	
	/* 
     * 退单订单
     */
	@Override
	public VelratroResult TuiOrderTrade(PrePayReq prePayReq) throws Exception {
		return dealOrderTrade(prePayReq.getOrderType(),prePayReq.getCustomerNo(),prePayReq.serverNo,"2",prePayReq.getOrderNo(),prePayReq.getTotalPrice(),prePayReq.getUserid(),prePayReq.getOpUserName(),prePayReq.getOpUserDep(),prePayReq.getOpUserDeptId());
	}
	
	


	/* 
	 * 检查预付费账户是否足够
	 */
	@Override
	public VelratroResult checkPrePayAccount(String custmoerNo,Double PayMoney){
		// Any exception here, including a null PayMoney or a null account total, is logged and
		// turned into code 300.
		try{
		//获取支付商户号
			PayMerchant payMerchant=payMerchantWSService.findByChannel("PREPAY");
			if(payMerchant==null){
				return VelratroResult.build(300,"未获取到预存款账户");
			}
			
			
			PrepayAccount prepayAccount=prepayAccountWSService.findByCustomerNo(custmoerNo);
			if(prepayAccount==null){
				return VelratroResult.build(300,"预存款账户不存在或者冻结");
			}
			
			// Going through toString keeps the Double's short decimal form, so 0.1 becomes exactly
			// 0.1 rather than the binary expansion that new BigDecimal(double) would give.
			BigDecimal payAmount=new BigDecimal(PayMoney.toString());
			BigDecimal balance=new BigDecimal(prepayAccount.getTotalPrice().toString());
			//如果预付款订单金额大于账户余额，报错
			if(payAmount.compareTo(balance) == 1){
				return VelratroResult.build(300,"预付款账户余额不足");
			}
			
		}catch (Exception e) {
			LOGGER.error("",e);
			return VelratroResult.build(300,"预付款账户校验异常");
		}
		return VelratroResult.build(200,"账户正常");
	}

	@Override
	public void completeTradeBusiness(String orderno, String type) {
		// Remains null when the lookup finds nothing or throws. The order details are still loaded
		// and the text is still built, but no remark is written.
		PrepayTradeRecord tradeRecord = null;
		//修改交易流水表数据，拼接出票PNR·行程·出行人等信息
		StringBuilder sb = new StringBuilder("PNR：");
		try {
			List<PrepayTradeRecord> tradeList=tradeRecordWSService.findByTradeNo(orderno);
			// Only the first record is used. A null list would throw inside the try and be logged
			// like any other lookup failure.
			if(!tradeList.isEmpty()){
				tradeRecord=tradeList.get(0);
			}
		}catch (Exception e) {
			LOGGER.error("tradeRecordWSService save",e);
		}

		// A null type throws NullPointerException. Unknown types fall to default and change
		// nothing.
		switch (type) {
		case "air":
			//根据不同类型的订单去获取订单信息
			AirOrder order=airOrderService.getOrderByorderNo(orderno);
			sb.append(order.getPnr()+"，航班号：");
			// Only the first route is described. An empty route list throws
			// IndexOutOfBoundsException, which is not caught.
			AirOrderRoute orderRoute=order.getRoutes().get(0);
			sb.append(orderRoute.getAirline()+"，行程："+orderRoute.getOrgname()+"-"+orderRoute.getArriname()+"，出行人：");
			List<AirOrderPassenger> passengerList=order.getPassengers();
			List<AirOrderRoutePass> routePass=order.getRoutePass();
			int index = 0;
			// Each passenger gets the ticket number of its first matching route-pass entry. For
			// example, passenger A (id 1) with entries T1 and T2 and passenger B (id 2) with T3
			// yield "A-T1、B-T3". Passengers with no match are skipped, and index counts only
			// appended names, so the separator stays correct.
			for(AirOrderPassenger pa:passengerList){
				//每位乘客只取第一条匹配的行程票号
				for(AirOrderRoutePass routepa:routePass){
					// Comparing longValue avoids reference equality on boxed Long values.
					if(pa.getId().longValue() == routepa.getPassid().longValue()){
						if(index==0){
							sb.append(pa.getName()+"-"+routepa.getPiaohao());//票号也得加
						}else{
							sb.append("、"+pa.getName()+"-"+routepa.getPiaohao());
						}
						index++;
						break;
					}
				}
			}
			if(tradeRecord==null){
				LOGGER.warn("");
				return;
			}
			tradeRecord.setRemark(sb.toString());
			// An update failure is only logged, and the method still returns normally.
			try {
				tradeRecordWSService.update(tradeRecord);
			}catch (Exception e) {
				LOGGER.error("tradeRecordWSService save",e);
			}
			break;
		case "airgq":
			//根据不同类型的订单去获取订单信息
			AirGaiqian gaiqian =airGaiQianService.getGaiqianByGqOrderNo(orderno);
			sb.append(gaiqian.getPnr()+"，航班号：");
			AirGaiqianRoute airGaiqianRoute=gaiqian.getRoutes().get(0);
			sb.append(airGaiqianRoute.getAirline()+"，行程："+airGaiqianRoute.getOrgname()+"-"+airGaiqianRoute.getArriname()+"，出行人：");

			List<AirGaiqianPassenger> passengers=gaiqian.getPassengers();
			int index2 = 0;
			// Change orders carry the ticket number on the passenger itself, so no route-pass
			// matching is done.
			for(AirGaiqianPassenger gqp:passengers){
				if(index2==0){
					sb.append(gqp.getName()+"-"+gqp.getPiaohao());//票号也得加
				}else{
					sb.append("、"+gqp.getName()+"-"+gqp.getPiaohao());
				}
				index2++;
			}
			if(tradeRecord==null){
				LOGGER.warn("");
				return;
			}
			tradeRecord.setRemark(sb.toString());
			try {
				tradeRecordWSService.update(tradeRecord);
			}catch (Exception e) {
				LOGGER.error("tradeRecordWSService save",e);
			}
			break;
		case "airtp":
			//根据不同类型的订单去获取订单信息
			AirTuipiao tuipiao =airTuiPiaoService.getTuipiaoByTpOrderNo(orderno);
			// PNR, route and ticket numbers come from the original order named by getOldorderno.
			// Refund passengers are matched to it by passid.
			AirOrder airOrder = airOrderService.getOrderByorderNo(tuipiao.getOldorderno());
			sb.append(airOrder.getPnr()+"，航班号：");
			AirOrderRoute airOrderRoute=airOrder.getRoutes().get(0);
			sb.append(airOrderRoute.getAirline()+"，行程："+airOrderRoute.getOrgname()+"-"+airOrderRoute.getArriname()+"，出行人：");
			List<AirTuipiaoPassenger> list=tuipiao.getTuipiaoPassengers();
			List<AirOrderRoutePass> routepa=airOrder.getRoutePass();
			int index3 = 0;
			for(AirTuipiaoPassenger tui:list){
				//每位退票乘客只取第一条匹配的行程票号
				for(AirOrderRoutePass pas:routepa){
					if(tui.getPassid().longValue() == pas.getPassid().longValue()){
						if(index3==0){
							sb.append(tui.getName()+"-"+pas.getPiaohao());//票号也得加
						}else{
							sb.append("、"+tui.getName()+"-"+pas.getPiaohao());
						}
						index3++;
						break;
					}
				}
			}
			if(tradeRecord==null){
				LOGGER.warn("");
				return;
			}
			tradeRecord.setRemark(sb.toString());
			try {
				tradeRecordWSService.update(tradeRecord);
			}catch (Exception e) {
				LOGGER.error("tradeRecordWSService save",e);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Only this setter is optional. The other two use the default required=true, so the
	 * application context fails to start if those beans are absent.
	 */
	@Autowired(required = false)
	public void setAirOrderService(AirOrderService airOrderService) {
		this.airOrderService = airOrderService;
	}
	
	@Autowired
	public void setAirGaiQianService(AirGaiQianService airGaiQianService) {
		this.airGaiQianService = airGaiQianService;
	}
	
	@Autowired
	public void setAirTuiPiaoService(AirTuiPiaoService airTuiPiaoService) {
		this.airTuiPiaoService = airTuiPiaoService;
	}
}
