/*
 * Checked exception for the manual order flow; confirm in the manual order business throws it when
 * a required price is null.
 */
package com.velratro.business.hotel.order.exception;

/**
 * 手工产单异常
 * 
 *
 */
public class ManualOrderException extends Exception {
	private static final long serialVersionUID = -3739775582441173651L;

	public ManualOrderException() {
		super();
	}

	public ManualOrderException(String msg) {
		super(msg);
	}

	public ManualOrderException(Throwable ex) {
		super(ex);
	}

	public ManualOrderException(Throwable ex, String msg) {
		super(msg, ex);
	}
}
