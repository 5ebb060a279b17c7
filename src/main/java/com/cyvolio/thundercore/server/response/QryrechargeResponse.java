/*
 * Reply carrying a query result and an optional balance date, both used in the MAC source when
 * rtnCode is "00".
 */
package com.cyvolio.thundercore.server.response;

public class QryrechargeResponse extends AbstractCommandResponse {
	private String queryResult;
	private String balanceDate;
	
	public String getQueryResult() {
		return queryResult;
	}

	public void setQueryResult(String queryResult) {
		this.queryResult = queryResult;
	}

	public String getBalanceDate() {
		return balanceDate;
	}

	public void setBalanceDate(String balanceDate) {
		this.balanceDate = balanceDate;
	}

	@Override
	protected String getMacParams(StringBuilder builder) {
		builder.append(this.queryResult);
		// Unlike queryResult, a null balanceDate is skipped, so the source ends after queryResult
		// rather than with the text "null".
		if(this.balanceDate != null){
			builder.append(this.balanceDate);
		}
		return  builder.toString();
	}
	
}
