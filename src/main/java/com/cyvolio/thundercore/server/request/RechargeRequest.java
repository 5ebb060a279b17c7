/*
 * Recharge request, also the base of the consume and freeze requests. It requires transValue and a
 * URL-encoded remark and accepts optional realClientIp and cardNo. Only transValue and the decoded
 * remark are signed.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class RechargeRequest extends AbstractCommandRequest {
	private String transValue;
	private String remark;
	private String realClientIp;//终端客户端用户真实IP，可传为空
	private String cardNo;//传入卡号

	public String getTransValue() {
		return transValue;
	}

	public void setTransValue(String transValue) {
		this.transValue = transValue;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
    public String getRealClientIp() {
		return realClientIp;
	}

	/**
	 * Null becomes an empty string, so getRealClientIp returns no null once this setter has run.
	 */
	public void setRealClientIp(String realClientIp) {
		if(realClientIp == null)
			this.realClientIp = "";
		else
			this.realClientIp = realClientIp;
	}

	public String getCardNo() {
		return cardNo;
	}

	/**
	 * Same null-to-empty rule as for realClientIp.
	 */
	public void setCardNo(String cardNo) {
		if(cardNo == null)
			this.cardNo = "";
		else
			this.cardNo = cardNo;
	}

	protected boolean fillParams(HttpRequest httpReq) {
		String transValue = httpReq.getParameter("transValue");
		String remark = httpReq.getParameter("remark");
		String realClientIp = httpReq.getParameter("realClientIp");
		String cardNo = httpReq.getParameter("cardNo");
		
		// Only these two are mandatory, and transValue is stored as sent without a numeric check.
		if (transValue == null ||  remark == null)
			return false;
		setTransValue(transValue);
		
		// Both optional values end up as empty strings when absent; neither is part of the MAC
		// string.
		if (realClientIp != null) {
			setRealClientIp(realClientIp);
		} else {
			setRealClientIp("");
		}
		if (cardNo != null) {
			setCardNo(cardNo);
		} else {
			setCardNo("");
		}
		
		if(remark != null){
			// An unsupported charset name fails the request after transValue, realClientIp and
			// cardNo have already been set.
			try {
				setRemark(URLDecoder.decode(remark,getCharset()));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return false;
			}
		}
		
		return true;
	}

	protected String appendMacParams(StringBuilder builder) {
		return builder.append(getTransValue()).append(getRemark()).toString();
	}
}
