/*
 * Defines the rollbackfz request, which adds a single frozeId to the common fields. That frozeId
 * goes into both the signed data and the query string.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.RollbackfzResponse;

import java.io.UnsupportedEncodingException;

public class RollbackfzRequest extends AbstractRequest {
	private static String SERVICE = "rollbackfz";

	private String frozeId;

	public String getFrozeId() {
		return frozeId;
	}

	public void setFrozeId(String frozeId) {
		this.frozeId = frozeId;
	}

	public RollbackfzRequest(String bizNo, String bizKey, String applyId, String userName, String userId, String frozeId) throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey, applyId, userName, userId);
		// frozeId is set before genarateMac so the MAC can include it. setFrozeId later does not
		// recompute the MAC.
		this.frozeId = frozeId;
		this.genarateMac();
	}

	protected void appendMacData(StringBuilder sb) {
		// A null frozeId is appended as the text null.
		sb.append(this.frozeId);
	}

	protected void appendURLData(StringBuilder sb) {
		sb.append("&").append("frozeId").append("=").append(this.frozeId);
	}

	@Override
	public AbstractResponse getResponse() {
		if (response == null) {
			response = new RollbackfzResponse();
		}
		return response;
	}
}
