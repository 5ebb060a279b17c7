/*
 * Queries an account's balance. excute builds a kind 30 Trans from the request's IP, business
 * number, user name and user id, calls the core through IFacade, and turns the returned balance
 * and frozen amounts into whole-cent strings. wapperOkResult writes them as balance and froze
 * elements. Code 00 marks success, an XLTransException supplies its own code, and any other
 * exception gives 99.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.QrybalanceRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.QrybalanceResponse;
import com.cyvolio.thundercore.util.Arith;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

/**
 * 5、查询余额命令
 *
 * 
 */
public class QrybalanceCmd extends AbstractCommand {

	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new QrybalanceRequest();
	}

	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq, HttpResponse httpResp) {
		QrybalanceRequest req = (QrybalanceRequest) cmdReq;
		// 1、构造核心trans请求
		Trans trans = new Trans();
		trans.setTransKind("30"); // 查询余额
		trans.setClientip(req.getIp());
		trans.setBizNo(req.getBizNo());
		trans.setUserShow(req.getUserName());
		trans.setUserId(req.getUserId());

		logger.info("transkind="+trans.getTransKind()+", clientip="+trans.getClientip()+", bizno="+trans.getBizNo()+", userid="+trans.getUserId());
		
		QrybalanceResponse cmdResp = new QrybalanceResponse();
		
		try {
			//调用core，并响应
			Trans rtnTrans = IFacade.INSTANCE.callTrans(trans);
			// 组装返回的response消息
			cmdResp.setBalance(""+(int)Arith.mul(rtnTrans.getBalance().doubleValue(),100.0)); // 单位：分
			cmdResp.setFroze(""+(int)Arith.mul(rtnTrans.getFroze().doubleValue(),100.0)); // 单位：分
			// Set only after both amounts are converted, so a half-filled response is never marked
			// 00.
			cmdResp.setRtnCode("00");
			
			logger.info("balance="+cmdResp.getBalance()+", froze="+cmdResp.getFroze());
			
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
		QrybalanceResponse resp = (QrybalanceResponse)cmdResp;
        Element e = root.addElement("balance");
        e.setText(resp.getBalance());
        e = root.addElement("froze");
        e.setText(resp.getFroze());		
	}

}
