package com.cyvolio.thundercore.util;

/**
 * A refused transaction; its code is sent back as rtnCode.
 */
public class XLTransException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String code;

	public XLTransException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
