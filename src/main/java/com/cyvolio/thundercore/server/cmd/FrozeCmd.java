/*
 * Freezes an amount for a user with a kind "10" transaction. On success the reply returns the
 * balance date and the freeze id issued by the facade. That id is what CommitfzCmd later sends
 * back as frozeId. Uniqueness uses the freeze check.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.FrozeRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.FrozeResponse;
import com.cyvolio.thundercore.util.CommandUtil;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

public class FrozeCmd extends AbstractCommand {

	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new FrozeRequest();
	}

	@Override
	protected void wapperOkResult(AbstractCommandResponse cmdResp,
			Element root) {
		FrozeResponse resp = (FrozeResponse)cmdResp;
		Element e = root.addElement("balanceDate");
		e.setText(resp.getBalanceDate());
		e = root.addElement("frozeId");
		e.setText(resp.getFrozeId());
	} 
	
	@Override
	public boolean checkUniqueness(AbstractCommandRequest cmdReq) {
		return CommandUtil.checkFronzeUniqueness(cmdReq);
	} 
	
	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq,HttpResponse httpResp) {
		
		FrozeRequest req = (FrozeRequest)cmdReq;
		
		Trans trans = new Trans();
		trans.setTransKind("10");
		trans.setClientip(req.getIp());
		trans.setBizNo(req.getBizNo());
		trans.setApplyId(req.getApplyId());
		trans.setUserShow(req.getUserName());
		trans.setUserId(req.getUserId());
		// "100" fen becomes 1.0. Invalid input throws before the try block and escapes excute.
		trans.setTransValue(Double.valueOf(req.getTransValue())/100.0);
		
		logger.info(
				"transkind=" + trans.getTransKind() + 
				", clientip=" + trans.getClientip() + 
				", bizno=" + trans.getBizNo() + 
				", applyid=" + trans.getApplyId() + 
				", userid=" + trans.getUserId() +  
				", transvalue=" +  trans.getTransValue());
		
		FrozeResponse cmdResp = new FrozeResponse();
		try {
			Trans rtnTrans = IFacade.INSTANCE.callTrans(trans);
			cmdResp.setBalanceDate(rtnTrans.getBalanceDate());
			// The freeze id comes from the facade's result, not from the request.
			cmdResp.setFrozeId(rtnTrans.getFrozeId());
			cmdResp.setRtnCode("00");
			logger.info("balancedate=" + rtnTrans.getBalanceDate() + ", frozeid=" + rtnTrans.getFrozeId());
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
