// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.number;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic on doubles (via BigDecimal of their decimal text). */
public class Numbers {

	private static final int DEFAULT_DIV_SCALE = 10;

	public static double add(double v1, double v2) {
		return bd(v1).add(bd(v2)).doubleValue();
	}

	public static double sub(double v1, double v2) {
		return bd(v1).subtract(bd(v2)).doubleValue();
	}

	/** v1 multiplied by every element of vs. */
	public static double mul(double v1, double... vs) {
		BigDecimal result = bd(v1);
		for (double v : vs) {
			result = result.multiply(bd(v));
		}
		return result.doubleValue();
	}

	public static double div(double v1, double v2) {
		return div(v1, v2, DEFAULT_DIV_SCALE);
	}

	/** v1 / v2 rounded half-up to scale decimals. */
	public static double div(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("scale must be >= 0");
		}
		return bd(v1).divide(bd(v2), scale, RoundingMode.HALF_UP).doubleValue();
	}

	/** v rounded half-up to scale decimals. */
	public static double round(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("scale must be >= 0");
		}
		return bd(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}

	private static BigDecimal bd(double v) {
		return BigDecimal.valueOf(v);
	}
}
