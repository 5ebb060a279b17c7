/*
 * User-status change request: besides the common fields it requires a userStatus parameter, which
 * is appended last to the MAC string.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

public class ChguserstuRequest extends AbstractCommandRequest {
	private String userStatus;

	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	protected String appendMacParams(StringBuilder builder) {
		return builder.append(userStatus).toString();
	}

	protected boolean fillParams(HttpRequest httpReq) {
		String userStatus = httpReq.getParameter("userStatus");
		// A missing userStatus rejects the whole request.
		if (userStatus == null)
			return false;
		
		setUserStatus(userStatus);
		
		return true;
	}

}
