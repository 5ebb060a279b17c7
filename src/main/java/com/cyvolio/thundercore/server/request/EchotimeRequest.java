/*
 * Echo request that needs only bizNo, applyId and mac plus an optional test text. It overrides
 * fill and getMacData, so userName and userId are neither required nor part of the MAC.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class EchotimeRequest extends AbstractCommandRequest {

	private String test="";

	public String getTest() {
		return test;
	}

	public void setTest(String test) {
		this.test = test;
	}

	public boolean fill(HttpRequest httpReq) {
	
		String bizNo=httpReq.getParameter("bizNo");
		String applyId=httpReq.getParameter("applyId");
		String mac=httpReq.getParameter("mac");

		if(bizNo==null
				||applyId==null
				||mac==null){
				return false;
			}
		setBizNo(bizNo);
		setApplyId(applyId);
		setMac(mac);
		return fillParams( httpReq);
	}

	public String getMacData() {
		StringBuilder builder=new StringBuilder();
		builder.append(getService()).append(getBizNo()).append(getApplyId());
		return appendMacParams(builder);
	}
	/**
	 * A missing test parameter is accepted and leaves test at its initial empty string; a present
	 * one is URL-decoded with the charset before being stored.
	 */
	@Override
	protected  boolean fillParams( HttpRequest req)
	{
		String test = req.getParameter("test");
		if (test != null)
			try {
				test = URLDecoder.decode(test,getCharset());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return false;
			}
		else {
			return true;
		}
		setTest(test);
		return true;
	}
	
	/**
	 * When no test was sent, the empty default adds nothing, so the MAC string is just service,
	 * bizNo and applyId.
	 */
	protected String appendMacParams(StringBuilder builder) {
		return builder.append(getTest()).toString();
	}
}
