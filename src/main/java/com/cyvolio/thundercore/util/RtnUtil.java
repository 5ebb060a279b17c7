/*
 * Writes a bare error reply to the HTTP response as UTF-8 bytes; a failed write is only logged, so
 * the caller never learns of it.
 */
package com.cyvolio.thundercore.util;

import com.cyvolio.netty.stat.util.net.HttpResponse;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class RtnUtil {

	private static final Logger logger = Logger.getLogger(RtnUtil.class);

	/**
	 * Answers &lt;xlaccount&gt;&lt;rtnCode/&gt;&lt;applyId/&gt;&lt;/xlaccount&gt;, as
	 * AbstractCommand.afterExcute does for a code other than "00"; applyId may be null.
	 */
	public static void sendError(HttpResponse httpResp, String code, String applyId) {
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("xlaccount");
		root.addElement("rtnCode").setText(code);
		// A null applyId becomes an empty element, so the reply always carries both children.
		root.addElement("applyId").setText(applyId == null ? "" : applyId);
		try {
			httpResp.doWrite(ByteBuffer.wrap(doc.asXML().getBytes("UTF-8")));
		} catch (IOException e) {
			// Only the message is logged; the stack trace is dropped.
			logger.error("IOException: " + e.getMessage());
		}
	}
}
