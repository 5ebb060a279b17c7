/*
 * Defines the qryrecharge request, which carries oldapplyId and oldbizNo alongside the common
 * fields. Both are included in the signed data and in the query string.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.QryrechargeResponse;

import java.io.UnsupportedEncodingException;

public class QryrechargeRequest extends AbstractRequest {
	private static String SERVICE = "qryrecharge";

	private String oldapplyId;
	private String oldbizNo;

	public String getOldapplyId() {
		return oldapplyId;
	}

	public void setOldapplyId(String oldapplyId) {
		this.oldapplyId = oldapplyId;
	}

	public String getOldbizNo() {
		return oldbizNo;
	}

	public void setOldbizNo(String oldbizNo) {
		this.oldbizNo = oldbizNo;
	}

	public QryrechargeRequest(String bizNo, String bizKey, String applyId, String userName, String userId, String oldapplyId, String oldbizNo)
			throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey, applyId, userName, userId);
		// Both are set before genarateMac so the MAC can cover them. Calling a setter later does
		// not recompute it.
		this.oldapplyId = oldapplyId;
		this.oldbizNo = oldbizNo;
		this.genarateMac();
	}

	protected void appendMacData(StringBuilder sb) {
		// oldapplyId is appended first and then oldbizNo, with no separator, so O1 and B9 give
		// O1B9. A null value becomes the text null.
		sb.append(this.oldapplyId).append(this.oldbizNo);
	}

	protected void appendURLData(StringBuilder sb) {
		// Values go into the query string without URL encoding.
		sb.append("&").append("oldapplyId").append("=").append(this.oldapplyId);
		sb.append("&").append("oldbizNo").append("=").append(this.oldbizNo);
	}

	@Override
	public AbstractResponse getResponse() {
		if (response == null) {
			response = new QryrechargeResponse();
		}
		return response;
	}
}
