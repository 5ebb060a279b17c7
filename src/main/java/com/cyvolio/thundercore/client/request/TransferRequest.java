/*
 * Defines the transfer request, which names a recipient by toUserName and toUserId and carries an
 * amount and an optional remark. All four are added to the common fields. The MAC is computed in
 * the constructor before the remark is URL-encoded.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.TransferResponse;
import com.cyvolio.thundercore.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TransferRequest extends AbstractRequest {
	private static String SERVICE = "transfer";
	
	private String toUserName;
	private String toUserId;
	private String transValue;
	private String remark;
	
	public String getToUserName() {
		return toUserName;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public String getToUserId() {
		return toUserId;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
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
	
	public TransferRequest(String bizNo, String bizKey, String applyId, String userName, String userId, String toUserName, String toUserId, String transValue, String remark) throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey, applyId, userName, userId);
		this.toUserName = toUserName;
		this.toUserId = toUserId;
		// The amount is stored as returned by CommonUtil.Yuan2Fen, so getters and hooks see the
		// converted value.
		this.transValue = CommonUtil.Yuan2Fen(transValue);
		this.remark = remark;
		// Signing comes before encoding, so the MAC covers the raw remark. Here remark is encoded
		// with the literal UTF-8, not ClientProxy.charset.
		this.genarateMac();
		if(this.remark != null){
			this.remark = URLEncoder.encode(this.remark, "UTF-8");
		}
	}
	
	protected void appendMacData(StringBuilder sb) {
		// The fields are joined with no separator in the order toUserName, toUserId, transValue,
		// remark. U2, 7, 100 and hi give U27100hi, and a null remark adds the text null.
		sb.append(toUserName).append(toUserId).append(transValue).append(remark);
	}
	
	protected void appendURLData(StringBuilder sb) {
		// toUserName, toUserId and transValue go in unencoded. Only remark was encoded earlier, in
		// the constructor.
		sb.append("&").append("toUserName").append("=").append(toUserName);
		sb.append("&").append("toUserId").append("=").append(toUserId);
		sb.append("&").append("transValue").append("=").append(transValue);
		sb.append("&").append("remark").append("=").append(remark);
	}

	@Override
	public AbstractResponse getResponse() {
		if (response == null) {
			response = new TransferResponse();
		}
		return response;
	}
}
