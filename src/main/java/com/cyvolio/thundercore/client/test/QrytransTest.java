/*
 * Manual check of the transaction query using TestData identifiers and fixed literal values for
 * the remaining request arguments. After the call it prints the paging fields, then six fields of
 * each TransRecord, then the mac.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.QrytransRequest;
import com.cyvolio.thundercore.client.response.QrytransResponse;
import com.cyvolio.thundercore.client.response.TransRecord;
import com.cyvolio.thundercore.client.test.util.TestData;

import java.util.Iterator;

public class QrytransTest {

	public static void main(String[] args) throws Exception{
		
		
		ClientProxy client = ClientProxy.create();
		
		// The type flag and the last four values are literals, so a different query means changing
		// this call.
		QrytransRequest req = new QrytransRequest(TestData.bizNo,TestData.bizKey,TestData.applyId,TestData.userName,TestData.userId,"A",
				"2010-06-01","2010-06-10","10","1");
		QrytransResponse resp = (QrytransResponse)client.request(req);
		
		System.out.println(resp.getRtnCode());
		System.out.println(resp.getApplyId());
		System.out.println(resp.getRowCount());
		System.out.println(resp.getPageSize());
		System.out.println(resp.getPageNo());
		System.out.println(resp.getNoteCount());
		// The list is null when the reply has no trans element or its code is not "00", so this
		// check keeps the loop from throwing NullPointerException.
		if(resp.getTransRecordList()!=null){
			Iterator<TransRecord> itor = resp.getTransRecordList().iterator();
			while(itor.hasNext()){
				TransRecord e = itor.next();
				System.out.println(e.getTransType());
				System.out.println(e.getTransValue());
				System.out.println(e.getTransBalance());
				System.out.println(e.getTranstime());
				System.out.println(e.getRemark());
				System.out.println(e.getOldapplyId());
			}
		}
		
		// Printed after the records; it is null on a non-"00" reply.
		System.out.println(resp.getMac());
		

	}
}
