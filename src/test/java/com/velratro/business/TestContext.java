/*
 * Builds one Spring context that scans com.velratro the first time a test asks for it, then shares
 * that context and its beans with every test. Data that one test saves is therefore visible to the
 * tests that run after it.
 */
package com.velratro.business;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** The Spring context as a host starts it, shared by the tests. */
public final class TestContext {
	private static AnnotationConfigApplicationContext context;

	private TestContext() {
	}

	/**
	 * The method is synchronized so that two tests starting at the same moment cannot each build a
	 * context; the null check alone would race.
	 */
	public static synchronized AnnotationConfigApplicationContext get() {
		if (context == null) {
			context = new AnnotationConfigApplicationContext("com.velratro");
		}
		return context;
	}

	public static <T> T bean(Class<T> type) {
		return get().getBean(type);
	}

	public static <T> T bean(String name, Class<T> type) {
		return get().getBean(name, type);
	}
}
