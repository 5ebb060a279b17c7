/*
 * Commits a frozen amount as a kind "22" transaction. It sends the freeze id, the amount and a
 * description, plus an operate type: "M" for the admin business number and "N" otherwise.
 * Uniqueness uses the freeze check, not the account-item check. The reply and error codes work as
 * in the other commands: "00" with balanceDate, the facade's own code, or "99".
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.CommitfzRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.CommitfzResponse;
import com.cyvolio.thundercore.util.CommandUtil;
import com.cyvolio.thundercore.util.ThundercoreConstant;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

public class CommitfzCmd extends AbstractCommand {
	
	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new CommitfzRequest();
	}

	@Override
	protected void wapperOkResult(
			AbstractCommandResponse cmdResp,Element root) {
		Element e = root.addElement("balanceDate");
		e.setText(((CommitfzResponse)cmdResp).getBalanceDate());
	} 
	
	@Override
	public boolean checkUniqueness(AbstractCommandRequest cmdReq) {
		return CommandUtil.checkFronzeUniqueness(cmdReq);
	} 
	
	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq,HttpResponse httpResp) {
		
		CommitfzRequest req = (CommitfzRequest)cmdReq;
		
		Trans trans = new Trans();
		trans.setTransKind("22");
		trans.setClientip(req.getIp());
		trans.setBizNo(req.getBizNo());
		trans.setApplyId(req.getApplyId());
		trans.setUserShow(req.getUserName());
		trans.setUserId(req.getUserId());
		trans.setFrozeId(req.getFrozeId());
		// Converts the fen string to whole units, so "100" becomes 1.0. A null or non-numeric
		// value throws here, before the try block, so it leaves excute instead of becoming code
		// "99".
		trans.setTransValue(Double.valueOf(req.getTransValue())/100.0);
		

		
		// Logs how the bizNo compares with ADMIN_BIZ_NO, the same equals test that picks the
		// operate type below.
		logger.info("bizNo="+req.getBizNo() + "----ThundercoreConstant.ADMIN_BIZ_NO=" + ThundercoreConstant.ADMIN_BIZ_NO  + "----bizNo.equals(ThundercoreConstant.ADMIN_BIZ_NO)="+req.getBizNo().equals(ThundercoreConstant.ADMIN_BIZ_NO)   ); 
		trans.setDescription(req.getRemark());
		// Only an exact match on ADMIN_BIZ_NO chooses "M". Every other bizNo, including one with
		// spaces, gets "N".
		if(req.getBizNo().equals(ThundercoreConstant.ADMIN_BIZ_NO)){//管理员
			trans.setFzOperateType("M");//M表示B2C管理中心发起的解冻请求
		}else{
			trans.setFzOperateType("N");//N表示商户发起的解冻请求
		}

		logger.info(
				"transkind=" + trans.getTransKind() + 
				", clientip=" + trans.getClientip() + 
				", bizno=" + trans.getBizNo() + 
				", applyid=" + trans.getApplyId() + 
				", userid=" + trans.getUserId() + 
				", transvalue=" +  trans.getTransValue()+
				", frozeid=" +      trans.getFrozeId()+
				", fzoperatetype=" +      trans.getFzOperateType()+
				", description=" + trans.getDescription() );
				
		CommitfzResponse cmdResp = new CommitfzResponse();
		try {
			// Any exception from the facade is caught, so excute always returns a response once
			// this point is reached.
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
