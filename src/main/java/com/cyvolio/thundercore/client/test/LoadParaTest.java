/*
 * Manual check of the LoadPara call built only from TestData fields (bizNo, bizKey, applyId,
 * userName, userId); ClientProxy sends it and OutResult prints the cast reply.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.LoadParaRequest;
import com.cyvolio.thundercore.client.response.LoadParaResponse;
import com.cyvolio.thundercore.client.test.util.OutResult;
import com.cyvolio.thundercore.client.test.util.TestData;

public class LoadParaTest {
	
	public static void main(String[] args)throws Exception {
		
		ClientProxy client = ClientProxy.create();
		LoadParaRequest req = new LoadParaRequest(TestData.bizNo,TestData.bizKey,TestData.applyId,TestData.userName,TestData.userId);
		// A reply of another type throws ClassCastException, because the cast is unchecked until
		// runtime.
		LoadParaResponse resp = (LoadParaResponse)client.request(req);
		OutResult.outResult(resp);
	}

}
