/*
 * Request for the echotime service that signs service, bizNo, applyId and the optional test value,
 * leaving userName and userId out of both the MAC and the URL. It overrides genarateMac and
 * createURL to do this, and the reply is parsed into an EchotimeResponse.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.EchotimeResponse;
import com.cyvolio.thundercore.util.MD5;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EchotimeRequest extends AbstractRequest{

	private static String SERVICE = "echotime";
	private String test;
	
	public EchotimeRequest(String bizNo, String bizKey,
			String applyId, String test, String userName, String userId) throws UnsupportedEncodingException {
		super(SERVICE, bizNo,bizKey,applyId,userName,userId);
		this.test = test;
		// Dispatches to the override below, which signs test before it is URL-encoded as UTF-8.
		genarateMac();
		//转义
		if(this.test != null)
			this.test = URLEncoder.encode(this.test, "UTF-8");
	}

	@Override
	public AbstractResponse getResponse() {
		if(response == null){
			response = new EchotimeResponse();
		}
		return response;
	}

	/**
	 * MAC不包含userName和userId字段
	 */
	@Override
	protected void genarateMac() throws UnsupportedEncodingException{
		// For example, bizNo B1, applyId A1 and test hello give the signed text echotimeB1A1hello;
		// with test null the text is echotimeB1A1.
		StringBuilder builder = new StringBuilder();
		builder.append(getService());
		builder.append(getBizNo());
		builder.append(getApplyId());
		appendMacData(builder);
		setMac(MD5.getMD5(builder.toString().getBytes(ClientProxy.charset), 
				getBizKey().getBytes(ClientProxy.charset)));
		
	}

	/**
	 * 不使用userName和userId字段
	 */
	@Override
	public String createURL(String host, int port){
		// applyId goes into the query without encoding here, unlike in the base createURL.
		StringBuilder builder = new StringBuilder();
		builder.append("http://")
			   .append(host).append(":")
			   .append(port).append("/")//端口
			   .append(getService())//服务名称
			   .append("?")
			   .append("bizNo").append("=")
			   .append(getBizNo()).append("&")//业务编号
			   .append("applyId").append("=")
			   .append(getApplyId());//申请编号
		appendURLData(builder);
		builder.append("&")
			   .append("mac").append("=")
			   .append(getMac());// MD5
		return builder.toString();
	}
	

	@Override
	protected void appendMacData(StringBuilder builder) {
		// A null test is skipped rather than signed as the text null, and appendURLData skips it
		// the same way, so the MAC and the query stay consistent.
		if(test != null)
			builder.append(test);
	}


	@Override
	protected void appendURLData(StringBuilder builder) {
		if(test != null)
			builder.append("&")
				   .append("test").append("=").append(test);
	}
	
}
