/*
 * Base for the command request types. It holds the parameters every call shares, reads them from
 * an HTTP request in fill, and builds the string the MAC is computed over. fill checks and stores
 * the common fields, then hands over to the subclass hook fillParams for command-specific ones.
 * getMacData likewise appends the common fields and lets appendMacParams add the rest. charset and
 * service are not read from the request here, so they must be set before fill and getMacData are
 * used.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

import java.net.URLDecoder;

public abstract class AbstractCommandRequest {

	/**
	 * Encoding name used to URL-decode userName and, in subclasses, other text fields.
	 */
	private String charset;
	private String service;
	private String bizNo;
	private String applyId;
	private String ip;
	private String userName;
	private String userId;
	private String mac;

	public String getCharset() {
		return charset;
	}
	public void setCharset(String charset) {
		this.charset = charset;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getBizNo() {
		return bizNo;
	}
	public void setBizNo(String bizNo) {
		this.bizNo = bizNo;
	}
	public String getMac() {
		return mac;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public String getApplyId() {
		return applyId;
	}
	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}
	public String getService() {
		return service;
	}
	public void setService(String service) {
		this.service = service;
	}

	/**
	 * Returns false when any of the five common parameters is missing, when userName cannot be
	 * decoded, or when fillParams rejects the business parameters. bizNo, applyId and mac are
	 * stored before decoding, so a later failure leaves them set.
	 */
	public boolean fill(HttpRequest httpReq) {
	
		String bizNo=httpReq.getParameter("bizNo");
		String applyId=httpReq.getParameter("applyId");
		String userName=httpReq.getParameter("userName");
		String userId=httpReq.getParameter("userId");
		String mac=httpReq.getParameter("mac");


		if(bizNo==null
		||applyId==null
		||mac==null
		||userName==null
		||userId==null){
			return false;
		}
		
		setBizNo(bizNo);
		setApplyId(applyId);
		setMac(mac);
		
		// Any exception here, such as an unknown charset name, marks the request invalid instead
		// of propagating.
		try {
			setUserName(URLDecoder.decode(userName, getCharset()));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		setUserId(userId);
		return fillParams( httpReq);
	}
	
	/**
	 * 填充业务参数
	 * 参考{@link LoadParaRequest#fillParams(com.cyvolio.netty.stat.util.net.HttpRequest)}
	 * @param httpReq
	 */
	protected abstract boolean fillParams( HttpRequest httpReq);
	
	/**
	 * 返回用于MAC计算的字符串
	 * 参考{@link LoadParaRequest#getMacData()}
	 */
	public String getMacData(){
		// Fields are joined with no separator, and null fields appear as the text "null". For
		// example, service "a", bizNo "b", applyId "c", userName "d" and userId "e" give "abcde"
		// before the subclass part; reordering changes the MAC input.
		StringBuilder builder=new StringBuilder();
		builder.append(service).append(bizNo).append(applyId).append(userName).append(userId);
		return appendMacParams(builder);
	}
	
	/**
	 * 添加业务参数 ,参考{@link LoadParaRequest#appendMacParams(StringBuilder)}
	 * @param builder
	 */
	protected abstract String appendMacParams(StringBuilder builder);
}
