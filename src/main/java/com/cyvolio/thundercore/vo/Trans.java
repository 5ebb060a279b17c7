/*
 * Carries one call to the account core in both directions: the caller fills the request fields,
 * and FacadeImp.callTrans reads them according to transKind, writes its answers into the same
 * object and returns it. Each kind reads and writes only some fields, and the rest keep whatever
 * they held. Amounts come in as a double and go out as BigDecimal.
 */
package com.cyvolio.thundercore.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * One call to the account core: what the command sends and what the core answers.
 * Amounts are in yuan.
 */
public class Trans {

	/**
	 * Chooses the branch in FacadeImp.call: 00 time, 01 merchant reload, 02 merchant status, 30
	 * and 33 user info, 32 journal page, 34 lookup of an earlier 20 booking, 35 freeze state. Any
	 * other kind is booked, and book throws code 99 for one it does not know.
	 */
	private String transKind;
	private String clientip;
	private String bizNo;
	private String applyId;
	/**
	 * Stored as usershow only when a recharge (20) opens a new account; an existing account keeps
	 * its own.
	 */
	private String userShow;
	private String userId;
	private String userStatus;
	/**
	 * Yuan; the core books BigDecimal.valueOf of it, so 25.6 is booked as exactly 25.6, and debits
	 * compare it with the locked balance.
	 */
	private double transValue;
	/**
	 * Written as each journal row's remark; kind 02 overwrites it with the merchant's name.
	 */
	private String description;
	private String realClientIp;
	private String cardNo;
	private String isAutoPay;
	/**
	 * Receiver of a transfer (23), opened with transToShow if missing; its order against userId
	 * decides which account is locked first.
	 */
	private String transTo;
	private String transToShow;
	/**
	 * Parsed as a long for kinds 11, 22 and 35, where a non-number matches no freeze; kind 10 sets
	 * it to the new freeze's generated key.
	 */
	private String frozeId;
	/**
	 * N limits kinds 11 and 22 to freezes booked under the same bizNo; any other value skips that
	 * check.
	 */
	private String fzOperateType;
	private String queryType;
	/**
	 * Kind 34 looks up the recharge booked under oldbizNo and this applyId.
	 */
	private String oldapplyId;
	private String oldbizNo;
	/**
	 * qrytrans filter: 1 credits, 2 debits, and 3, 4, 5 rows of kinds 10, 11, 20; any other value,
	 * null included, keeps every row.
	 */
	private String transType;
	private String fromDate;
	/**
	 * Both bounds go to SQL as day text; the query stops before toDate plus one day, so all of
	 * toDate is included.
	 */
	private String toDate;
	private int pageSize;
	/**
	 * Counts from 1: pageSize 10 with pageNo 3 skips 20 rows and returns at most 10.
	 */
	private int pageNo;
	/**
	 * For a booked kind, the yyyy-MM-dd day of the database time it was booked at; for 34, the
	 * recharge's day, or null when there was none.
	 */
	private String balanceDate;
	/**
	 * Set only by kind 00: the database's current time as yyyy-MM-dd HH:mm:ss.
	 */
	private String transtime;
	private String monitresult;
	/**
	 * Kind 34 sets 3 when the recharge was found and 0 when not; kind 35 sets 0 to 4.
	 */
	private String queryresult;
	/**
	 * Filled from the account row by kinds 30 and 33.
	 */
	private BigDecimal balance;
	private BigDecimal froze;
	private BigDecimal rechargeSum;
	private BigDecimal consumeSum;
	/**
	 * Empty text when the account has no such time.
	 */
	private String lastRechargeTime;
	private String lastConsumeTime;
	/**
	 * Counts every matching journal row, not just the returned page.
	 */
	private int rowCount;
	/**
	 * The requested page, newest first; each qrytrans call sets a new list.
	 */
	private List<Thundertrans> thundertranslist;

	public String getTransKind() {
		return transKind;
	}

	public void setTransKind(String transKind) {
		this.transKind = transKind;
	}

	public String getClientip() {
		return clientip;
	}

	public void setClientip(String clientip) {
		this.clientip = clientip;
	}

	public String getBizNo() {
		return bizNo;
	}

	public void setBizNo(String bizNo) {
		this.bizNo = bizNo;
	}

	public String getApplyId() {
		return applyId;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public String getUserShow() {
		return userShow;
	}

	public void setUserShow(String userShow) {
		this.userShow = userShow;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public double getTransValue() {
		return transValue;
	}

	public void setTransValue(double transValue) {
		this.transValue = transValue;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRealClientIp() {
		return realClientIp;
	}

	public void setRealClientIp(String realClientIp) {
		this.realClientIp = realClientIp;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getIsAutoPay() {
		return isAutoPay;
	}

	public void setIsAutoPay(String isAutoPay) {
		this.isAutoPay = isAutoPay;
	}

	public String getTransTo() {
		return transTo;
	}

	public void setTransTo(String transTo) {
		this.transTo = transTo;
	}

	public String getTransToShow() {
		return transToShow;
	}

	public void setTransToShow(String transToShow) {
		this.transToShow = transToShow;
	}

	public String getFrozeId() {
		return frozeId;
	}

	public void setFrozeId(String frozeId) {
		this.frozeId = frozeId;
	}

	public String getFzOperateType() {
		return fzOperateType;
	}

	public void setFzOperateType(String fzOperateType) {
		this.fzOperateType = fzOperateType;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public String getOldapplyId() {
		return oldapplyId;
	}

	public void setOldapplyId(String oldapplyId) {
		this.oldapplyId = oldapplyId;
	}

	public String getOldbizNo() {
		return oldbizNo;
	}

	public void setOldbizNo(String oldbizNo) {
		this.oldbizNo = oldbizNo;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public String getBalanceDate() {
		return balanceDate;
	}

	public void setBalanceDate(String balanceDate) {
		this.balanceDate = balanceDate;
	}

	public String getTranstime() {
		return transtime;
	}

	public void setTranstime(String transtime) {
		this.transtime = transtime;
	}

	public String getMonitresult() {
		return monitresult;
	}

	public void setMonitresult(String monitresult) {
		this.monitresult = monitresult;
	}

	public String getQueryresult() {
		return queryresult;
	}

	public void setQueryresult(String queryresult) {
		this.queryresult = queryresult;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getFroze() {
		return froze;
	}

	public void setFroze(BigDecimal froze) {
		this.froze = froze;
	}

	public BigDecimal getRechargeSum() {
		return rechargeSum;
	}

	public void setRechargeSum(BigDecimal rechargeSum) {
		this.rechargeSum = rechargeSum;
	}

	public BigDecimal getConsumeSum() {
		return consumeSum;
	}

	public void setConsumeSum(BigDecimal consumeSum) {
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

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public List<Thundertrans> getThundertranslist() {
		return thundertranslist;
	}

	public void setThundertranslist(List<Thundertrans> thundertranslist) {
		this.thundertranslist = thundertranslist;
	}
}
