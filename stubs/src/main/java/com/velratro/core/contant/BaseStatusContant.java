// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.contant;

public class BaseStatusContant {

	/** 待审批 */
	public static final int COM_APPROVE_STATUS = 0;
	/** 审批通过 */
	public static final int COM_APPROVE_STATUS_SUCCESS = 1;
	/** 审批驳回 */
	public static final int COM_APPROVE_STATUS_FAIL = 2;
	/** 无需审批 */
	public static final int COM_APPROVE_STATUS_NO = 3;

	/** 已支付 (0 is unpaid) */
	public static final int COM_PAY_STATUS_SUCCESS = 1;

	/** 坐席下单 */
	public static final int COM_ORDER_FROM_ZUOXI = 2;
}
