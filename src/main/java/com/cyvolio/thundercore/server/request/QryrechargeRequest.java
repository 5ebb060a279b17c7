/*
 * Recharge query request that identifies an earlier recharge by its old applyId and old bizNo.
 * Both are required and appended to the MAC string in that order.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

public class QryrechargeRequest extends AbstractCommandRequest {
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

	protected String appendMacParams(StringBuilder builder) {
		return builder.append(oldapplyId).append(oldbizNo).toString();
	}

	protected boolean fillParams(HttpRequest httpReq) {
		String oldapplyId = httpReq.getParameter("oldapplyId");
		String oldbizNo = httpReq.getParameter("oldbizNo");

		// Both values are stored exactly as sent, with no decoding or format check.
		if (oldapplyId == null
				|| oldbizNo == null)
			return false;
		
		setOldapplyId(oldapplyId);
		setOldbizNo(oldbizNo);
		
		return true;
	}
}
