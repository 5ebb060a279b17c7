/*
 * Lists transaction details page by page. excute builds a kind 32 Trans with the caller's
 * identity, a transaction type, a date range and the page size and number, then calls the core
 * through IFacade. Each returned Thundertrans becomes a TransRecord with a direction letter and
 * whole-cent amounts. wapperOkResult writes the paging counts, then one record element per entry
 * under a trans element. Code 00 marks success, an XLTransException supplies its own code, and
 * other exceptions give 99.
 */
package com.cyvolio.thundercore.server.cmd;

import com.cyvolio.netty.stat.util.net.HttpResponse;
import com.cyvolio.thundercore.facade.IFacade;
import com.cyvolio.thundercore.server.request.AbstractCommandRequest;
import com.cyvolio.thundercore.server.request.QrytransRequest;
import com.cyvolio.thundercore.server.response.AbstractCommandResponse;
import com.cyvolio.thundercore.server.response.QrytransResponse;
import com.cyvolio.thundercore.server.response.TransRecord;
import com.cyvolio.thundercore.util.Arith;
import com.cyvolio.thundercore.util.XLTransException;
import com.cyvolio.thundercore.vo.Thundertrans;
import com.cyvolio.thundercore.vo.Trans;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 12、查询交易明细命令
 *
 * 
 */
public class QrytransCmd extends AbstractCommand {

	@Override
	protected AbstractCommandRequest getCommandRequest() {
		return new QrytransRequest();
	}

	@Override
	public AbstractCommandResponse excute(AbstractCommandRequest cmdReq, HttpResponse httpResp) {
		QrytransRequest req = (QrytransRequest)cmdReq;
		
		// 1、构造核心trans请求
		Trans trans = new Trans();
		trans.setTransKind("32"); // 查询交易明细
		trans.setClientip(req.getIp());
		trans.setBizNo(req.getBizNo());
		trans.setUserShow(req.getUserName());
		trans.setUserId(req.getUserId());
		
		trans.setTransType(req.getTransType());
		trans.setFromDate(req.getFromDate());
		trans.setToDate(req.getToDate());
		// Parsed before the try block, so a missing or non-numeric page size or page number throws
		// out of excute instead of becoming a return code.
		trans.setPageSize(Integer.valueOf(req.getPageSize()));
		trans.setPageNo(Integer.valueOf(req.getPageNo()));
	
		QrytransResponse cmdResp = new QrytransResponse();
		// The page size and number are echoed back as the request's strings and are set even when
		// the core call fails.
		cmdResp.setPageSize(req.getPageSize());
		cmdResp.setPageNo(req.getPageNo());
		
		try {
			//调用core，并响应
			Trans rtnTrans = IFacade.INSTANCE.callTrans(trans);
			
			// 组装返回的response消息
			cmdResp.setRowCount(String.valueOf(rtnTrans.getRowCount()));
			
			List<Thundertrans> tList = rtnTrans.getThundertranslist();
			int noteCount = tList.size();
			// noteCount is the number of entries returned, while rowCount is copied from the core
			// as given. A null list throws here and ends as code 99.
			cmdResp.setNoteCount(String.valueOf(noteCount));
			
			if (noteCount > 0) {
				List<TransRecord> list = new ArrayList<TransRecord>(noteCount);
				
				for (Thundertrans t : tList) {
					TransRecord record = new TransRecord();
					// 借贷方向转换为收入(I)/支出(O)
					if (t.getTransdirection().equalsIgnoreCase("C"))
						record.setTransType("I");
					else if (t.getTransdirection().equalsIgnoreCase("D"))
						record.setTransType("O");
					else
						record.setTransType("");	
					
					// The value is made non-negative before scaling, so -2.5 is sent as "250",
					// while the balance keeps its sign. The int cast drops fractions of a cent.
					record.setTransValue(""+(int)Arith.mul(Math.abs(t.getTransvalue()),100.0));
					record.setTransBalance(""+(int)Arith.mul(t.getTransbalance(),100.0));
					record.setTranstime(t.getTranstime());
					record.setRemark(t.getRemark());
					record.setOldapplyId(t.getApplyid());
					list.add(record);					
				}

				cmdResp.setTransRecordList(list);
			}
			
			cmdResp.setRtnCode("00");
			
		} catch (XLTransException e) {
			logger.error("XLException: " + e.getMessage());
			cmdResp.setRtnCode(e.getCode());
		} catch (Exception e) {
			logger.error("Exception: " + e.getMessage());
			cmdResp.setRtnCode("99");
		}
		
		return  cmdResp;
	}

	@Override
	protected void wapperOkResult(AbstractCommandResponse cmdResp, Element root) {
		QrytransResponse resp = (QrytransResponse)cmdResp;
        Element e = root.addElement("rowCount");
        e.setText(resp.getRowCount());
        
        e = root.addElement("pageSize");
        e.setText(resp.getPageSize());
        
        e = root.addElement("pageNo");
        e.setText(resp.getPageNo());
        
        e = root.addElement("noteCount");
        e.setText(resp.getNoteCount());
        
        e = root.addElement("trans");
        List<TransRecord> list = resp.getTransRecordList();
        
		// When no records were set and the getter returns null, an empty trans element is still
		// written.
		if(list!=null){
			for (TransRecord t: list){
				Element r = e.addElement("record");
				
				Element m = r.addElement("transType");
				m.setText(t.getTransType());
				
				m = r.addElement("transValue");
				m.setText(t.getTransValue());
				
				m = r.addElement("transBalance");
				m.setText(t.getTransBalance());
				
				m = r.addElement("transtime");
				m.setText(t.getTranstime());
				
				m = r.addElement("remark");
				m.setText(t.getRemark());
				
				m = r.addElement("oldapplyId");
				m.setText(t.getOldapplyId());
			}
		}
	}
}
