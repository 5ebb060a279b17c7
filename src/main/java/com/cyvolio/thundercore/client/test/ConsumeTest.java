/*
 * Manual check of the Consume call that ignores program arguments: every request value comes from
 * TestData fields, the request goes through ClientProxy, and OutResult prints the reply.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.ConsumeRequest;
import com.cyvolio.thundercore.client.response.ConsumeResponse;
import com.cyvolio.thundercore.client.test.util.OutResult;
import com.cyvolio.thundercore.client.test.util.TestData;

public class ConsumeTest {
	
	public static void main(String[] args) throws Exception {

		ClientProxy client = ClientProxy.create();
		ConsumeRequest req = new ConsumeRequest(TestData.bizNo, TestData.bizKey, TestData.applyId,
				TestData.userName, TestData.userId, TestData.transValue,TestData.remark);
		// The cast assumes the proxy returns a ConsumeResponse for this request; any other type
		// throws ClassCastException.
		ConsumeResponse resp = (ConsumeResponse) client.request(req);
		OutResult.outResult(resp);

	}

}
