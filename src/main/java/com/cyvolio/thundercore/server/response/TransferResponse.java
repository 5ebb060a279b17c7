/*
 * Reply holding a balance date; when rtnCode is "00" the MAC source is rtnCode, applyId and
 * balanceDate, and an unset date becomes "null".
 */
package com.cyvolio.thundercore.server.response;

public class TransferResponse  extends AbstractCommandResponse {
	private String balanceDate;

	public String getBalanceDate() {
		return balanceDate;
	}

	public void setBalanceDate(String balanceDate) {
		this.balanceDate = balanceDate;
	}

	@Override
	protected String getMacParams(StringBuilder builder) {
		return builder.append(this.balanceDate).toString();
	}
	
}
