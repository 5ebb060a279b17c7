/*
 * Plain holder for one journal row, filled field by field by FacadeImp's qrytrans query: direction
 * C or D, value and balance as doubles, time as yyyy-MM-dd HH:mm:ss text, and remark empty when
 * the row has none.
 */
package com.cyvolio.thundercore.vo;

/**
 * One journal row as qrytrans lists it; amounts in yuan.
 */
public class Thundertrans {

	private String transdirection;
	private double transvalue;
	/**
	 * The account's balance right after this row's change, read from the account as the row was
	 * written.
	 */
	private double transbalance;
	private String transtime;
	private String remark;
	private String applyid;

	public String getTransdirection() {
		return transdirection;
	}

	public void setTransdirection(String transdirection) {
		this.transdirection = transdirection;
	}

	public double getTransvalue() {
		return transvalue;
	}

	public void setTransvalue(double transvalue) {
		this.transvalue = transvalue;
	}

	public double getTransbalance() {
		return transbalance;
	}

	public void setTransbalance(double transbalance) {
		this.transbalance = transbalance;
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

	public String getApplyid() {
		return applyid;
	}

	public void setApplyid(String applyid) {
		this.applyid = applyid;
	}
}
