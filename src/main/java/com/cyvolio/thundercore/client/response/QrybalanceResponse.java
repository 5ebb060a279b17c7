/*
 * Reply to a balance query. The base class calls parse only after a "00" return code; parse reads
 * the balance and froze elements and stores each one as converted by CommonUtil.Fen2Yuan.
 */
package com.cyvolio.thundercore.client.response;

import com.cyvolio.thundercore.util.CommonUtil;

import org.dom4j.Element;

public class QrybalanceResponse extends AbstractResponse {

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
	protected void parse(Element root) {

		// If either element is absent, element() returns null and getText throws
		// NullPointerException, so the method stops partway through.
		String balance = root.element("balance").getText();
		this.balance = CommonUtil.Fen2Yuan(balance);
		String froze = root.element("froze").getText();
		this.froze = CommonUtil.Fen2Yuan(froze);

	}

}
