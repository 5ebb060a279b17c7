/*
 * Freeze query request that requires frozeId and queryType on top of the common fields and appends
 * both, in that order, to the MAC string.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

public class QryfrozeRequest extends AbstractCommandRequest {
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

	protected String appendMacParams(StringBuilder builder) {
		return builder.append(frozeId).append(queryType).toString();
	}

	protected boolean fillParams(HttpRequest httpReq) {
		String frozeId = httpReq.getParameter("frozeId");
		String queryType = httpReq.getParameter("queryType");

		// If either value is missing, nothing is stored and the request is rejected.
		if (frozeId == null
				|| queryType == null)
			return false;
		
		setFrozeId(frozeId);
		setQueryType(queryType);
		
		return true;
	}
}
