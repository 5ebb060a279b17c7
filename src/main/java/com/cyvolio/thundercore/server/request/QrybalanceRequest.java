/*
 * Balance query that uses only the common parameters; it reads no business parameters and adds
 * nothing to the MAC string.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

public class QrybalanceRequest extends AbstractCommandRequest {

	protected String appendMacParams(StringBuilder builder) {
		return builder.toString();
	}

	protected boolean fillParams(HttpRequest httpReq) {
		return true;
	}

}
