/*
 * Stand-in for the maker's HTTP library (com.cyvolio.netty.stat), which no registry serves:
 * only the members that the server calls, the HTTP work done by the JDK's com.sun.net.httpserver.
 */
package com.cyvolio.netty.stat.util.net;

import java.io.IOException;

public interface HttpService {

	public void setPort(int port);

	public void setAdapter(HttpAdapter adapter);

	public void start() throws IOException;

	public void stop();
}
