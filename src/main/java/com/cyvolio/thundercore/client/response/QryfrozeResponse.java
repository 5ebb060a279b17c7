/*
 * Keeps the queryResult and queryfrozeId of a qryfroze reply as text; parse throws a
 * NullPointerException when either element is missing.
 */
package com.cyvolio.thundercore.client.response;

import org.dom4j.Element;

public class QryfrozeResponse extends AbstractResponse {

	private String queryResult;

	private String queryfrozeId;

	public String getQueryResult() {
		return queryResult;
	}

	public String getQueryfrozeId() {
		return queryfrozeId;
	}

	@Override
	protected void parse(Element root) {
		this.queryResult = root.element("queryResult").getText();
		this.queryfrozeId = root.element("queryfrozeId").getText();
	}

}
