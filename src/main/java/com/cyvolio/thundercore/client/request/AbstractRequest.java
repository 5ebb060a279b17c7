/*
 * Holds the fields every service call shares, signs them with an MD5-based MAC keyed by bizKey,
 * and renders them as a GET URL. Subclasses supply their own fields twice: through appendMacData
 * for the signature and through appendURLData for the query. The base constructor computes
 * nothing, so each subclass constructor sets its fields and then calls genarateMac. getResponse
 * gives ClientProxy the object that parses the server's XML reply.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.util.MD5;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class AbstractRequest {
	
	private String service;
	private String bizNo;
	private String bizKey;
	private String applyId;
	private String userName;
	private String userId;
	private String mac;
	
	/**
	 * Each subclass's getResponse creates this lazily and then reuses it, so one request object
	 * returns the same response instance on every call.
	 */
	protected AbstractResponse response;
	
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

	public String getApplyId() {
		return applyId;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public String getBizNo() {
		return bizNo;
	}

	public void setBizNo(String bizNo) {
		this.bizNo = bizNo;
	}

	public String getBizKey() {
		return bizKey;
	}

	public void setBizKey(String bizKey) {
		this.bizKey = bizKey;
	}

	protected void setService(String service) {
		this.service = service;
	}

	protected void setMac(String mac) {
		this.mac = mac;
	}

	public String getService() {
		return service;
	}

	/**
	 * 获得计算好的MD5码
	 * @return
	 */
	public String getMac() {
		return mac;
	}

	public AbstractRequest(String service, String bizNo, String bizKey, 
			String applyId, String userName, String userId) throws UnsupportedEncodingException {
		super();
		this.service = service;
		this.bizNo = bizNo;
		this.bizKey = bizKey;
		this.applyId = applyId;
		this.userName = userName;
		this.userId = userId;
	}
	
	/**
	 * 公共的MAC计算方法
	 * @throws UnsupportedEncodingException
	 */
	protected void genarateMac() throws UnsupportedEncodingException{
		// Fields are joined with no separators, and a null field appends the text null. For
		// example, service chguserstu, bizNo B1, applyId A1, userName u, userId 7 and userStatus 1
		// give the signed text chguserstuB1A1u71. Both the text and bizKey become bytes in
		// ClientProxy.charset.
		StringBuilder builder = new StringBuilder();
		//接口
		builder.append(service);
		//业务码
		builder.append(this.bizNo);
		//申请码
		builder.append(this.applyId);
		//使用名称
		builder.append(this.userName);
		//用户ID
		builder.append(this.userId);
		//利用子类附加参数
		appendMacData(builder);
		//生成MAC
		mac = MD5.getMD5(builder.toString().getBytes(ClientProxy.charset), bizKey.getBytes(ClientProxy.charset));
	}
	
	/**
	 * 动态添加关键有效数据
	 * @param builder 加入需要产生MAC的数据
	 */
	protected abstract void appendMacData(StringBuilder builder);
	
	/**
	 * 获得URL字符
	 * @param host
	 * @param port
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public String createURL(String host, int port) throws UnsupportedEncodingException{
		StringBuilder builder = new StringBuilder();
		builder.append("http://")
			   .append(host).append(":")
			   .append(port).append("/")//端口
			   .append(service)//服务名称
			   .append("?")
			   .append("bizNo").append("=")
			   .append(getBizNo()).append("&")//业务编号
			   .append("applyId").append("=")
			   .append(encode(getApplyId())).append("&")//申请编号
			   .append("userName").append("=")
			   .append(encode(getUserName())).append("&")//账号名称
			   .append("userId").append("=")
			   .append(encode(getUserId()));//用户ID
		//动态添加必要的URL信息
		appendURLData(builder);
		
		builder.append("&")
			   .append("mac").append("=")
			   .append(mac);// MD5
		return builder.toString();
	}
	
	/**
	 * A null value stays null, and StringBuilder then appends it as the text null.
	 */
	private static String encode(String value) throws UnsupportedEncodingException {
		return value == null ? null : URLEncoder.encode(value, ClientProxy.charset);
	}
	
	/**
	 * 动态添加必要的URL信息
	 * @param builder
	 */
	protected abstract void appendURLData(StringBuilder builder);
	
	/**
	 * 获得响应对象, 返回的对象各不相同,抽象方法, 必须实现
	 * @return
	 */
	public abstract AbstractResponse getResponse();
	
}
