/*
 * Transfer request naming the receiving user, an amount and a URL-encoded remark. All four are
 * required, the amount must parse as a finite non-negative number, and they are appended to the
 * MAC string as toUserName, toUserId, transValue, remark.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TransferRequest extends AbstractCommandRequest {
	private String toUserName;
	private String toUserId;
	private String transValue;
	private String remark;

	public String getToUserName() {
		return toUserName;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public String getToUserId() {
		return toUserId;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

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

	protected String appendMacParams(StringBuilder builder) {
		return builder.append(toUserName).append(toUserId).append(transValue).append(remark).toString();
	}

	protected boolean fillParams(HttpRequest httpReq) {
		String toUserName = httpReq.getParameter("toUserName");
		String toUserId = httpReq.getParameter("toUserId");
		String transValue = httpReq.getParameter("transValue");
		String remark = httpReq.getParameter("remark");

		if (toUserName == null
				|| toUserId == null
				|| transValue == null
				|| remark == null)
			return false;

		// The amount is checked before anything is stored, so an invalid value leaves the receiver
		// fields unset; TransferCmd depends on this check when it parses and divides the amount.
		if (!isValidAmount(transValue))
			return false;
		
		setToUserName(toUserName);
		setToUserId(toUserId);
		setTransValue(transValue);
		
		if(remark != null){
			try {
				setRemark(URLDecoder.decode(remark,getCharset()));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Accepts anything Double.parseDouble reads, e.g. "150", "1.5e2" or " 7 ", and "0" passes. It
	 * rejects "abc" by exception, and "NaN", "Infinity" and "-1" by the final test.
	 */
	private static boolean isValidAmount(String value) {
		double d;
		try {
			d = Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return false;
		}
		return !Double.isNaN(d) && !Double.isInfinite(d) && d >= 0;
	}

}
