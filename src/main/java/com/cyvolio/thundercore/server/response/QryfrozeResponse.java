/*
 * Reply holding a query result and a froze id; for rtnCode "00" both follow rtnCode and applyId in
 * the MAC source.
 */
package com.cyvolio.thundercore.server.response;

public class QryfrozeResponse extends AbstractCommandResponse {
	private String queryResult;
	private String queryfrozeId;
	
	public String getQueryResult() {
		return queryResult;
	}

	public void setQueryResult(String queryResult) {
		this.queryResult = queryResult;
	}

	public String getQueryfrozeId() {
		return queryfrozeId;
	}

	public void setQueryfrozeId(String queryfrozeId) {
		this.queryfrozeId = queryfrozeId;
	}

	@Override
	protected String getMacParams(StringBuilder builder) {
		// Unset values each add the text "null", so both sides must agree on which fields are
		// present.
		return builder.append(this.queryResult).append(this.queryfrozeId).toString();
	}
	
}
