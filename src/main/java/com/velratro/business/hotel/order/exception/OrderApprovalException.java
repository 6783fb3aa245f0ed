/*
 * Checked exception for order approval failures; the two-argument constructor takes the cause
 * first but hands the message to Exception first.
 */
package com.velratro.business.hotel.order.exception;

/**
 * 审批异常
 * 
 *
 */
public class OrderApprovalException extends Exception {
	private static final long serialVersionUID = 4839879846453131L;

	public OrderApprovalException() {
		super();
	}

	public OrderApprovalException(String msg) {
		super(msg);
	}

	public OrderApprovalException(Throwable ex) {
		super(ex);
	}

	public OrderApprovalException(Throwable ex, String msg) {
		super(msg, ex);
	}
}
