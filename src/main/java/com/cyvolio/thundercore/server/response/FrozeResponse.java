/*
 * Reply holding a balance date and a froze id; both are added to the MAC source only when rtnCode
 * is "00".
 */
package com.cyvolio.thundercore.server.response;

public class FrozeResponse extends AbstractCommandResponse {
	private String balanceDate;
	private String frozeId;
	
	public String getBalanceDate() {
		return balanceDate;
	}

	public void setBalanceDate(String balanceDate) {
		this.balanceDate = balanceDate;
	}

	public String getFrozeId() {
		return frozeId;
	}

	public void setFrozeId(String frozeId) {
		this.frozeId = frozeId;
	}

	@Override
	protected String getMacParams(StringBuilder builder) {
		// Example: rtnCode "00", applyId "A1", balanceDate "D", frozeId "F" give the source
		// "00A1DF".
		return builder.append(this.balanceDate).append(this.frozeId).toString();
	}
	
}
