/*
 * Freeze-commit request that requires frozeId, transValue and a URL-encoded remark, and appends
 * them in that order to the MAC string.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CommitfzRequest extends AbstractCommandRequest {
	private String frozeId;
	private String transValue;
	private String remark;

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

	public String getFrozeId() {
		return frozeId;
	}

	public void setFrozeId(String frozeId) {
		this.frozeId = frozeId;
	}

	/**
	 * The remark in the MAC string is its decoded form, because fillParams stores it only after
	 * decoding.
	 */
	protected String appendMacParams(StringBuilder builder) {
		return builder.append(frozeId).append(transValue).append(remark).toString();
	}

	protected boolean fillParams(HttpRequest httpReq) {
		String frozeId = httpReq.getParameter("frozeId");
		String transValue = httpReq.getParameter("transValue");
		String remark = httpReq.getParameter("remark");

		if (frozeId == null
				|| transValue == null
				|| remark == null)
			return false;
		
		setFrozeId(frozeId);
		setTransValue(transValue);
		// Only an unsupported charset is caught and turned into false; other decoding exceptions,
		// such as one for a malformed percent escape, reach the caller.
		try {
			setRemark(URLDecoder.decode(remark,getCharset()));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}

}
