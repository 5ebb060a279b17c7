/*
 * Handles the freeze-rollback command. The hooks supply a RollbackfzRequest, a uniqueness check
 * through CommandUtil and the success XML. excute turns the parsed request into a Trans of kind
 * "11", marks it as a management or normal freeze order, and passes it to
 * IFacade.INSTANCE.callTrans. It always returns a response whose code is "00" on success, the
 * XLTransException code on a business error, or "99" on any other exception.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.RollbackfzRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.RollbackfzResponse;
import com.cyvolio.thundercore.util.CommandUtil;
import com.cyvolio.thundercore.util.ThundercoreConstant;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

public class RollbackfzCmd extends AbstractCommand {

	protected AbstractCommandRequest getCommandRequest() {
		return new RollbackfzRequest();
	}
	/**
	 * Writes the success payload as a balanceDate element; the cast assumes the response was built
	 * by excute below.
	 */
	protected void wapperOkResult(AbstractCommandResponse cmdResp, Element root) {
		Element e=root.addElement("balanceDate");
		e.setText(((RollbackfzResponse)cmdResp).getBalanceDate());
	}
	/**
	 * Delegates to the frozen-order uniqueness rule in CommandUtil.
	 */
	public boolean checkUniqueness(AbstractCommandRequest cmdReq) {
		return CommandUtil.checkFronzeUniqueness(cmdReq);
	}
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq,HttpResponse httpResp){
		RollbackfzRequest req=(RollbackfzRequest)cmdReq;
		String bizNo = req.getBizNo();


			Trans trans=new Trans();
			trans.setTransKind("11");
			trans.setClientip(req.getIp());
			trans.setBizNo(req.getBizNo());
			trans.setApplyId(req.getApplyId());
			trans.setUserShow(req.getUserName());
			trans.setUserId(req.getUserId());
			trans.setFrozeId(req.getFrozeId());
			logger.info("bizNo="+bizNo+"----ThundercoreConstant.ADMIN_BIZ_NO="+ThundercoreConstant.ADMIN_BIZ_NO+"----bizNo.equals(ThundercoreConstant.ADMIN_BIZ_NO)="+bizNo.equals(ThundercoreConstant.ADMIN_BIZ_NO));
			// The comparison is exact and case-sensitive: only the admin business number gives a
			// management order "M", and every other bizNo gives a normal order "N".
			if (bizNo.equals(ThundercoreConstant.ADMIN_BIZ_NO)) { //管理冻结单
				trans.setFzOperateType("M");
			} else { //普通冻结单
				trans.setFzOperateType("N");
			}
			logger.info(	"transkind="+trans.getTransKind()
					+", clientip="+trans.getClientip()
					+", bizno="+trans.getBizNo()
					+", applyid="+trans.getApplyId()
					+", userid="+trans.getUserId()
					+", frozeid="+trans.getFrozeId()
					+", fzoperatetype="+trans.getFzOperateType());
			RollbackfzResponse cmdResp=new RollbackfzResponse();
			// Failures are not rethrown; the return code carries them and balanceDate stays unset,
			// so a caller must check the code before reading the date.
			try{
				
				Trans rtnTrans = IFacade.INSTANCE.callTrans(trans);
				cmdResp.setBalanceDate(rtnTrans.getBalanceDate());
				cmdResp.setRtnCode("00");
				logger.info("balancedate="+rtnTrans.getBalanceDate());
			}catch(XLTransException e){
				logger.error("XLException: "+e.getMessage());
				cmdResp.setRtnCode(e.getCode());
			}catch(Exception e){
				logger.error("Exception: "+e.getMessage());
				cmdResp.setRtnCode("99");
			}
			return cmdResp;
	}

}
