/*
 * Reads the server host, port and charset into static fields from the thunderclient resource
 * bundle. It then sends a request by building its URL and fetching and parsing the XML reply from
 * that URL with dom4j. The parsed document goes to the request's own response object. Request
 * constructors read charset to compute their MAC, so create must have run before any request is
 * built.
 */
package com.cyvolio.thundercore.client.proxy;

import com.cyvolio.thundercore.client.request.AbstractRequest;
import com.cyvolio.thundercore.client.response.AbstractResponse;

import java.net.URL;
import java.util.ResourceBundle;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;

public class ClientProxy {

	private static String host;
	private static int port;
	public static String charset;
	
	/**
	 * A null host or charset, or a zero port, sends the call to init. init repeats the check under
	 * its lock, so a second caller that waited on the lock returns without reloading the bundle.
	 */
	public static ClientProxy create(){
		if(host == null || port == 0 || charset == null){
			init();
		}
		return new ClientProxy();
	}
	
	private static synchronized boolean init(){
		if(host != null && port != 0 && charset != null){
			return true;
		}
		ResourceBundle cfg = ResourceBundle.getBundle("thunderclient");
		host = cfg.getString("host");
		// A port value that is not a number makes Integer.valueOf throw NumberFormatException.
		port = Integer.valueOf(cfg.getString("port"));
		charset = cfg.getString("charset");
		return true;
	}
	
	/**
	 * 融合request和response在一体
	 * @param req 请求对象
	 * @return
	 * @throws Exception 
	 */
	public AbstractResponse request(AbstractRequest req) throws Exception{
		if(req == null) return null;
		String urlstr = req.createURL(host, port);
		System.out.println(urlstr);
		URL url = new URL(urlstr);
		SAXReader reader = new SAXReader();
		// 不加载外部实体和外部DTD
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// reader.read fetches the reply from the URL itself, so the HTTP call and the XML parse
		// happen in one step.
		Document doc = reader.read(url);
		AbstractResponse resp = req.getResponse();
		resp.parseXml(doc);
		return resp;
	}
	
	public void outURL(AbstractRequest req) throws Exception{
		String urlstr = req.createURL(host, port);
		System.out.println(urlstr);
	}
}
