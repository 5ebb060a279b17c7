/*
 * Request for the loadpara service, which has no extra fields. Its MAC covers only service, bizNo
 * and applyId, and its URL sends only bizNo, applyId and mac, leaving out userName and userId
 * although the constructor takes them. The reply is parsed into a LoadParaResponse.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.LoadParaResponse;
import com.cyvolio.thundercore.util.MD5;

import java.io.UnsupportedEncodingException;

public class LoadParaRequest extends AbstractRequest{

	private static String SERVICE = "loadpara";

	public LoadParaRequest(String bizNo, String bizKey, String applyId,
			String userName, String userId) throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey, applyId, userName,userId);
		// Dispatches to the override below; no subclass fields have to be set first because this
		// class has none.
		genarateMac();
	}

	@Override
	protected void genarateMac() throws UnsupportedEncodingException{
		// For example, bizNo B1 and applyId A1 give the signed text loadparaB1A1, keyed by bizKey
		// in ClientProxy.charset.
		StringBuilder builder = new StringBuilder();
		builder.append(getService());
		builder.append(getBizNo());
		builder.append(getApplyId());
		appendMacData(builder);
		setMac(MD5.getMD5(builder.toString().getBytes(ClientProxy.charset), 
				getBizKey().getBytes(ClientProxy.charset)));
		
	}
	
	@Override
	public String createURL(String host, int port){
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
	

	/**
	 * Empty because this service signs nothing beyond the base fields; appendURLData is empty for
	 * the same reason.
	 */
	@Override
	protected void appendMacData(StringBuilder builder) {
		
	}


	@Override
	protected void appendURLData(StringBuilder builder) {
	    
	}
	
	@Override
	public AbstractResponse getResponse() {
		if(response == null){
			response = new LoadParaResponse();
		}
		return response;
	}
}
