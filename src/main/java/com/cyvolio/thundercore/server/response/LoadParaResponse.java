/*
 * Reply with no own fields; its MAC source is only rtnCode followed by applyId.
 */
package com.cyvolio.thundercore.server.response;

public class LoadParaResponse extends AbstractCommandResponse {
	
	@Override
	protected String getMacParams(StringBuilder builder) {
		return builder.toString();
	}
	
}
