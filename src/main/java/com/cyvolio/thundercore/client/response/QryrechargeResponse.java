/*
 * Keeps a qryrecharge reply's queryResult, which must be present, and its balanceDate, which may
 * be absent.
 */
package com.cyvolio.thundercore.client.response;

import org.dom4j.Element;

public class QryrechargeResponse extends AbstractResponse {

	private String queryResult;

	private String balanceDate;

	public String getQueryResult() {
		return queryResult;
	}

	public String getBalanceDate() {
		return balanceDate;
	}

	@Override
	protected void parse(Element root) {
		this.queryResult = root.element("queryResult").getText();
		// Sent only when the server has one.
		Element balanceDate = root.element("balanceDate");
		// A missing element leaves balanceDate null rather than empty, so callers test for null.
		this.balanceDate = balanceDate == null ? null : balanceDate.getText();
	}

}
