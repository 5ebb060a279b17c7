/*
 * Stand-in for the maker's HTTP library (com.cyvolio.netty.stat), which no registry serves:
 * only the members that the server calls, the HTTP work done by the JDK's com.sun.net.httpserver.
 */
package com.cyvolio.netty.stat.util.net.imp;

import com.cyvolio.netty.stat.util.net.HttpAdapter;
import com.cyvolio.netty.stat.util.net.HttpRequest;
import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.netty.stat.util.net.HttpService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.apache.log4j.Logger;

public class HttpServiceImp implements HttpService {

	private static final Logger logger = Logger.getLogger(HttpServiceImp.class);

	private int port;
	private HttpAdapter adapter;
	private HttpServer server;

	public void setPort(int port) {
		this.port = port;
	}

	public void setAdapter(HttpAdapter adapter) {
		this.adapter = adapter;
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.start();
		logger.info("http service listening on port " + port);
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/**
	 * Answers 200 with what the adapter wrote, also when it wrote nothing; an exception thrown
	 * while serving is logged and answered 500, and the service goes on.
	 */
	private void handle(HttpExchange exchange) throws IOException {
		HttpRequest req = new HttpRequest(exchange.getRequestURI().toString(),
				exchange.getRemoteAddress().getAddress().getAddress());
		HttpResponse resp = new HttpResponse();
		int status = 200;
		try {
			adapter.service(req, resp);
		} catch (Throwable t) {
			logger.error("request failed: " + req.requestURI(), t);
			status = 500;
		}
		byte[] body = status == 200 ? resp.toByteArray() : new byte[0];
		exchange.getResponseHeaders().set("Content-Type", "text/xml");
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
