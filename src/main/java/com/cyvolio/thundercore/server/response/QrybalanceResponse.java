/*
 * Reply carrying a balance and a froze amount as text; a "00" reply hashes these after rtnCode and
 * applyId.
 */
package com.cyvolio.thundercore.server.response;

public class QrybalanceResponse extends AbstractCommandResponse {
	private String balance;
	private String froze;
	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getFroze() {
		return froze;
	}

	public void setFroze(String froze) {
		this.froze = froze;
	}

	@Override
	protected String getMacParams(StringBuilder builder) {
		// Order matters: balance comes before froze, so "00A1" with "100" and "5" gives
		// "00A11005".
		return builder.append(this.balance).append(this.froze).toString();
	}
	
}
