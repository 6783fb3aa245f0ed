package com.velratro.business.pay.order;

import com.velratro.business.pay.order.model.PrePayReq;
import com.velratro.core.utils.VelratroResult;

/**
 * 订单预付款业务接口
 */
public interface PrepayOrderBusiness {

	
	/**
	 *  支付订单
	 */
	public VelratroResult payOrderTrade(PrePayReq prePayReq) throws Exception;
	
	/**
	 * 退款订单
	 */
	public VelratroResult TuiOrderTrade(PrePayReq prePayReq) throws Exception;
	
	/**
	 * 检查预付费账户是否足够
	 * @param custmoerNo 客户号
	 * @param PayMoney 订单金额
	 * @return 返回200正常，否则，无法扣款
	 */
	public VelratroResult checkPrePayAccount(String custmoerNo,Double PayMoney);
	
	/**
	 * 订单（机票类型）完成后修改交易流水表交易备注为出票信息
	 * @param orderno 订单编号
	 * @param type 订单类型（如：airtp等）
	 */
	public void completeTradeBusiness(String orderno,String type);
}
