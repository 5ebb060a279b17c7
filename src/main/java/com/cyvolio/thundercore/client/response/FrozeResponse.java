/*
 * Keeps the balanceDate and frozeId text of a froze reply; parse needs both elements present, or
 * getText is called on a null.
 */
package com.cyvolio.thundercore.client.response;

import org.dom4j.Element;

public class FrozeResponse extends AbstractResponse {

	private String balanceDate;

	private String frozeId;

	public String getBalanceDate() {
		return balanceDate;
	}

	public String getFrozeId() {
		return frozeId;
	}

	@Override
	protected void parse(Element root) {
		this.balanceDate = root.element("balanceDate").getText();
		this.frozeId = root.element("frozeId").getText();
	}

}
