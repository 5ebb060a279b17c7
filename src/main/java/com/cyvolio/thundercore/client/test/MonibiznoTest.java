/*
 * Manual check of the Monibizno call: the request takes bizNo, bizKey, applyId, userName and
 * userId from TestData, ClientProxy sends it, and OutResult prints the reply.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.MonibiznoRequest;
import com.cyvolio.thundercore.client.response.MonibiznoResponse;
import com.cyvolio.thundercore.client.test.util.OutResult;
import com.cyvolio.thundercore.client.test.util.TestData;

public class MonibiznoTest {

	public static void main(String[] args) throws Exception {
		ClientProxy client = ClientProxy.create();
		MonibiznoRequest req = new MonibiznoRequest(TestData.bizNo, TestData.bizKey, TestData.applyId, TestData.userName, TestData.userId);
		// The cast relies on the proxy returning a MonibiznoResponse for a MonibiznoRequest.
		MonibiznoResponse resp = (MonibiznoResponse) client.request(req);
		OutResult.outResult(resp);
	}

}
