/*
 * Defines the qrytrans request, which carries transType, a fromDate/toDate range, and the paging
 * values pageSize and pageNo, all held as strings. The constructor stores the five extras before
 * calling genarateMac. The same five feed both the signed data and the query string, in one fixed
 * order.
 */
package com.cyvolio.thundercore.client.request;

import com.cyvolio.thundercore.client.response.AbstractResponse;
import com.cyvolio.thundercore.client.response.QrytransResponse;

import java.io.UnsupportedEncodingException;

public class QrytransRequest extends AbstractRequest {
	private static String SERVICE = "qrytrans";

	private String transType;
	private String fromDate;
	private String toDate;
	private String pageSize;
	private String pageNo;

	public QrytransRequest(String bizNo, String bizKey, String applyId, String userName, String userId, String transType, String fromDate,
			String toDate, String pageSize, String pageNo) throws UnsupportedEncodingException {
		super(SERVICE, bizNo, bizKey, applyId, userName, userId);
		this.transType = transType;
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.pageSize = pageSize;
		this.pageNo = pageNo;
		// This call comes after every extra is assigned. Calling a setter later changes the field
		// but not the MAC already computed.
		this.genarateMac();
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	protected void appendMacData(StringBuilder sb) {
		// The fields are joined with no separator in the order transType, fromDate, toDate,
		// pageSize, pageNo. For example, T, 20, 21, 10 and 1 give T2021101, so the boundaries
		// between fields are not kept.
		sb.append(this.transType).append(this.fromDate).append(this.toDate).append(this.pageSize).append(this.pageNo);
	}

	protected void appendURLData(StringBuilder sb) {
		// The field order matches the MAC data, and the values are not URL encoded.
		sb.append("&").append("transType").append("=").append(this.transType);
		sb.append("&").append("fromDate").append("=").append(this.fromDate);
		sb.append("&").append("toDate").append("=").append(this.toDate);
		sb.append("&").append("pageSize").append("=").append(this.pageSize);
		sb.append("&").append("pageNo").append("=").append(this.pageNo);
	}

	@Override
	public AbstractResponse getResponse() {
		if (response == null) {
			response = new QrytransResponse();
		}
		return response;
	}
}
