/*
 * Checked exception for order creation failures; its four constructors mirror Exception's, with
 * the cause placed before the message.
 */
package com.velratro.business.hotel.order.exception;

/**
 * 创建订单异常
 * 
 *
 */
public class OrderCreateException extends Exception {
	private static final long serialVersionUID = 5745617838781270075L;

	public OrderCreateException() {
		super();
	}

	public OrderCreateException(String msg) {
		super(msg);
	}

	public OrderCreateException(Throwable ex) {
		super(ex);
	}

	public OrderCreateException(Throwable ex, String msg) {
		super(msg, ex);
	}
}
