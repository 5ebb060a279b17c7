/*
 * Reply carrying a system time and two more text fields; for "00" its MAC source is rtnCode,
 * applyId, systime, xunlei, then test.
 */
package com.cyvolio.thundercore.server.response;

public class EchotimeResponse extends AbstractCommandResponse {
	private String systime;
	private String xunlei;
	/**
	 * Starts as an empty string, so unless it is set it adds nothing to the MAC source, while
	 * unset systime or xunlei each add "null".
	 */
	private String test="";
	
	public String getSystime() {
		return systime;
	}

	public void setSystime(String systime) {
		this.systime = systime;
	}

	public String getXunlei() {
		return xunlei;
	}

	public void setXunlei(String xunlei) {
		this.xunlei = xunlei;
	}

	public String getTest() {
		return test;
	}

	public void setTest(String test) {
		this.test = test;
	}

	@Override
	protected String getMacParams(StringBuilder builder) {
		return builder.append(this.systime).append(this.xunlei).append(this.test).toString();
	}
	
}
