/*
 * Defines the recharge request, which adds an amount and an optional remark to the common fields.
 * The remark is URL-encoded with ClientProxy.charset once the MAC is computed.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.RechargeResponse;
import com.cyvolio.thundercore.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RechargeRequest extends AbstractRequest {
	private static String SERVICE = "recharge";
	
	private String transValue;
	private String remark;

	public RechargeRequest(String bizNo, String bizKey, String applyId, String userName, String userId, String transValue, String remark) throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey, applyId, userName, userId);
		// transValue is stored as returned by CommonUtil.Yuan2Fen. getTransValue and both hooks
		// therefore use that converted form, not the argument.
		this.transValue = CommonUtil.Yuan2Fen(transValue);
		this.remark = remark;
		// The MAC is computed before remark is encoded, so it covers the raw remark. The query
		// string and getRemark carry the encoded one.
		this.genarateMac();
		if(this.remark != null){
			this.remark = URLEncoder.encode(this.remark, ClientProxy.charset);
		}
	}
	
	public String getTransValue() {
		return transValue;
	}
	
	public void setTransValue(String transValue) {
		this.transValue = transValue;
	}
	
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	protected void appendMacData(StringBuilder sb) {
		// A null remark is appended as the text null, and the same text then appears in the URL.
		sb.append(transValue).append(remark);
	}
	
	protected void appendURLData(StringBuilder sb) {
		sb.append("&").append("transValue").append("=").append(transValue)
				.append("&").append("remark").append("=").append(remark);
	}

	@Override
	public AbstractResponse getResponse() {
		if (response == null) {
			response = new RechargeResponse();
		}
		return response;
	}
}
