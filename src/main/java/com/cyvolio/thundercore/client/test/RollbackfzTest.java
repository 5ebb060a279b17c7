/*
 * Manual command-line check of the Rollbackfz call: four program arguments plus the TestData bizNo
 * and bizKey form the request, which ClientProxy sends, and OutResult prints the reply.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.RollbackfzRequest;
import com.cyvolio.thundercore.client.response.RollbackfzResponse;
import com.cyvolio.thundercore.client.test.util.OutResult;
import com.cyvolio.thundercore.client.test.util.TestData;

public class RollbackfzTest {

	public static void main(String[] args) throws Exception {
		ClientProxy client = ClientProxy.create();

		// Fewer than four arguments throws ArrayIndexOutOfBoundsException before any request is
		// made.
		RollbackfzRequest req = new RollbackfzRequest(TestData.bizNo,
				TestData.bizKey, args[0], args[1], args[2], args[3]);
		RollbackfzResponse resp = (RollbackfzResponse) client.request(req);
		OutResult.outResult(resp);

	}
}
