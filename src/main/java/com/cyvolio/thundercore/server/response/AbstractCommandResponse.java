/*
 * Base class for command replies: it keeps the merchant number, return code, apply id, MAC and
 * charset, and builds the reply's MAC. genarateMac builds the source text by putting rtnCode
 * before applyId. Only when rtnCode is "00" does it add the subclass fields through getMacParams.
 * It hashes that text with the key of the bizNo merchant and adds the result as a "mac" child of
 * the given XML root. bizNo and a non-null rtnCode must be set before genarateMac is called.
 */
package com.cyvolio.thundercore.server.response;

import com.cyvolio.thundercore.util.MD5;
import com.cyvolio.thundercore.util.ThundercoreConstant;

import org.apache.log4j.Logger;
import org.dom4j.Element;

public abstract  class AbstractCommandResponse {
	protected Logger logger = Logger.getLogger(this.getClass());
	private String bizNo;
	private String rtnCode;
	private String applyId;
	private String mac;
	private String charset="UTF-8";

	public String getBizNo() {
		return bizNo;
	}

	public void setBizNo(String bizNo) {
		this.bizNo = bizNo;
	}

	public String getRtnCode() {
		return rtnCode;
	}

	public void setRtnCode(String rtnCode) {
		this.rtnCode = rtnCode;
	}

	public String getApplyId() {
		return applyId;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public void genarateMac(Element root) {
		String src = getMacData();
		try{
			// If the key lookup or hashing throws, only a log line is written; mac keeps its
			// earlier value, null if never set, and that is still put in the element.
			String key = ThundercoreConstant.getBizInfoMap().get(this.bizNo).getBizkey();
			mac = MD5.getMD5(src.getBytes(this.getCharset()),key.getBytes(this.getCharset())).toLowerCase();
		} catch (Exception e) {
			logger.error("checkMac " +  e.getMessage());
		}
		Element e = root.addElement("mac");
		e.setText(mac);
	}

	private String getMacData() {
			StringBuilder builder = new StringBuilder();
			// Example: rtnCode "05" and applyId "A1" give "05A1"; with rtnCode "00" the subclass
			// appends its fields, and any null field becomes the text "null".
			builder.append(rtnCode).append(applyId);
			if(!this.rtnCode.equals("00")){
				return builder.toString();
			}
			else{
				return this.getMacParams(builder);
			}
	}

	protected abstract String getMacParams(StringBuilder builder);
}
