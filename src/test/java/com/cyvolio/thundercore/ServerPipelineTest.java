/*
 * Exercises the server's request pipeline rather than the account rules. It covers echotime and
 * monibizno answers, merchant reload by loadpara with the per-merchant checks that follow,
 * refusals of malformed requests, loading the command table from a folder whose path has a space,
 * and stopping and restarting through the launcher. rtnCode() sends raw URLs so that requests the
 * client would never build can be tried.
 */
package com.cyvolio.thundercore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvolio.thundercore.client.Utility;
import com.cyvolio.thundercore.client.response.EchotimeResponse;
import com.cyvolio.thundercore.client.response.MonibiznoResponse;
import com.cyvolio.thundercore.server.cmd.CommandFactory;
import com.cyvolio.thundercore.server.start.XLThunderCoreLauncher;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ServerPipelineTest extends ServerTestSupport {

	@Test
	public void echotimeReturnsDatabaseTimeAndTestText() throws Exception {
		String dbTime = sql("SELECT DATE_FORMAT(NOW(), '%Y-%m-%d %H:%i')");
		EchotimeResponse resp = Utility.echoTime(BIZ_NO, BIZ_KEY, id(), "天安门 up&=", "u", "1");
		assertEquals("00", resp.getRtnCode());
		// Non-ASCII text, a space, '&' and '=' in the test value come back unchanged through the
		// query string.
		assertEquals("天安门 up&=", resp.getTest());
		// Only the first 13 characters, "yyyy-MM-dd HH", are compared with the database time,
		// leaving slack for the time between the two queries.
		assertTrue(resp.getSystime(), resp.getSystime().startsWith(dbTime.substring(0, 13)));
	}

	@Test
	public void monibiznoReturnsStatusAndName() throws Exception {
		MonibiznoResponse resp = Utility.moniBizNo(BIZ_NO, BIZ_KEY, id(), "u", "1");
		assertEquals("00", resp.getRtnCode());
		assertEquals("N", resp.getResult());
		assertEquals("management centre", resp.getRemark());
	}

	@Test
	public void loadparaPicksUpMerchantsAndTheirChecks() throws Exception {
		sql("INSERT INTO bizinfo VALUES ('B00', 'k0', '10.0.0.9,127.0.0.1', 'N', 'new'),"
				+ " ('B04', 'k4', '10.1.2.3', 'N', 'elsewhere'), ('B03', 'k3', '127.0.0.1', 'C', 'closed')");
		assertEquals("05", Utility.echoTime("B00", "k0", id(), "", "u", "1").getRtnCode());
		assertEquals("00", Utility.loadPara(BIZ_NO, BIZ_KEY, id(), "u", "1").getRtnCode());
		assertEquals("00", Utility.echoTime("B00", "k0", id(), "", "u", "1").getRtnCode());
		assertEquals("04", Utility.echoTime("B04", "k4", id(), "", "u", "1").getRtnCode());
		assertEquals("03", Utility.echoTime("B03", "k3", id(), "", "u", "1").getRtnCode());
	}

	@Test
	public void pipelineRefusesBadRequests() throws Exception {
		// An unknown path answers "06", and the raw recharge and consume with mac=x answer "10". A
		// wrong key and an unknown bizNo both answer "05".
		assertEquals("06", rtnCode("/nosuch?bizNo=999999&applyId=1"));
		assertEquals("10", rtnCode("/recharge?bizNo=999999&applyId=1&userName=u&userId=1&mac=x"));
		assertEquals("10", rtnCode("/consume?bizNo=999999&applyId=1&userName=u&userId=1&mac=x"));
		assertEquals("05", Utility.echoTime(BIZ_NO, "wrongkey", id(), "", "u", "1").getRtnCode());
		assertEquals("05", Utility.loadPara("nosuchbiz", BIZ_KEY, id(), "u", "1").getRtnCode());
	}

	@Test
	public void commandsLoadFromAFolderWithASpace() throws Exception {
		// The folder with command.xml goes first in a new loader whose parent is the platform
		// loader. CommandFactory is therefore loaded afresh from it and reads command.xml through
		// that spaced path, not through the application loader.
		Path dir = Files.createTempDirectory("command dir");
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("command.xml")) {
			Files.copy(in, dir.resolve("command.xml"));
		}
		List<URL> urls = new ArrayList<URL>();
		urls.add(dir.toUri().toURL());
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			urls.add(new File(entry).toURI().toURL());
		ClassLoader app = Thread.currentThread().getContextClassLoader();
		try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
			Thread.currentThread().setContextClassLoader(loader); // dom4j finds its factory through it
			// Reflection is needed because this CommandFactory is a different class from the one
			// compiled against, so a cast would fail.
			Object factory = loader.loadClass(CommandFactory.class.getName()).getConstructor().newInstance();
			assertNotNull(factory.getClass().getMethod("getCommand", String.class).invoke(factory, "echotime"));
		} finally {
			// Restores the context loader so later tests do not keep the temporary one.
			Thread.currentThread().setContextClassLoader(app);
		}
	}

	@Test
	public void stopStopsTheServer() throws Throwable {
		// "stop" shuts the server down, so the echo must throw. fail() raises an AssertionError,
		// which the catch of Exception does not swallow. The finally restarts the server for the
		// rest of the JVM's tests, and the last assert checks that it answers again.
		XLThunderCoreLauncher.main(new String[] { "stop" });
		try {
			Utility.echoTime(BIZ_NO, BIZ_KEY, id(), "", "u", "1");
			fail("server still answers");
		} catch (Exception expected) {
		} finally {
			XLThunderCoreLauncher.main(new String[0]);
		}
		assertEquals("00", Utility.echoTime(BIZ_NO, BIZ_KEY, id(), "", "u", "1").getRtnCode());
	}
}
