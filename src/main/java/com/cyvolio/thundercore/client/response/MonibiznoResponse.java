/*
 * Keeps the result and remark of a monibizno reply as text; both elements must be present, or
 * parse throws a NullPointerException.
 */
package com.cyvolio.thundercore.client.response;

import org.dom4j.Element;

public class MonibiznoResponse extends AbstractResponse {

	private String result;

	private String remark;

	public String getResult() {
		return result;
	}

	public String getRemark() {
		return remark;
	}

	@Override
	protected void parse(Element root) {
		this.result = root.element("result").getText();
		this.remark = root.element("remark").getText();
	}

}
