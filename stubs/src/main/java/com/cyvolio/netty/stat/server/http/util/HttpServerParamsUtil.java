/*
 * Stand-in for the maker's HTTP library (com.cyvolio.netty.stat), which no registry serves:
 * only the members that the server calls. The port comes from httpserver.properties.
 */
package com.cyvolio.netty.stat.server.http.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class HttpServerParamsUtil {

	public static String port = load().getProperty("port");

	private static Properties load() {
		Properties prop = new Properties();
		try (InputStream is = HttpServerParamsUtil.class.getClassLoader()
				.getResourceAsStream("httpserver.properties")) {
			prop.load(is);
		} catch (IOException e) {
			throw new IllegalStateException("httpserver.properties: " + e.getMessage(), e);
		}
		return prop;
	}
}
