/*
 * Keeps the systime, xunlei and test elements of an echotime reply as text; parse needs all three,
 * since dom4j returns null for a missing element.
 */
package com.cyvolio.thundercore.client.response;

import org.dom4j.Element;

public class EchotimeResponse extends AbstractResponse {

	private String systime;

	private String xunlei;

	private String test;

	public String getSystime() {
		return systime;
	}

	public String getXunlei() {
		return xunlei;
	}

	public String getTest() {
		return test;
	}

	@Override
	protected void parse(Element root) {
		this.systime = root.element("systime").getText();
		this.xunlei = root.element("xunlei").getText();
		this.test = root.element("test").getText();
	}

}
