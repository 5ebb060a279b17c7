/*
 * Changes a user's status by sending a kind "12" transaction to the facade with the business,
 * apply id, user and new status. On success the reply carries the balance date and code "00". An
 * XLTransException supplies its own code, and any other exception yields "99".
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.ChguserstuRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.ChguserstuResponse;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

public class ChguserstuCmd extends AbstractCommand {
	
	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new ChguserstuRequest();
	}

	/**
	 * Reached only for code "00", when balanceDate was set from the returned transaction.
	 */
	@Override
	protected void wapperOkResult(
			AbstractCommandResponse cmdResp,Element root) {
		Element e = root.addElement("balanceDate");
		e.setText(((ChguserstuResponse)cmdResp).getBalanceDate());
	} 
 
	/**
	 * The cast assumes getCommandRequest produced the request, which holds when
	 * genarateCommandRequest built it.
	 */
	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq,HttpResponse httpResp) {
		
		ChguserstuRequest req = (ChguserstuRequest)cmdReq;
		
		Trans trans = new Trans();
		trans.setTransKind("12");
		trans.setClientip(req.getIp());
		trans.setBizNo(req.getBizNo());
		trans.setApplyId(req.getApplyId());
		trans.setUserShow(req.getUserName());
		trans.setUserId(req.getUserId());
		trans.setUserStatus(req.getUserStatus());
		
		logger.info(
				"transkind=" + trans.getTransKind() + 
				", clientip=" + trans.getClientip() + 
				", bizno=" + trans.getBizNo() + 
				", applyid=" + trans.getApplyId() + 
				", userid=" + trans.getUserId() +  
				", userstatus=" + trans.getUserStatus());
				
		ChguserstuResponse cmdResp = new ChguserstuResponse();
		try {
			Trans rtnTrans = IFacade.INSTANCE.callTrans(trans);
			cmdResp.setBalanceDate(rtnTrans.getBalanceDate());
			cmdResp.setRtnCode("00");
			logger.info("balancedate=" + rtnTrans.getBalanceDate());
		} catch (XLTransException e) {
			logger.error("XLException: " + e.getMessage());
			cmdResp.setRtnCode(e.getCode());
		} catch (Exception e) {
			logger.error("Exception: " + e.getMessage());
			cmdResp.setRtnCode("99");
		}
		return cmdResp;
	}
}
