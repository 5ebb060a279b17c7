/*
 * Stand-in for the maker's HTTP library (com.cyvolio.netty.stat), which no registry serves:
 * only the members that the server calls, the HTTP work done by the JDK's com.sun.net.httpserver.
 */
package com.cyvolio.netty.stat.util.net;

import java.io.IOException;

/**
 * Answers one request. What it writes to the response is sent back with status 200.
 */
public interface HttpAdapter {

	public void service(HttpRequest httpReq, HttpResponse httpResp) throws IOException;
}
