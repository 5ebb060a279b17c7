/*
 * Reply to a user-information query. On a "00" reply, parse reads seven child elements of the
 * root, converts the four amount fields with CommonUtil.Fen2Yuan and stores the status and the two
 * timestamps as raw text through the setters.
 */
package com.cyvolio.thundercore.client.response;

import com.cyvolio.thundercore.util.CommonUtil;

import org.dom4j.Element;

public class QryuserinfResponse extends AbstractResponse {

	/**
	 * Raw element text; no mapping of status codes to meanings is done here.
	 */
	private String userStatus;

	private String balance;

	private String froze;

	private String rechargeSum;

	private String consumeSum;

	/**
	 * This and lastConsumeTime keep the server's text as is, with no date parsing.
	 */
	private String lastRechargeTime;

	private String lastConsumeTime;

	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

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

	public String getRechargeSum() {
		return rechargeSum;
	}

	public void setRechargeSum(String rechargeSum) {
		this.rechargeSum = rechargeSum;
	}

	public String getConsumeSum() {
		return consumeSum;
	}

	public void setConsumeSum(String consumeSum) {
		this.consumeSum = consumeSum;
	}

	public String getLastRechargeTime() {
		return lastRechargeTime;
	}

	public void setLastRechargeTime(String lastRechargeTime) {
		this.lastRechargeTime = lastRechargeTime;
	}

	public String getLastConsumeTime() {
		return lastConsumeTime;
	}

	public void setLastConsumeTime(String lastConsumeTime) {
		this.lastConsumeTime = lastConsumeTime;
	}

	@Override
	protected void parse(Element root) {

		// All seven elements are read before any setter runs, so a missing element throws
		// NullPointerException while every field still holds its old value.
		String userStatus = root.element("userStatus").getText();
		String balance = root.element("balance").getText();
		String froze = root.element("froze").getText();
		String rechargeSum = root.element("rechargeSum").getText();
		String consumeSum = root.element("consumeSum").getText();
		String lastRechargeTime = root.element("lastRechargeTime").getText();
		String lastConsumeTime = root.element("lastConsumeTime").getText();

		this.setUserStatus(userStatus);
		// balance, froze, rechargeSum and consumeSum are the converted fields; the order of the
		// setters does not matter, since none reads another field.
		this.setBalance(CommonUtil.Fen2Yuan(balance));
		this.setFroze(CommonUtil.Fen2Yuan(froze));
		this.setRechargeSum(CommonUtil.Fen2Yuan(rechargeSum));
		this.setConsumeSum(CommonUtil.Fen2Yuan(consumeSum));
		this.setLastRechargeTime(lastRechargeTime);
		this.setLastConsumeTime(lastConsumeTime);

	}

}
