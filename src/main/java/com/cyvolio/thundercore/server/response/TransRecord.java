/*
 * Plain holder for one transaction entry: its type, value, balance after the entry, time, remark
 * and an earlier apply id, all kept as strings. Its getters and setters pass values through with
 * no checks. Unlike the reply classes it does not extend AbstractCommandResponse, so it plays no
 * part in MAC building.
 */
package com.cyvolio.thundercore.server.response;

public class TransRecord {
	private String transType;
	private String transValue;
	private String transBalance;
	private String transtime;
	private String remark;
	private String oldapplyId;
	
	public String getTransType() {
		return transType;
	}
	public void setTransType(String transType) {
		this.transType = transType;
	}
	public String getTransValue() {
		return transValue;
	}
	public void setTransValue(String transValue) {
		this.transValue = transValue;
	}
	public String getTransBalance() {
		return transBalance;
	}
	public void setTransBalance(String transBalance) {
		this.transBalance = transBalance;
	}


	public String getTranstime() {
		return transtime;
	}
	public void setTranstime(String transtime) {
		this.transtime = transtime;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getOldapplyId() {
		return oldapplyId;
	}
	public void setOldapplyId(String oldapplyId) {
		this.oldapplyId = oldapplyId;
	}
	
	
}
