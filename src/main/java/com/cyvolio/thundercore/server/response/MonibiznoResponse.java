/*
 * Carries the result and remark of a monibizno answer and adds them to the MAC text.
 */
package com.cyvolio.thundercore.server.response;

public class MonibiznoResponse extends AbstractCommandResponse {
	private String result;
	private String remark;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	protected String getMacParams(StringBuilder builder) {
		return builder.append(this.result).append(this.remark).toString();
	}
	
}
