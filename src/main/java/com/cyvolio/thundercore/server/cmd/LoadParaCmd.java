/*
 * Turns a parameter-load command into a core transaction of kind "01", tagged with the request's
 * client IP and business number, and sends it through the facade singleton. The outcome becomes a
 * return code on a LoadParaResponse: "00" on success, the exception's own code for
 * XLTransException, and "99" for any other exception.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.LoadParaRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.LoadParaResponse;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Trans;

import org.dom4j.Element;

/**
 * 加载参数命令
 *
 *
 */
public class LoadParaCmd extends AbstractCommand{
	
	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new LoadParaRequest();
	}
	


	/**
	 * Nothing to add: a parameter load reports only its return code.
	 */
	@Override
	protected void wapperOkResult(AbstractCommandResponse cmdResp,
			Element root) {
		//do nothing
	}

	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq,
			HttpResponse httpResp) {
		// 1、构造核心trans请求
		Trans trans = new Trans();
		trans.setTransKind("01"); // 加载参数
		trans.setClientip(cmdReq.getIp());
		trans.setBizNo(cmdReq.getBizNo());
		
		LoadParaResponse response = new LoadParaResponse();
		
		// 调用core，并响应
		try {
			// The returned Trans is discarded; only whether the call throws decides the code.
			IFacade.INSTANCE.callTrans(trans);
			response.setRtnCode("00");
			
		} catch (XLTransException e) {
			logger.error("XLException: " + e.getMessage());
			// The core's own failure code is passed through, so callers see its reason rather than
			// the generic 99.
			response.setRtnCode(e.getCode());
		}  catch (Exception e) {
			logger.error("Exception: " + e.getMessage());
			// Any other failure becomes 99, and only the message is logged, not the stack trace.
			response.setRtnCode("99");
		}
		
		return  response;
	}

}
