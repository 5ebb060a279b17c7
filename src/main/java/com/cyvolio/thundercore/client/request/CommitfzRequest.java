/*
 * Request for the commitfz service carrying frozeId, transValue and remark. The amount is
 * converted by CommonUtil.Yuan2Fen before signing, and the remark is signed raw and then
 * URL-encoded for sending.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.CommitfzResponse;
import com.cyvolio.thundercore.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommitfzRequest extends AbstractRequest{
	
	private static String SERVICE = "commitfz";
	private String frozeId;
	private String transValue;
	private String remark;

	public String getFrozeId() {
		return frozeId;
	}

	public void setFrozeId(String frozeId) {
		this.frozeId = frozeId;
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

	public CommitfzRequest(String bizNo, String bizKey, 
			String applyId, String userName, String userId, 
			String frozeId, String transValue, String remark) throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey, applyId, 
				userName, userId);
		this.frozeId = frozeId;
		// The converted value, not the caller's input, is what both the MAC and the URL carry.
		this.transValue = CommonUtil.Yuan2Fen(transValue);
		this.remark = remark;
		// The MAC covers the raw remark, while the URL carries its form encoded as UTF-8, not in
		// ClientProxy.charset. Swapping these two steps would change the signed text whenever
		// encoding alters the remark.
		genarateMac();
		//转义
		if(this.remark != null)
			this.remark = URLEncoder.encode(this.remark, "UTF-8");
	}

	@Override
	protected void appendMacData(StringBuilder builder) {
		builder.append(frozeId);
		builder.append(transValue);
		// frozeId, transValue and remark follow the base fields in this order in the signed text,
		// and a null remark is signed as the text null.
		builder.append(remark);
	}

	@Override
	protected void appendURLData(StringBuilder builder) {
		builder.append("&")
			   .append("frozeId").append("=").append(frozeId)
			   .append("&")
			   .append("transValue").append("=").append(transValue)
			   .append("&")
			   .append("remark").append("=").append(remark);
	}
	
	@Override
	public AbstractResponse getResponse() {
		if(response == null){
			response = new CommitfzResponse();
		}
		return response;
	}
}
