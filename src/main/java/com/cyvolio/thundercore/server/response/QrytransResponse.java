/*
 * Holds the reply to a paged transaction query: four paging values kept as text, plus a list of
 * records. getMacParams appends the paging values, then each record's six fields in list order, to
 * the caller's builder and returns the joined text.
 */
package com.cyvolio.thundercore.server.response;

import java.util.List;

public class QrytransResponse extends AbstractCommandResponse {
	private String rowCount;
	private String pageSize;
	private String pageNo;
	private String noteCount;
	private List<TransRecord> transRecordList;

	public String getRowCount() {
		return rowCount;
	}

	public void setRowCount(String rowCount) {
		this.rowCount = rowCount;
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

	public String getNoteCount() {
		return noteCount;
	}

	public void setNoteCount(String noteCount) {
		this.noteCount = noteCount;
	}

	public List<TransRecord> getTransRecordList() {
		return transRecordList;
	}

	public void setTransRecordList(List<TransRecord> transRecordList) {
		this.transRecordList = transRecordList;
	}

	/**
	 * The paging fields, then each record's fields in the order of the reply.
	 */
	@Override
	protected String getMacParams(StringBuilder builder) {
		// StringBuilder.append writes a null field as "null", so an unset value still adds four
		// characters; any change to this order changes the returned string.
		builder.append(this.rowCount).append(this.pageSize).append(this.pageNo).append(this.noteCount);
		// A null list adds nothing after the paging values, the same result as an empty list.
		if (this.transRecordList != null) {
			for (TransRecord t : this.transRecordList) {
				builder.append(t.getTransType()).append(t.getTransValue()).append(t.getTransBalance())
						.append(t.getTranstime()).append(t.getRemark()).append(t.getOldapplyId());
			}
		}
		// The returned text includes anything the caller put in the builder before this call.
		return builder.toString();
	}
	
}
