/*
 * Keeps the balanceDate text of a chguserstu reply; parse throws a NullPointerException when that
 * element is missing.
 */
package com.cyvolio.thundercore.client.response;

import org.dom4j.Element;

public class ChguserstuResponse extends AbstractResponse {

	private String balanceDate;

	public String getBalanceDate() {
		return balanceDate;
	}

	@Override
	protected void parse(Element root) {
		this.balanceDate = root.element("balanceDate").getText();
	}

}
