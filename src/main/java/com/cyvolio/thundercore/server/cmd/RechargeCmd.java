/*
 * Recharges an account. excute builds a kind 20 Trans carrying the caller's identity, an apply id,
 * the amount divided by 100, a description, both client IPs and a card number. It calls the core
 * through IFacade and keeps the balance date the core returns. wapperOkResult writes only that
 * date as a balanceDate element. Code 00 marks success, an XLTransException supplies its own code,
 * and other exceptions give 99.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.RechargeRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.RechargeResponse;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

/**
 * 7、充值到宝钻命令
 *
 * 
 */
public class RechargeCmd extends AbstractCommand {

	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new RechargeRequest();
	}

	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq, HttpResponse httpResp) {
		RechargeRequest req = (RechargeRequest) cmdReq;
		// 1、构造核心trans请求
		Trans trans = new Trans();
		trans.setTransKind("20"); // 充值到宝钻
		trans.setClientip(req.getIp());
		trans.setBizNo(req.getBizNo());
		trans.setApplyId(req.getApplyId());
		trans.setUserShow(req.getUserName());
		trans.setUserId(req.getUserId());

		// Parsed outside the try, so a null or non-numeric amount throws out of excute instead of
		// yielding a code. For example, "1050" cents becomes 10.5.
		trans.setTransValue(Double.valueOf(req.getTransValue())/100.0); // 请求消息中的金额单位为分
		// The request's remark travels to the core as the transaction description.
		trans.setDescription(req.getRemark());
		// The connecting client IP set above and the request's real client IP are both sent, along
		// with the card number.
		trans.setRealClientIp(req.getRealClientIp());
		trans.setCardNo(req.getCardNo());

		logger.info("transkind="+trans.getTransKind()+", clientip="+trans.getClientip()+", bizno="+trans.getBizNo()+", applyid="+trans.getApplyId()+
				", userid="+trans.getUserId()+", transvalue="+trans.getTransValue()+", description="+trans.getDescription()+",realClientIp="+trans.getRealClientIp()+", cardNo="+trans.getCardNo());
		
		RechargeResponse cmdResp = new RechargeResponse();
		
		try {
			//调用core，并响应
			Trans rtnTrans = IFacade.INSTANCE.callTrans(trans);
			// 组装返回的response消息
			cmdResp.setBalanceDate(rtnTrans.getBalanceDate());
			cmdResp.setRtnCode("00");
			
			logger.info("balancedate="+rtnTrans.getBalanceDate());
			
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
        Element e = root.addElement("balanceDate");
        e.setText(((RechargeResponse)cmdResp).getBalanceDate());
	}

}
