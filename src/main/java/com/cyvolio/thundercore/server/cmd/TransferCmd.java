/*
 * Handles a transfer between two users. The parsed TransferRequest is mapped onto a Trans of kind
 * "23" with sender, receiver, amount and remark, passed to IFacade.INSTANCE.callTrans, and the
 * returned balance date goes into a balanceDate XML element. The return code is "00" on success,
 * the XLTransException code on a business error, or "99" for anything else.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.TransferRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.TransferResponse;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

public class TransferCmd extends AbstractCommand {

	protected AbstractCommandRequest getCommandRequest() {
		return new TransferRequest();
	}
	protected void wapperOkResult(AbstractCommandResponse cmdResp, Element root) {
		Element e=root.addElement("balanceDate");
		e.setText(((TransferResponse)cmdResp).getBalanceDate());
	}
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq,HttpResponse httpResp){
		TransferRequest req=(TransferRequest)cmdReq;	

			
			Trans trans=new Trans();
			trans.setTransKind("23");
			trans.setClientip(req.getIp());
			trans.setBizNo(req.getBizNo());
			trans.setApplyId(req.getApplyId());
			trans.setUserShow(req.getUserName());
			trans.setUserId(req.getUserId());
			trans.setTransTo(req.getToUserId());
			trans.setTransToShow(req.getToUserName());
			// The request amount is in hundredths and becomes a decimal unit, e.g. "150" gives
			// 1.5. TransferRequest.fill has already rejected non-numeric, NaN, infinite and
			// negative amounts, so parsing here does not fail for a request that fill accepted.
			trans.setTransValue(Double.valueOf(req.getTransValue())/100.0);
			trans.setDescription(req.getRemark());
			logger.info(	"transkind="+trans.getTransKind()
					+", clientip="+trans.getClientip()
					+", bizno="+trans.getBizNo()
					+", applyid="+trans.getApplyId()
					+", userid="+trans.getUserId()
					+", transvalue="+trans.getTransValue()
					+", transto="+trans.getTransTo()
					+", description="+trans.getDescription());
			TransferResponse cmdResp=new TransferResponse();
			// Any other failure, including a null return from the facade (which fails on
			// getBalanceDate), ends as code "99" with no balance date.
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
