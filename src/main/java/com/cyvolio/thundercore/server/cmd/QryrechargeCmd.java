/*
 * Checks whether an earlier recharge has arrived. excute builds a kind 34 Trans that names the
 * earlier operation by its old apply id and old business number, then calls the core through
 * IFacade. It keeps the returned query result and balance date. wapperOkResult always writes
 * queryResult, and writes balanceDate only when it is present. Code 00 marks success, an
 * XLTransException supplies its own code, and other exceptions give 99.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.QryrechargeRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.QryrechargeResponse;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

/**
 * 8、查询预到宝钻命令
 *
 *
 */
public class QryrechargeCmd extends AbstractCommand {

	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new QryrechargeRequest();
	}

	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq, HttpResponse httpResp) {
        QryrechargeRequest req = (QryrechargeRequest)cmdReq;
		// 1、构造核心trans请求
		Trans trans = new Trans();
		trans.setTransKind("34"); // 查询预到宝钻到账情况
		trans.setClientip(req.getIp());
		trans.setBizNo(req.getBizNo());
		trans.setUserShow(req.getUserName());
		trans.setUserId(req.getUserId());
		
		// These two fields name the earlier request to look up, separate from this request's own
		// business number.
		trans.setOldapplyId(req.getOldapplyId());
		trans.setOldbizNo(req.getOldbizNo());

		logger.info("transkind="+trans.getTransKind()+", clientip="+trans.getClientip()+", bizno="+trans.getBizNo()+", userid="+trans.getUserId()+
				", oldapplyId="+trans.getOldapplyId()+", oldbizNo="+trans.getOldbizNo());
		
		QryrechargeResponse cmdResp = new QryrechargeResponse();
		try {
			//调用core，并响应
			Trans rtnTrans = IFacade.INSTANCE.callTrans(trans);
			// 组装返回的response消息
			cmdResp.setQueryResult(rtnTrans.getQueryresult());
			// May be null; wapperOkResult checks for that before writing it.
			cmdResp.setBalanceDate(rtnTrans.getBalanceDate());
			cmdResp.setRtnCode("00");
			logger.debug("queryresult="+rtnTrans.getQueryresult()+"balanceDate="+rtnTrans.getBalanceDate());

		} catch (XLTransException e) {
			logger.error("XLException: " + e.getMessage());
			cmdResp.setRtnCode(e.getCode());
		} catch (Exception e) {
			logger.error("Exception: " + e.getMessage());
			cmdResp.setRtnCode("99");
		}
		
		return cmdResp;
	}

	
	@Override
	protected void wapperOkResult(AbstractCommandResponse cmdResp, Element root) {
		QryrechargeResponse resp = (QryrechargeResponse)cmdResp;
        Element e = root.addElement("queryResult");
        e.setText(resp.getQueryResult());
        
		// With a null balance date the element is left out rather than written empty.
		if(resp.getBalanceDate()!=null){
            e = root.addElement("balanceDate");
            e.setText(resp.getBalanceDate());
		}
	}
}
