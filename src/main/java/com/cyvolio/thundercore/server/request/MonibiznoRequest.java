/*
 * Business-number monitoring request shaped like LoadParaRequest: only bizNo, applyId and mac are
 * required, and no user fields or business parameters are read.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

public class MonibiznoRequest extends AbstractCommandRequest {

	//监控BIZNO
	public boolean fill(HttpRequest httpReq) {
	
		String bizNo=httpReq.getParameter("bizNo");
		String applyId=httpReq.getParameter("applyId");
		String mac=httpReq.getParameter("mac");

		if(bizNo==null
				||applyId==null
				||mac==null){
				return false;
			}
		setBizNo(bizNo);
		setApplyId(applyId);
		setMac(mac);
		return fillParams( httpReq);
	}

	/**
	 * The MAC string covers service, bizNo and applyId alone, and appendMacParams adds nothing to
	 * it.
	 */
	public String getMacData() {
		StringBuilder builder=new StringBuilder();
		builder.append(getService()).append(getBizNo()).append(getApplyId());
		return appendMacParams(builder);
	}
	
	protected String appendMacParams(StringBuilder builder) {
		return builder.toString();
	}

	
	protected boolean fillParams(HttpRequest httpReq) {
		return true;
	}
}
