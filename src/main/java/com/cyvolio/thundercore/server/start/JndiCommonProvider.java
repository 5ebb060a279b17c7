/*
 * Reads connection settings from the classpath file dbjndi.properties and builds a DBCP pool for
 * the MySQL driver. It then binds the pool as java:comp/env/jdbc/xlthundercore in an in-process
 * naming context, so code outside a servlet container can look it up by that name. The private
 * constructor leaves only the static calls.
 */
package com.cyvolio.thundercore.server.start;

import java.io.InputStream;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.commons.dbcp.BasicDataSource;

public class JndiCommonProvider {
	private static String fileName = "dbjndi.properties";
	private JndiCommonProvider() {

	}

	public static void init() throws Exception {
		Properties prop = new Properties();
		InputStream is = JndiCommonProvider.class.getClassLoader().getResourceAsStream(fileName);
		// The stream is used before the null test, so if the file is not on the classpath load
		// fails and init throws.
		prop.load(is);
		if (is != null)
			is.close();

		String url = prop.getProperty("pool.url");

		String user = prop.getProperty("pool.user");
		String pwd = prop.getProperty("pool.password");

		// These must be set before the InitialContext is created so that the org.apache.naming
		// factory serves the java: names.
		System.setProperty("java.naming.factory.initial",
				"org.apache.naming.java.javaURLContextFactory");
		System.setProperty("java.naming.factory.url.pkgs",
				"org.apache.naming");
		BasicDataSource source = new BasicDataSource();
		source.setDriverClassName("com.mysql.jdbc.Driver");
		source.setUrl(url);
		source.setUsername(user);
		source.setPassword(pwd);
		Context context = new InitialContext();
		Context compContext = context.createSubcontext("java:comp");
		Context environmentContext = compContext.createSubcontext("env");
		Context subContext = environmentContext.createSubcontext("jdbc");
		// The subcontexts are made here in this order so the name resolves as
		// java:comp/env/jdbc/xlthundercore; rebind replaces any object already bound under that
		// last name.
		subContext.rebind("xlthundercore", source);
	}
	
	
	 /**
	  * Runs init alone, for example to try the properties file, and prints a marker once binding
	  * succeeds.
	  */
	 public static void main(String[] args)throws Throwable {
		init();
		System.out.print("001");
	}
}
