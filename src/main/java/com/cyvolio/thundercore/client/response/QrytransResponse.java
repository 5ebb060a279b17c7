/*
 * Reply to a transaction query. On a "00" reply, parse copies four paging values as raw strings
 * and then builds one TransRecord per record child of the trans element. The two amounts in each
 * record pass through CommonUtil.Fen2Yuan; every other record field is stored as its element text.
 */
package com.cyvolio.thundercore.client.response;

import com.cyvolio.thundercore.util.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class QrytransResponse extends AbstractResponse {
	/**
	 * The four paging fields hold element text as received, with no numeric parsing, so bad values
	 * only show up where a caller parses them.
	 */
	private String rowCount;

	private String pageSize;

	private String pageNo;

	private String noteCount;

	/**
	 * Stays null when the reply has no trans element or its code is not "00", so readers must
	 * check for null before iterating.
	 */
	private List<TransRecord> transRecordList;

	public List<TransRecord> getTransRecordList() {
		return transRecordList;
	}

	public void setTransRecordList(List<TransRecord> transRecordList) {
		this.transRecordList = transRecordList;
	}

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

	@Override
	protected void parse(Element root) {

		this.rowCount = root.element("rowCount").getText();
		this.pageSize = root.element("pageSize").getText();
		this.pageNo = root.element("pageNo").getText();
		this.noteCount = root.element("noteCount").getText();
		// An absent trans element is allowed and leaves the list null; an absent paging element
		// above throws NullPointerException instead.
		Element trans = root.element("trans");
		if (trans != null) {
			// A new list is made on each parse, so parsing a second reply does not add to records
			// from the first.
			transRecordList = new ArrayList<TransRecord>();
			// Only direct children named record are visited; a trans element with none gives an
			// empty list, not null.
			Iterator<Element> itor = trans.elementIterator("record");
			while (itor.hasNext()) {
				Element e = itor.next();
				TransRecord record = new TransRecord();
				// All six child elements are required in each record; a missing one throws
				// NullPointerException, and records already built stay in the list.
				String transType = e.element("transType").getText();
				String transValue = e.element("transValue").getText();
				String transBalance = e.element("transBalance").getText();
				String transtime = e.element("transtime").getText();
				String remark = e.element("remark").getText();
				String oldapplyId = e.element("oldapplyId").getText();

				// Only the value and balance are converted; transType, transtime, remark and
				// oldapplyId are kept as raw text.
				transValue = CommonUtil.Fen2Yuan(transValue);
				transBalance = CommonUtil.Fen2Yuan(transBalance);

				record.setTransType(transType);
				record.setTransValue(transValue);
				record.setTransBalance(transBalance);
				record.setTranstime(transtime);
				record.setRemark(remark);
				record.setOldapplyId(oldapplyId);
				transRecordList.add(record);
			}
		}

	}
}
