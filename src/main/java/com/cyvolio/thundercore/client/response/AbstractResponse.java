/*
 * Holds the fields every service reply shares (rtnCode, applyId, mac) and fills them from a
 * reply's XML, handing the service-specific fields to a subclass through parse. Both parseXml
 * overloads run the same steps on the root element: read rtnCode and applyId, stop unless rtnCode
 * is "00", then call parse, then read mac. The String overload builds the Document itself with a
 * SAXReader; the other takes a Document that is already built.
 */
package com.cyvolio.thundercore.client.response;

import java.io.StringReader;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public abstract class AbstractResponse {

	/**
	 * Created per instance from getClass(), so log lines are tagged with the concrete subclass
	 * name.
	 */
	protected Logger logger = Logger.getLogger(this.getClass());

	private String rtnCode;

	private String applyId;

	private String mac;

	private String charset = "UTF-8";

	public String getRtnCode() {
		return rtnCode;
	}

	public void setRtnCode(String rtnCode) {
		this.rtnCode = rtnCode;
	}

	public String getApplyId() {
		return applyId;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	/**
	 * On a non-"00" code the method returns early, so mac and all subclass fields keep their
	 * earlier values, which are null on a fresh object.
	 */
	public void parseXml(String xml) throws DocumentException {
		// external entities and DTDs are not resolved
		SAXReader reader = new SAXReader();
		try {
			// These three features are set before read, so the parser resolves no external
			// entities and loads no external DTD from the reply text.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// A parser that rejects one of the features fails here as a DocumentException, so
			// callers handle a single exception type.
			throw new DocumentException(e);
		}
		Document doc = reader.read(new StringReader(xml));
		Element root = doc.getRootElement();
		// dom4j's element() returns null when the child is absent, so a reply without rtnCode or
		// applyId throws NullPointerException here.
		this.rtnCode = root.element("rtnCode").getText();
		this.applyId = root.element("applyId").getText();
		if (!this.rtnCode.equals("00")) {
			return;
		}
		// parse runs before mac is read, so an exception in a subclass parser leaves mac unset.
		parse(root);
		this.mac = root.element("mac").getText();
	}

	protected abstract void parse(Element element);

	/**
	 * Same sequence as the String overload, but without the reader features, since the caller
	 * built the Document.
	 */
	public void parseXml(Document doc) throws DocumentException {
		Element root = doc.getRootElement();
		this.rtnCode = root.element("rtnCode").getText();
		this.applyId = root.element("applyId").getText();
		if (!this.rtnCode.equals("00")) {
			return;
		}
		parse(root);
		this.mac = root.element("mac").getText();
	}

}
