/*
 * Stand-in for the maker's HTTP library (com.cyvolio.netty.stat), which no registry serves:
 * only the members that the server calls, the HTTP work done by the JDK's com.sun.net.httpserver.
 */
package com.cyvolio.netty.stat.util.net;

public class HttpRequest {

	private final String uri;
	private final byte[] addr;

	public HttpRequest(String uri, byte[] addr) {
		this.uri = uri;
		this.addr = addr;
	}

	/**
	 * The path with its raw query, e.g. "/echotime?bizNo=999999&applyId=1".
	 */
	public String requestURI() {
		return uri;
	}

	/**
	 * The peer's address bytes.
	 */
	public byte[] remoteAddr() {
		return addr;
	}

	/**
	 * The raw value, not URL-decoded: "" for "name=" or a bare "name", null when absent.
	 */
	public String getParameter(String name) {
		int q = uri.indexOf('?');
		if (q < 0)
			return null;
		for (String pair : uri.substring(q + 1).split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			if (key.equals(name))
				return eq < 0 ? "" : pair.substring(eq + 1);
		}
		return null;
	}
}
