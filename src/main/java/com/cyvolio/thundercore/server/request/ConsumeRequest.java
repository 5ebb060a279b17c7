/*
 * Consume request: a recharge request with an extra optional isAutoPay flag, which is not part of
 * the MAC string.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

public class ConsumeRequest extends RechargeRequest {
	private String isAutoPay="";

	/**
	 * @return the isAutoPay
	 */
	public String getIsAutoPay() {
		return isAutoPay;
	}

	/**
	 * @param isAutoPay the isAutoPay to set
	 */
	public void setIsAutoPay(String isAutoPay) {
		this.isAutoPay = isAutoPay;
	}
	
	/**
	 * Parent validation runs first; an absent isAutoPay is stored as an empty string rather than
	 * null.
	 */
	protected boolean fillParams(HttpRequest httpReq) {
		if(!super.fillParams(httpReq))
			return false;
		String isAutoPay=httpReq.getParameter("isAutoPay");
		if(isAutoPay!=null){
			setIsAutoPay(isAutoPay);
		} else {
			setIsAutoPay("");
		}
		return true;
	}
}
