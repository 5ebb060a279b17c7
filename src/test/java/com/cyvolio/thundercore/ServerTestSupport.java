package com.cyvolio.thundercore;

import com.cyvolio.thundercore.server.start.XLThunderCoreLauncher;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicInteger;

import org.dom4j.io.SAXReader;
import org.junit.BeforeClass;

/**
 * Loads schema.sql into MariaDB (a fresh schema) and starts the server through its launcher,
 * once per test JVM.
 */
public abstract class ServerTestSupport {

	protected static final String BIZ_NO = "999999";
	protected static final String BIZ_KEY = "aaaaabbbbbcccccd";

	private static final AtomicInteger SEQ = new AtomicInteger();
	private static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L);
	private static boolean started;

	@BeforeClass
	public static void startServer() throws Throwable {
		if (started)
			return;
		try (Connection conn = connect("&allowMultiQueries=true");
				InputStream in = ServerTestSupport.class.getClassLoader().getResourceAsStream("schema.sql")) {
			conn.createStatement().execute(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		XLThunderCoreLauncher.main(new String[0]);
		started = true;
	}

	/** A fresh id for a user or an applyId. */
	protected static String id() {
		return RUN + SEQ.incrementAndGet();
	}

	/** Runs an update, or a query whose first column of its first row is returned as text. */
	protected static String sql(String sql, Object... params) throws Exception {
		try (Connection conn = connect(""); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			if (!ps.execute())
				return String.valueOf(ps.getUpdateCount());
			try (ResultSet rs = ps.getResultSet()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	/** The rtnCode the server answers to a raw request, e.g. "/nosuch?bizNo=1". */
	protected static String rtnCode(String pathAndQuery) throws Exception {
		ResourceBundle cfg = ResourceBundle.getBundle("thunderclient");
		URL url = new URL("http://" + cfg.getString("host") + ":" + cfg.getString("port") + pathAndQuery);
		return new SAXReader().read(url).getRootElement().elementText("rtnCode");
	}

	private static Connection connect(String extra) throws Exception {
		Properties prop = new Properties();
		try (InputStream in = ServerTestSupport.class.getClassLoader().getResourceAsStream("dbjndi.properties")) {
			prop.load(in);
		}
		Class.forName("com.mysql.jdbc.Driver");
		return DriverManager.getConnection(prop.getProperty("pool.url") + extra,
				prop.getProperty("pool.user"), prop.getProperty("pool.password"));
	}
}
