/*
 * Request for the chguserstu service that puts a userStatus value in both the MAC and the URL, and
 * answers with a ChguserstuResponse.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.ChguserstuResponse;

import java.io.UnsupportedEncodingException;

public class ChguserstuRequest extends AbstractRequest{

	private static String SERVICE = "chguserstu";
	
	private String userStatus;
	
	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public ChguserstuRequest(String bizNo, String bizKey,
			String applyId, String userName, String userId, String userStatus) throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey, applyId, 
				userName, userId);
		this.userStatus = userStatus;
		// Must come after the userStatus assignment, because appendMacData reads that field.
		genarateMac();
	}

	@Override
	protected void appendMacData(StringBuilder builder) {
		builder.append(userStatus);
	}

	@Override
	protected void appendURLData(StringBuilder builder) {
		// userStatus is appended without URL encoding, so the value signed and the value sent are
		// the same text.
		builder.append("&")
		   	   .append("userStatus").append("=")
		   	   .append(userStatus);
	}
	
	@Override
	public AbstractResponse getResponse() {
		if(response == null){
			response = new ChguserstuResponse();
		}
		return response;
	}
}
