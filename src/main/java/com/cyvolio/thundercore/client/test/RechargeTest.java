/*
 * Manual check of the Recharge call built entirely from TestData (ids, user, transValue, remark);
 * ClientProxy sends it and OutResult prints the reply.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.RechargeRequest;
import com.cyvolio.thundercore.client.response.RechargeResponse;
import com.cyvolio.thundercore.client.test.util.OutResult;
import com.cyvolio.thundercore.client.test.util.TestData;

public class RechargeTest {
	
	
	public static void main(String[] args) throws Exception {
		
		
		ClientProxy client = ClientProxy.create();
		RechargeRequest req = new RechargeRequest(TestData.bizNo,TestData.bizKey
				,TestData.applyId,TestData.userName,TestData.userId,TestData.transValue,TestData.remark);
		// A reply of another type throws ClassCastException here, before anything is printed.
		RechargeResponse resp = (RechargeResponse) client.request(req);
		OutResult.outResult(resp);
		
	}

}
