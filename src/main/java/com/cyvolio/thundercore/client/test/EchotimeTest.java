/*
 * Manual command-line check of the Echotime call: the TestData bizNo and bizKey plus four program
 * arguments form the request, ClientProxy sends it, and OutResult prints the cast reply.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.EchotimeRequest;
import com.cyvolio.thundercore.client.response.EchotimeResponse;
import com.cyvolio.thundercore.client.test.util.OutResult;
import com.cyvolio.thundercore.client.test.util.TestData;

public class EchotimeTest {

	public static void main(String[] args) throws Exception {
		ClientProxy client = ClientProxy.create();
		// Needs at least four arguments; a shorter array throws ArrayIndexOutOfBoundsException
		// before sending.
		EchotimeRequest req = new EchotimeRequest(TestData.bizNo,
				TestData.bizKey, args[0], args[1], args[2], args[3]);
		EchotimeResponse resp = (EchotimeResponse) client.request(req);
		OutResult.outResult(resp);
	}

}
