/*
 * Fetches an account summary. excute builds a kind 33 Trans from the caller's IP, business number,
 * user name and user id, then calls the core through IFacade. It copies back the user status, four
 * amounts converted to whole cents, and the last recharge and consume times. wapperOkResult writes
 * all seven as elements in that order. Code 00 marks success, an XLTransException supplies its own
 * code, and other exceptions give 99.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.QryuserinfRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.QryuserinfResponse;
import com.cyvolio.thundercore.util.Arith;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

/**
 * 10、查询用户信息命令
 *
 * 
 */
public class QryuserinfCmd extends AbstractCommand {

	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new QryuserinfRequest();
	}

	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq, HttpResponse httpResp) {
		// 1、构造核心trans请求
		Trans trans = new Trans();
		trans.setTransKind("33"); // 查询用户信息
		trans.setClientip(cmdReq.getIp());
		trans.setBizNo(cmdReq.getBizNo());
		trans.setUserShow(cmdReq.getUserName());
		trans.setUserId(cmdReq.getUserId());
		
		QryuserinfResponse cmdResp = new QryuserinfResponse();
		try {
			//调用core，并响应
			Trans rtnTrans = IFacade.INSTANCE.callTrans(trans);
			
			// 组装返回的response消息
			String balance = ""+(int)Arith.mul(rtnTrans.getBalance().doubleValue(),100.0); // 单位：分
			String froze = ""+(int)Arith.mul(rtnTrans.getFroze().doubleValue(),100.0); // 单位：分
			String rechargeSum = ""+(int)Arith.mul(rtnTrans.getRechargeSum().doubleValue(),100.0); // 单位：分
			String consumeSum = ""+(int)Arith.mul(rtnTrans.getConsumeSum().doubleValue(),100.0); // 单位：分
					
			cmdResp.setUserStatus(rtnTrans.getUserStatus());
			cmdResp.setBalance(balance);
			cmdResp.setFroze(froze);
			cmdResp.setRechargeSum(rechargeSum);
			cmdResp.setConsumeSum(consumeSum);
			// Both times are passed through exactly as the core returns them; nothing here formats
			// them.
			cmdResp.setLastRechargeTime(rtnTrans.getLastRechargeTime());
			cmdResp.setLastConsumeTime(rtnTrans.getLastConsumeTime());
			
			logger.info("balanceBytes="+cmdResp.getUserStatus()+", balanceBytes="+cmdResp.getBalance()+", frozeBytes="
					+cmdResp.getFroze()+", rechargeSumBytes="+cmdResp.getRechargeSum()+", consumeSumBytes="+cmdResp.getConsumeSum()+
					", lastRechargeTimeBytes="+cmdResp.getLastRechargeTime()+", lastConsumeTimeBytes="+cmdResp.getLastConsumeTime());
			
			// Reached only after every field has been set and logged.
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
		QryuserinfResponse resp = (QryuserinfResponse)cmdResp;
	    Element e = root.addElement("userStatus");
	    e.setText(resp.getUserStatus());
	    
	    e = root.addElement("balance");
	    e.setText(resp.getBalance());
	    
	    e = root.addElement("froze");
	    e.setText(resp.getFroze());
	    
	    e = root.addElement("rechargeSum");
	    e.setText(resp.getRechargeSum());
	    
	    e = root.addElement("consumeSum");
	    e.setText(resp.getConsumeSum());
	    
	    e = root.addElement("lastRechargeTime");
	    e.setText(resp.getLastRechargeTime());
	    
	    e = root.addElement("lastConsumeTime");
	    e.setText(resp.getLastConsumeTime());
	}

}
