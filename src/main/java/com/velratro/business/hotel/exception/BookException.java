/*
 * Checked exception for booking failures. Its constructors take no detail, a message, a cause, or
 * both; the last passes the message first.
 */
package com.velratro.business.hotel.exception;

/**
 * 订单异常
 *
 */
public class BookException extends Exception {

    private static final long serialVersionUID = 5745617838781270075L;

    public BookException() {
        super();
    }

    public BookException(String message) {
        super(message);
    }

    public BookException(Throwable e) {
        super(e);
    }

    public BookException(Throwable e, String message) {
        super(message, e);
    }
}
