package com.cyvolio.thundercore.vo;

/**
 * A merchant: its MAC key, the caller addresses it accepts and its status (C closed).
 */
public class Bizinfo {

	private String bizkey;
	private String ipaddress;
	private String bizstatus;

	public String getBizkey() {
		return bizkey;
	}

	public void setBizkey(String bizkey) {
		this.bizkey = bizkey;
	}

	public String getIpaddress() {
		return ipaddress;
	}

	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}

	public String getBizstatus() {
		return bizstatus;
	}

	public void setBizstatus(String bizstatus) {
		this.bizstatus = bizstatus;
	}
}
