/*
 * Consume request that also sends realClientIp and isAutoPay in the URL. It signs the same
 * transValue and remark as ConsumeRequest and parses the reply into a ConsumeResponse.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.ConsumeResponse;
import com.cyvolio.thundercore.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ConsumeWithIpRequest extends AbstractRequest{

	private static String SERVICE = "consume";
	private String transValue;		// 转账金额
	private String remark;
	private String realClientIp;
	private String isAutoPay;

	
	public ConsumeWithIpRequest(String bizNo, String bizKey, String applyId,
								String userName, String userId, String transValue, String remark,
								String realClientIp, String isAutoPay
								) throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey , applyId, userName, userId);
		this.transValue = CommonUtil.Yuan2Fen(transValue);
		this.remark = remark;
		this.realClientIp = realClientIp;
		this.isAutoPay = isAutoPay;
		// Runs before any encoding, so remark is signed raw. appendMacData does not read
		// realClientIp or isAutoPay, so encoding them has no effect on the MAC.
		genarateMac();
		//转义
		if(this.remark != null)
			this.remark = URLEncoder.encode(this.remark, "UTF-8");
		if(this.realClientIp != null)
			this.realClientIp = URLEncoder.encode(this.realClientIp, "UTF-8");
		if(this.isAutoPay != null)
			this.isAutoPay = URLEncoder.encode(this.isAutoPay, "UTF-8");
	}

	@Override
	protected void appendMacData(StringBuilder builder) {
		builder.append(transValue).append(remark);
	}

	@Override
	protected void appendURLData(StringBuilder builder) {
		// A null realClientIp or isAutoPay appears in the query as the text null, because the null
		// checks in the constructor only skip the encoding.
		builder.append("&")
				.append("transValue").append("=").append(transValue)
				.append("&")
				.append("remark").append("=").append(remark)
				.append("&realClientIp=").append(realClientIp)
				.append("&isAutoPay=").append(isAutoPay);

	}
	
	@Override
	public AbstractResponse getResponse() {
		if(response == null){
			response = new ConsumeResponse();
		}
		return response;
	}
}
