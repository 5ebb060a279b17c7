/*
 * Builds a signed client request for the monibizno service. The constructor passes the common
 * fields to the base class and then computes a MAC keyed with bizKey. createURL later puts that
 * MAC last in an HTTP query string, and getResponse supplies the matching response object.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.MonibiznoResponse;
import com.cyvolio.thundercore.util.MD5;

import java.io.UnsupportedEncodingException;

public class MonibiznoRequest extends AbstractRequest {
	private static String SERVICE = "monibizno";

	public MonibiznoRequest(String bizNo, String bizKey, String applyId, String userName, String userId) throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey, applyId, userName, userId);
		this.genarateMac();
	}

	protected void appendMacData(StringBuilder sb) {
	}
	
	/**
	 * The MAC input is joined with no separators: service monibizno, bizNo B1 and applyId A1 give
	 * monibiznoB1A1. Both the text and the key are encoded with ClientProxy.charset.
	 */
	protected void genarateMac() throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getService()).append(this.getBizNo()).append(this.getApplyId());
		appendMacData(sb);
		System.out.println(sb.toString());
		this.setMac(MD5.getMD5(sb.toString().getBytes(ClientProxy.charset), this.getBizKey().getBytes(ClientProxy.charset)));
	}

	protected void appendURLData(StringBuilder sb) {
	}

	@Override
	public String createURL(String host, int port) {
		StringBuilder sb = new StringBuilder();
		sb.append("http://").append(host).append(":").append(port).append("/").append(this.getService()).append("?");
		sb.append("bizNo").append("=").append(this.getBizNo())
				.append("&").append("applyId").append("=").append(this.getApplyId());
		appendURLData(sb);
		sb.append("&").append("mac").append("=").append(this.getMac());
		return sb.toString();
	}

	@Override
	public AbstractResponse getResponse() {
		// The response is created on the first call and cached, so later calls return the same
		// instance.
		if (response == null) {
			response = new MonibiznoResponse();
		}
		return response;
	}
}
