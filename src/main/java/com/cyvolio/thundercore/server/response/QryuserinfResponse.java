/*
 * Reply carrying a user's status, balance, froze amount, recharge and consume totals, and last
 * recharge and consume times, all as text. On rtnCode "00" all seven values are added to the MAC
 * source after rtnCode and applyId.
 */
package com.cyvolio.thundercore.server.response;

public class QryuserinfResponse extends AbstractCommandResponse {
	private String userStatus;
	private String balance;
	private String froze;
	private String rechargeSum;
	private String consumeSum;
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
	protected String getMacParams(StringBuilder builder) {
		// Fixed order: status, balance, froze, rechargeSum, consumeSum, lastRechargeTime,
		// lastConsumeTime. Example: "00A1" with "N","10","0","20","10","T1","T2" gives "00A1N10020
		// 10T1T2" without the space. Any unset field is added as "null", so reordering or skipping
		// a field changes the MAC.
		return builder.append(this.userStatus).append(this.balance).append(this.froze)
						.append(this.rechargeSum).append(this.consumeSum).append(this.lastRechargeTime)
						.append(this.lastConsumeTime).toString();
	}
	
}
