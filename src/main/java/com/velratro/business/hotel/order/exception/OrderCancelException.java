/*
 * Checked exception for order cancellation failures; its four constructors mirror Exception's,
 * with the cause placed before the message.
 */
package com.velratro.business.hotel.order.exception;

/***
 * 取消订单异常
 * 
 *
 */
public class OrderCancelException extends Exception {
	private static final long serialVersionUID = 4831328546453131L;

	public OrderCancelException() {
		super();
	}

	public OrderCancelException(String msg) {
		super(msg);
	}

	public OrderCancelException(Throwable ex) {
		super(ex);
	}

	public OrderCancelException(Throwable ex, String msg) {
		super(msg, ex);
	}
}
