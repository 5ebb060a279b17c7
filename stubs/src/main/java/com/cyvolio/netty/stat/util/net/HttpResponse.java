/*
 * Stand-in for the maker's HTTP library (com.cyvolio.netty.stat), which no registry serves:
 * only the members that the server calls, the HTTP work done by the JDK's com.sun.net.httpserver.
 */
package com.cyvolio.netty.stat.util.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Collects what the adapter writes; the service sends it once the adapter returns.
 */
public class HttpResponse {

	private final ByteArrayOutputStream body = new ByteArrayOutputStream();

	public void doWrite(ByteBuffer buffer) throws IOException {
		byte[] bytes = new byte[buffer.remaining()];
		buffer.get(bytes);
		body.write(bytes);
	}

	public byte[] toByteArray() {
		return body.toByteArray();
	}
}
