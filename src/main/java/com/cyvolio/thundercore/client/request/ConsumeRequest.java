/*
 * Request for the consume service that signs and sends a converted transValue and a remark, and
 * answers with a ConsumeResponse.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.ConsumeResponse;
import com.cyvolio.thundercore.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ConsumeRequest extends AbstractRequest{

	private static String SERVICE = "consume";
	private String transValue;		// 转账金额
	private String remark;
	
	public ConsumeRequest(String bizNo, String bizKey, String applyId,
			String userName, String userId, String transValue, String remark) throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey , applyId, userName, userId);
		// Because this conversion runs before genarateMac, the amount that is signed and sent is
		// the Yuan2Fen result.
		this.transValue = CommonUtil.Yuan2Fen(transValue);
		this.remark = remark;
		// Signing happens on the raw remark. The URL then gets the remark encoded as UTF-8, not in
		// ClientProxy.charset.
		genarateMac();
		//转义
		if(this.remark != null)
			this.remark = URLEncoder.encode(this.remark, "UTF-8");
	}

	@Override
	protected void appendMacData(StringBuilder builder) {
		// A null remark is appended as the text null.
		builder.append(transValue).append(remark);
	}

	@Override
	protected void appendURLData(StringBuilder builder) {
		builder.append("&")
			   .append("transValue").append("=").append(transValue)
			   .append("&")
			   .append("remark").append("=").append(remark);
	}
	
	@Override
	public AbstractResponse getResponse() {
		if(response == null){
			response = new ConsumeResponse();
		}
		return response;
	}
}
