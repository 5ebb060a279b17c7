/*
 * Transaction history query. It requires a type, a date range and paging values, keeps all of them
 * as raw strings with no parsing or range checks, and appends them to the MAC string in a fixed
 * order.
 */
package com.cyvolio.thundercore.server.request;

import com.cyvolio.netty.stat.util.net.HttpRequest;

public class QrytransRequest extends AbstractCommandRequest {
	private String transType;
	private String fromDate;
	private String toDate;
	private String pageSize;
	private String pageNo;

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

	/**
	 * The order transType, fromDate, toDate, pageSize, pageNo must stay as is; e.g. "A", "x", "y",
	 * "10" and "2" add "Axy102" after the common part.
	 */
	protected String appendMacParams(StringBuilder builder) {
		return builder.append(transType).append(fromDate).append(toDate).append(pageSize).append(pageNo).toString();
	}

	protected boolean fillParams(HttpRequest httpReq) {
		String transType = httpReq.getParameter("transType");
		String fromDate = httpReq.getParameter("fromDate");
		String toDate = httpReq.getParameter("toDate");
		String pageSize = httpReq.getParameter("pageSize");
		String pageNo = httpReq.getParameter("pageNo");

		// All five values are mandatory, and the check runs before any setter, so a rejected
		// request keeps none of them.
		if (transType == null
				|| fromDate == null
				|| toDate == null
				|| pageSize == null
				|| pageNo == null)
			return false;
		
		setTransType(transType);
		setFromDate(fromDate);
		setToDate(toDate);
		setPageSize(pageSize);
		setPageNo(pageNo);
			
		return true;
	}
}
