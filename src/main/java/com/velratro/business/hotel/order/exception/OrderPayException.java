/*
 * Checked exception for order payment failures; its four constructors mirror Exception's, with the
 * cause placed before the message.
 */
package com.velratro.business.hotel.order.exception;

/**
 * 支付异常
 * 
 *
 */
public class OrderPayException extends Exception {
	private static final long serialVersionUID = 5745617838781270075L;

	public OrderPayException() {
		super();
	}

	public OrderPayException(String msg) {
		super(msg);
	}

	public OrderPayException(Throwable ex) {
		super(ex);
	}

	public OrderPayException(Throwable ex, String msg) {
		super(msg, ex);
	}
}
