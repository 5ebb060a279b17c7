/*
 * Serves each HTTP request as a named command. It takes the service name from the URI path and
 * gets the command from CommandFactory, which builds a typed request; the request gets the service
 * name and caller IP. Before running, it checks the merchant, MAC, IP allow-list and merchant
 * status. It runs the command, under a per-key lock when the command asks for a uniqueness check,
 * then copies ids onto the reply and hands it to afterExcute. Each failed step sends an error code
 * and stops.
 */
package com.cyvolio.thundercore.server.start;

import com.cyvolio.netty.stat.util.net.HttpAdapter;
import com.cyvolio.netty.stat.util.net.HttpRequest;
import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.server.cmd.AbstractCommand;
import com.cyvolio.thundercore.server.cmd.CommandFactory;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.util.RtnUtil;
import com.cyvolio.thundercore.util.ThundercoreConstant;
import com.cyvolio.thundercore.vo.Bizinfo;

import java.io.IOException;
import java.net.InetAddress;

import org.apache.log4j.Logger;

public class PageViewAdapter implements HttpAdapter{
	private static final Logger logger = Logger.getLogger(PageViewAdapter.class);
	private CommandFactory cmdFactory;
	public PageViewAdapter(CommandFactory commandFactory){
		cmdFactory = commandFactory;
	}
	
	@Override
	public void service(HttpRequest httpReq, HttpResponse httpResp)
			throws IOException {
		logger.info("===========start request==========");
		String service = httpReq.requestURI();
		logger.info("request url: " + service);
		byte[] addrbyte = httpReq.remoteAddr();
		// Turns the raw remote address into dotted text; a byte array that is not 4 or 16 long
		// throws UnknownHostException out of service.
		InetAddress net = InetAddress.getByAddress(addrbyte);
		String ip = net.getHostAddress();
		logger.info("request ip : " + ip);
		{
			// Drops the leading character and any query: "/qrybalance?x=1" has "?" at 11, so
			// substring(1, 11) gives "qrybalance".
			int end = service.indexOf("?");
			if(end < 0)
				end = service.length();
			if(end > -1){
				service = service.substring(1, end);
				if(service == null)
					return;
				logger.debug("call service : " + service);
				// A name the factory does not know is answered with "06", taking applyId straight
				// from the query parameters.
				AbstractCommand command = (AbstractCommand) cmdFactory.getCommand(service);
				if(command == null){
					//发送错误代码
					RtnUtil.sendError(httpResp, "06", httpReq.getParameter("applyId"));
					return;
				}
				logger.debug("===start genarateCommandRequest===");
				// A null request ends handling here; this method then writes nothing more.
				AbstractCommandRequest cmdReq = command.genarateCommandRequest(httpReq, httpResp);
				if(cmdReq == null)
					return;
				//命令请求
				cmdReq.setService(service);
				//IP
				cmdReq.setIp(ip);
				logger.debug("===before Excute===");
				if(!beforeExcute(command,cmdReq,httpResp))
					return;
				AbstractCommandResponse cmdResp = null;
				// The lock key joins bizNo, applyId and userId: "B1", "A9", "U3" give "B1A9U3",
				// and a missing part becomes "null". intern makes equal keys share one monitor, so
				// two equal requests cannot both pass checkUniqueness before one has run.
				if(command.isCheckUniqueness()){
					//对于bizno,applyid, userid synchronized
					String bizno = cmdReq.getBizNo();
					String applyid = cmdReq.getApplyId();
					String accountno = cmdReq.getUserId();
					String lock = bizno + applyid + accountno;
					synchronized(lock.intern()){
						if(command.checkUniqueness(cmdReq)){
							logger.info("===start excute command with synchronized bizno:{"+bizno + "}, applyid:{"+applyid + "}, accountno:{"+accountno+"} ===");
							cmdResp = command.excute(cmdReq,httpResp);
						}
						else{
							// A failed uniqueness check is answered with "13" and the command is
							// not run.
							RtnUtil.sendError(httpResp, "13", httpReq.getParameter("applyId"));
							return;
						}
					}
				}
				else{
					logger.debug("===start excute command===");
					cmdResp = command.excute(cmdReq,httpResp);
				}
				// excute must return a non-null reply, because it is used at once here.
				logger.info("rtncode: " +cmdResp.getRtnCode());
				// Copied from the request after execution; genarateMac looks up the merchant key
				// by bizNo, so these must be set before any MAC is made for this reply.
				cmdResp.setBizNo(cmdReq.getBizNo());
				cmdResp.setApplyId(cmdReq.getApplyId());
				logger.debug("===end excute command===");
				logger.debug("===after Excute===");
				command.afterExcute(cmdResp, httpResp);
				logger.info("=========over request=========");
			}
		}
	}
	

	/**
	 * Checks run in this order and stop at the first failure. A missing or unknown bizNo gives
	 * "05", and a failed checkMac returns false without an error code sent here. An ip outside the
	 * merchant's addresses gives "04", and merchant status "C" gives "03". It returns true only
	 * when every check passes.
	 */
	private boolean beforeExcute(AbstractCommand command, AbstractCommandRequest cmdReq, HttpResponse httpResp) {
		String bizNo = cmdReq.getBizNo();
		if(bizNo == null){
			//错误代码
			RtnUtil.sendError(httpResp, "05", cmdReq.getApplyId());
			return false;
		}
		else{
			Bizinfo bizinfo = ThundercoreConstant.getBizInfoMap().get(bizNo);
			if(bizinfo == null){
				//错误代码
				RtnUtil.sendError(httpResp, "05", cmdReq.getApplyId());
				return false;
			}
			else{
				if(!command.checkMac(cmdReq, httpResp, bizinfo))
					return false;
				else{
					String ip = cmdReq.getIp();
					if(!bizinfo.getIpaddress().contains(ip)){
						//错误代码
						RtnUtil.sendError(httpResp, "04", cmdReq.getApplyId());
						return false;
					}
					else{
						if(bizinfo.getBizstatus().equals("C")){
							//错误代码
							RtnUtil.sendError(httpResp, "03", cmdReq.getApplyId());
							return false;
						}
					}
				}
				
			}
		}
		return true;
	}
}
