package com.cyvolio.thundercore.util;

import java.math.BigDecimal;

public class Arith {

	/**
	 * Exact product of the two values' decimal forms: mul(25.6, 100.0) is 2560.0.
	 */
	public static double mul(double v1, double v2) {
		return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
	}
}
