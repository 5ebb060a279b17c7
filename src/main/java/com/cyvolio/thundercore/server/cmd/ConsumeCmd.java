/*
 * Records a consumption as a kind "21" transaction carrying the amount, description, real client
 * IP, card number and auto-pay flag. Success returns code "00" with the balance date. An
 * XLTransException passes on its code, and other exceptions give "99".
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.ConsumeRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.ConsumeResponse;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

public class ConsumeCmd extends AbstractCommand {

	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new ConsumeRequest();
	}

	@Override
	protected void wapperOkResult(AbstractCommandResponse cmdResp, Element root) {
		Element e = root.addElement("balanceDate");
		e.setText(((ConsumeResponse) cmdResp).getBalanceDate());
	}

	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq,HttpResponse httpResp) {

		ConsumeRequest req = (ConsumeRequest) cmdReq;

		Trans trans = new Trans();
		trans.setTransKind("21");
		trans.setClientip(req.getIp());
		trans.setBizNo(req.getBizNo());
		trans.setApplyId(req.getApplyId());
		trans.setUserShow(req.getUserName());
		trans.setUserId(req.getUserId());
		// Fen to whole units, so "250" becomes 2.5. A null or non-numeric value throws outside the
		// try block.
		trans.setTransValue(Double.valueOf(req.getTransValue())/100.0);
		trans.setDescription(req.getRemark());
		trans.setRealClientIp(req.getRealClientIp());
		
		// The card number and auto-pay flag go to the facade but are left out of the log line
		// below.
		trans.setCardNo(req.getCardNo());
		trans.setIsAutoPay(req.getIsAutoPay());
		
		logger.info(
				"transkind=" + 
				trans.getTransKind() + 
				", clientip=" + 
				trans.getClientip() + 
				", bizno=" + 
				trans.getBizNo() + 
				", applyid=" + 
				trans.getApplyId() + 
				", userid=" + 
				trans.getUserId() +  
				", transvalue=" +  
				trans.getTransValue() + 
				", description=" + 
				trans.getDescription()+
				",RealClientIp="+
				trans.getRealClientIp()
				);
		ConsumeResponse cmdResp = new ConsumeResponse();
		try {
			// Only balanceDate is read back from the returned transaction.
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
