/*
 * Checked exception for certificate errors, keeping Exception's message and cause forms, with
 * message-and-cause given in swapped order.
 */
package com.velratro.business.common.exception;

/**
 * 证件
 */
public class CertException extends Exception {
	private static final long serialVersionUID = 8653833760242450132L;

	public CertException() {
		super();
	}

	public CertException(String msg) {
		super(msg);
	}

	public CertException(Throwable cause) {
		super(cause);
	}

	public CertException(Throwable cause, String msg) {
		super(msg, cause);
	}
}
