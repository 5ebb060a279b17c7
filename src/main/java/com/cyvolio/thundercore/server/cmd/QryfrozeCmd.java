/*
 * Looks up frozen-funds information. excute builds a kind 35 Trans carrying the caller's identity
 * plus a frozen id and a query type, then calls the core through IFacade. It keeps the core's
 * query result and the frozen id that the core returns. wapperOkResult writes these as queryResult
 * and queryfrozeId elements. Code 00 marks success, an XLTransException supplies its own code, and
 * other exceptions give 99.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.QryfrozeRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.QryfrozeResponse;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

/**
 * 11、查询冻结信息命令
 *
 *
 */
public class QryfrozeCmd extends AbstractCommand {

	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new QryfrozeRequest();
	}

	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq, HttpResponse httpResp) {
        QryfrozeRequest req = (QryfrozeRequest)cmdReq;
		// 1、构造核心trans请求
		Trans trans = new Trans();
		trans.setTransKind("35"); // 查询冻结信息
		trans.setClientip(req.getIp());
		trans.setBizNo(req.getBizNo());
		trans.setUserShow(req.getUserName());
		trans.setUserId(req.getUserId());
		
		// The frozen id and the query type pass to the core unchanged; they are not parsed or
		// checked here.
		trans.setFrozeId(req.getFrozeId());
		trans.setQueryType(req.getQueryType());

		logger.info("transkind="+trans.getTransKind()+", clientip="+trans.getClientip()+", bizno="+trans.getBizNo()+", userid="+trans.getUserId()+
				", frozeId="+trans.getFrozeId()+", queryType="+trans.getQueryType());
		
		
		QryfrozeResponse cmdResp = new QryfrozeResponse();
		
		try {
			//调用core，并响应
			Trans rtnTrans = IFacade.INSTANCE.callTrans(trans);
			// 组装返回的response消息
			cmdResp.setQueryResult(rtnTrans.getQueryresult()); 
			// The frozen id echoed in the reply is the one the core returned, not the one from the
			// request.
			cmdResp.setQueryfrozeId(rtnTrans.getFrozeId());
			// Reached only when callTrans returns normally; otherwise the catch branches decide
			// the code.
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
	protected void wapperOkResult(AbstractCommandResponse cmdResp, Element root) {
		QryfrozeResponse resp = (QryfrozeResponse)cmdResp;
        Element e = root.addElement("queryResult");
        e.setText(resp.getQueryResult());
        e = root.addElement("queryfrozeId");
        e.setText(resp.getQueryfrozeId());
	}

}
