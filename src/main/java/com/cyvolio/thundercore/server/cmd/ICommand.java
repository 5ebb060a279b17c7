/*
 * Contract every registered command meets: turn a parsed request into a response that carries a
 * return code.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;

public interface ICommand {

	public AbstractCommandResponse excute(
			AbstractCommandRequest cmdReq,HttpResponse httpResp);
	
}
