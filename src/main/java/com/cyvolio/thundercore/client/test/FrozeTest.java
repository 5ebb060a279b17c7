/*
 * Manual command-line check of the Froze call: five program arguments plus the TestData bizNo and
 * bizKey form the request, which goes through ClientProxy, and OutResult prints the reply.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.FrozeRequest;
import com.cyvolio.thundercore.client.response.FrozeResponse;
import com.cyvolio.thundercore.client.test.util.OutResult;
import com.cyvolio.thundercore.client.test.util.TestData;

public class FrozeTest {

	public static void main(String[] args) throws Exception {
		ClientProxy client = ClientProxy.create();

		// args[0] to args[4] are required; missing ones throw ArrayIndexOutOfBoundsException here.
		FrozeRequest req = new FrozeRequest(TestData.bizNo, TestData.bizKey,
				args[0], args[1], args[2], args[3], args[4]);
		FrozeResponse resp = (FrozeResponse) client.request(req);
		OutResult.outResult(resp);
	}

}
