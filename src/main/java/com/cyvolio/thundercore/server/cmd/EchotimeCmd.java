/*
 * Answers a time echo with a kind "00" transaction that carries only the client IP and business
 * number. On success the reply has the facade's transaction time as systime, a fixed text as
 * xunlei, and the request's test field echoed back. Unlike the other commands, it logs nothing on
 * success.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.EchotimeRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.EchotimeResponse;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

public class EchotimeCmd extends AbstractCommand {

	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new EchotimeRequest();
	}

	@Override
	public AbstractCommandResponse excute(
			AbstractCommandRequest cmdReq, HttpResponse httpResp) {
		
		Trans trans = new Trans();
		trans.setTransKind("00");
		trans.setClientip(cmdReq.getIp());
		trans.setBizNo(cmdReq.getBizNo());
		
		EchotimeResponse cmdResp = new EchotimeResponse();
		try {
			// The response fields are set only after the call returns, so a failure leaves them
			// null and sets just the code.
			Trans rtnTrans = IFacade.INSTANCE.callTrans(trans);
			cmdResp.setRtnCode("00");
			cmdResp.setSystime(rtnTrans.getTranstime());
			cmdResp.setXunlei("示例公司");
			cmdResp.setTest(((EchotimeRequest)cmdReq).getTest());
		} catch (XLTransException e) {
			logger.error("XLException: " + e.getMessage());
			cmdResp.setRtnCode(e.getCode());
		} catch (Exception e) {
			logger.error("Exception: " + e.getMessage());
			cmdResp.setRtnCode("99");
		}
		return cmdResp;
	}

	/**
	 * Runs only for code "00", so each getter here has a value from excute.
	 */
	@Override
	protected void wapperOkResult(
			AbstractCommandResponse response, Element root) {
		
		EchotimeResponse echo = (EchotimeResponse)response;
		Element e = root.addElement("systime");
		e.setText(echo.getSystime());
		e = root.addElement("xunlei");
		e.setText(echo.getXunlei());
		e = root.addElement("test");
		e.setText(echo.getTest());
	}
	
	
}
