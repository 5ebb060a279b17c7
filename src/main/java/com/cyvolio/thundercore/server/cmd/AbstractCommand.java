/*
 * Base class for server commands that take an HTTP request, check it, and write an XML reply.
 * genarateCommandRequest fills a fresh subclass request, checkMac compares the client MAC with an
 * MD5 of the request's MAC data under the business key, and afterExcute turns the subclass
 * response into an xlaccount document. Each check that fails has already sent an error reply
 * before it returns null or false, so the caller must stop there. One instance serves every
 * request of its command name. The charset it holds is the only per-command state, used for
 * request parsing, MAC input and reply bytes.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpRequest;
import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.util.CommandUtil;
import com.cyvolio.thundercore.util.MD5;
import com.cyvolio.thundercore.util.RtnUtil;
import com.cyvolio.thundercore.vo.Bizinfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public abstract class AbstractCommand implements ICommand {
	
	protected Logger logger = Logger.getLogger(getClass());
	
	/**
	 * Set from the commands element of command.xml by CommandFactory. It is read on every request,
	 * so a null here makes the getBytes calls below throw NullPointerException.
	 */
	private String charset;

	/**
	 * @return the charset
	 */
	public String getCharset() {
		return charset;
	}

	
	/**
	 * @param charset the charset to set
	 */
	public void setCharset(String charset) {
		this.charset = charset;
	}

	/**
	 * Returns null after sending error code "10" when fill rejects the request. The charset is set
	 * before fill so parsing can use it.
	 */
	public AbstractCommandRequest genarateCommandRequest(
			HttpRequest httpReq,HttpResponse httpResp){
		
		AbstractCommandRequest cmdReq = getCommandRequest();
		cmdReq.setCharset(getCharset());
				
		if(cmdReq.fill(httpReq) == false){
			RtnUtil.sendError(
					httpResp,
					"10",
					cmdReq.getApplyId());
			return null;
		}
		// Reapplies the command's charset over any value fill may have assigned.
		cmdReq.setCharset(getCharset());
		return cmdReq;
	}
	
	/**
	 * CommandFactory clears this only when the uniqueness attribute, trimmed, is exactly "false".
	 */
	private boolean checkUniqueness = true;//默认检查

	public boolean isCheckUniqueness() {
		return checkUniqueness;
	}

	public void setCheckUniqueness(boolean checkUniqueness) {
		this.checkUniqueness = checkUniqueness;
	}

	/**
	 * The default uses the account-item check. FrozeCmd and CommitfzCmd override it with the
	 * freeze check.
	 */
	public boolean checkUniqueness(AbstractCommandRequest cmdReq){
		return CommandUtil.checkAccountitemUniqueness(cmdReq);
	}
	
	protected abstract AbstractCommandRequest getCommandRequest();

	/**
	 * Called only when the response code is "00"; adds the command's success fields under the
	 * xlaccount root.
	 */
	protected abstract  void wapperOkResult(AbstractCommandResponse cmdResp,Element e);
	
	/**
	 * Three cases send code "05" and return false: a missing MAC, an unsupported charset, or a
	 * mismatch. The match is exact String.equals, so the client's MAC must equal MD5.getMD5 output
	 * character for character.
	 */
	public boolean checkMac(
			AbstractCommandRequest cmdReq,
			HttpResponse httpResp,Bizinfo bizinfo){
		
		String cMac = cmdReq.getMac();
		if(cMac == null){
			RtnUtil.sendError(
					httpResp, 
					"05", 
					cmdReq.getApplyId());
			return false;
		}
		
		String key = bizinfo.getBizkey();
		String cData = cmdReq.getMacData();
		String sMac = null;
		try {
			sMac = MD5.getMD5(cData.getBytes(charset), key.getBytes(charset));
		}  catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			RtnUtil.sendError(
					httpResp, 
					"05", 
					cmdReq.getApplyId());
			return false;
		}
		if(cMac.equals(sMac) == false){
			RtnUtil.sendError(
					httpResp, 
					"05", 
					cmdReq.getApplyId());
			return false;
		}
		return true;
	}
	
	/**
	 * Always returns true, even when writing the reply fails.
	 */
	public boolean afterExcute(
			AbstractCommandResponse cmdResp ,HttpResponse httpResp){
		
		Document doc = beforeWapperOkResult(cmdResp);
		
		Element root = doc.getRootElement();
		if(cmdResp.getRtnCode().equals("00")){
			wapperOkResult(cmdResp,root);
		}
		// Runs after the success fields are added, so genarateMac sees the finished root.
		cmdResp.genarateMac(root);
		
		afterWapperResult(doc,httpResp);
		return true;
	}
	/**
	 * @function 将fill好的cmdResp转成基础的document
	 * @param cmdResp
	 * @return
	 */
	private Document beforeWapperOkResult(AbstractCommandResponse cmdResp){
		// Produces, for example, xlaccount with rtnCode "00" and applyId children, before any
		// command fields.
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("xlaccount");
		Element e;
		e = root.addElement("rtnCode");
		e.setText(cmdResp.getRtnCode());
		e= root.addElement("applyId");
		e.setText(cmdResp.getApplyId());
		return doc;
	}

	/**
	 * Encoding and I/O failures are only logged, so the client then gets no reply body.
	 */
	private void afterWapperResult(Document doc ,HttpResponse httpResp){
		try {
			httpResp.doWrite(ByteBuffer.wrap(doc.asXML().getBytes(charset)));
		} catch (UnsupportedEncodingException e) {
			logger.error("UnsupportedEncodingException: " +  e.getMessage());
		} catch (IOException e) {
			logger.error("IOException: " +  e.getMessage());
		}
	}
}
