/*
 * Defines the qryuserinf request, which signs only the common fields because both of its hooks add
 * nothing. The MAC is computed once, in the constructor.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.QryuserinfResponse;

import java.io.UnsupportedEncodingException;

public class QryuserinfRequest extends AbstractRequest {
	private static String SERVICE = "qryuserinf";

	public QryuserinfRequest(String bizNo, String bizKey, String applyId, String userName, String userId) throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey, applyId, userName, userId);
		this.genarateMac();
	}

	protected void appendMacData(StringBuilder sb) {
	}

	protected void appendURLData(StringBuilder sb) {
	}

	@Override
	public AbstractResponse getResponse() {
		// The response is created on the first call and reused afterwards.
		if (response == null) {
			response = new QryuserinfResponse();
		}
		return response;
	}
}
