/*
 * Checked exception for employee errors; its four constructors pass through to Exception, and the
 * two-argument form takes cause before message.
 */
package com.velratro.business.common.exception;

/**
 * 人员
 */
public class EmployeeException extends Exception {
	private static final long serialVersionUID = -1888551248948745020L;

	public EmployeeException() {
		super();
	}

	public EmployeeException(String msg) {
		super(msg);
	}

	public EmployeeException(Throwable cause) {
		super(cause);
	}

	public EmployeeException(Throwable cause, String msg) {
		super(msg, cause);
	}
}
