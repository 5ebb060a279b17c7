package com.cyvolio.thundercore.util;

import java.math.BigDecimal;

public class CommonUtil {

	/**
	 * A new instance of the named class, made with its no-argument constructor.
	 */
	public static Object getClass(String className) throws Exception {
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}

	/**
	 * Yuan to fen, exactly: "1.5" gives "150". An amount finer than one fen throws.
	 */
	public static String Yuan2Fen(String yuan) {
		return new BigDecimal(yuan).movePointRight(2).setScale(0).toPlainString();
	}

	/**
	 * Fen to yuan with two decimals: "2560" gives "25.60".
	 */
	public static String Fen2Yuan(String fen) {
		return new BigDecimal(fen).movePointLeft(2).setScale(2).toPlainString();
	}
}
