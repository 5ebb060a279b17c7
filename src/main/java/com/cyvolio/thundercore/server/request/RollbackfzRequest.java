/*
 * Freeze-rollback request that requires a frozeId and appends it to the MAC string after the
 * common fields.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

public class RollbackfzRequest extends AbstractCommandRequest {
	private String frozeId;

	public String getFrozeId() {
		return frozeId;
	}

	public void setFrozeId(String frozeId) {
		this.frozeId = frozeId;
	}

	protected String appendMacParams(StringBuilder builder) {
		return builder.append(frozeId).toString();
	}

	protected boolean fillParams(HttpRequest httpReq) {
		String frozeId = httpReq.getParameter("frozeId");
		if (frozeId == null)
			return false;

		setFrozeId(frozeId);
		
		return true;
	}
}
