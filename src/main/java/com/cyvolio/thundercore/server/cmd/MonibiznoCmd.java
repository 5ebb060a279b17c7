/*
 * Checks the status of a transaction by business number: excute turns the request into a Trans of
 * kind 02, sends it to the core through IFacade, and stores the core's monitor result and
 * description in a MonibiznoResponse. wapperOkResult then writes those two values into the XML
 * reply as result and remark elements.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.MonibiznoRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.MonibiznoResponse;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

/**
 * 3、监测交易状态命令
 *
 * 
 */
public class MonibiznoCmd extends AbstractCommand {

	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new MonibiznoRequest();
	}

	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq, HttpResponse httpResp) {
		
		// 1、构造核心trans请求
		Trans trans = new Trans();
		trans.setTransKind("02"); // 监测交易状态
		trans.setClientip(cmdReq.getIp());
		trans.setBizNo(cmdReq.getBizNo());

		MonibiznoResponse cmdResp = new MonibiznoResponse();
		
		try {
			//调用core，并响应
			Trans rtnTrans = IFacade.INSTANCE.callTrans(trans);
			// 组装返回的response消息
			cmdResp.setResult(rtnTrans.getMonitresult());
			cmdResp.setRemark(rtnTrans.getDescription());
			// Set after the result fields. If reading the core's answer fails, a catch branch
			// chooses the code instead: the exception's own code for an XLTransException, or 99
			// for anything else.
			cmdResp.setRtnCode("00");
		} catch (XLTransException e) {
			logger.error("XLException: " + e.getMessage());
			cmdResp.setRtnCode(e.getCode());
		} catch (Exception e) {
			logger.error("Exception: " + e.getMessage());
			cmdResp.setRtnCode("99");
		}
		return  cmdResp;
	}

	@Override
	protected void wapperOkResult(AbstractCommandResponse cmdResp,Element root) {
		MonibiznoResponse resp = (MonibiznoResponse)cmdResp;
        Element e = root.addElement("result");
        e.setText(resp.getResult());
        
        e = root.addElement("remark");
        e.setText(resp.getRemark());		
	}

}
