/*
 * Defines the qryfroze request, which adds frozeId and queryType to the common fields. Both extras
 * also go into the signed data and into the query string.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.QryfrozeResponse;

import java.io.UnsupportedEncodingException;

public class QryfrozeRequest extends AbstractRequest {
	private static String SERVICE = "qryfroze";

	private String frozeId;
	private String queryType;

	public String getFrozeId() {
		return frozeId;
	}

	public void setFrozeId(String frozeId) {
		this.frozeId = frozeId;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public QryfrozeRequest(String bizNo, String bizKey, String applyId, String userName, String userId, String frozeId, String queryType)
			throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey, applyId, userName, userId);
		// Both extras are set before genarateMac runs, so the MAC can cover the values that were
		// passed in. The setters change only the field and leave that MAC as it was.
		this.frozeId = frozeId;
		this.queryType = queryType;
		this.genarateMac();
	}

	protected void appendMacData(StringBuilder sb) {
		// frozeId comes first and queryType second, with no separator. A null field is appended as
		// the text null.
		sb.append(this.frozeId).append(this.queryType);
	}

	protected void appendURLData(StringBuilder sb) {
		sb.append("&").append("frozeId").append("=").append(this.frozeId);
		sb.append("&").append("queryType").append("=").append(this.queryType);
	}

	@Override
	public AbstractResponse getResponse() {
		if (response == null) {
			response = new QryfrozeResponse();
		}
		return response;
	}

}
