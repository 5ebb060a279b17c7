package com.cyvolio.thundercore.client.response;

import com.cyvolio.thundercore.util.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

/**
 * Client-side result of a transaction query. The page fields stay as the server's text and are not
 * parsed into numbers.
 */
public class QrytransResponse extends AbstractResponse {
	
	private String rowCount;//总共几条记录
	private String pageSize;//每页
	private String pageNo;//当前第几页
	private String noteCount;//查询多少条交易记录
	private List<TransRecord> transRecordList;//交易记录的性细  
	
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
		// rowCount, pageSize, pageNo and noteCount must all be present. A missing element leaves e
		// null, and getText then throws.
		Element e = root.element("rowCount");//总共多少条记录
		rowCount = e.getText(); 
		
		e = root.element("pageSize");//每页
		pageSize = e.getText(); 
		
		e = root.element("pageNo");//第几页
		pageNo = e.getText(); 
		
		e = root.element("noteCount");//查询的返回记录数
		noteCount = e.getText(); 
		
		Element trans = root.element("trans");//交易记录列表
		// With no trans element, transRecordList stays null rather than empty. Callers must check
		// for null. An empty trans element gives an empty list.
		if(trans == null){//无交易记录
			return ;
		}
		transRecordList = new ArrayList<TransRecord>();
		Iterator<Element> itor = trans.elementIterator("record");//交易记录的性细
        while (itor.hasNext()) {
        	Element one = itor.next();
        	TransRecord record = new TransRecord();
        	// Every record must carry all six child elements, or this throws and no list is
        	// returned.
        	String transType = one.element("transType").getText();
        	String transValue = one.element("transValue").getText();
        	String transBalance = one.element("transBalance").getText();
        	String transtime = one.element("transtime").getText();
        	String remark = one.element("remark").getText();
        	String oldapplyId = one.element("oldapplyId").getText();
        	
        	// Amounts are converted by CommonUtil.Fen2Yuan before they are stored, so the record
        	// holds the converted strings, not the raw values.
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
