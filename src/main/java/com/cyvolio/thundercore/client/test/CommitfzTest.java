/*
 * Manual command-line check of the Commitfz call: six program arguments plus the TestData bizNo
 * and bizKey form the request, ClientProxy sends it, and OutResult prints the reply.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.CommitfzRequest;
import com.cyvolio.thundercore.client.response.CommitfzResponse;
import com.cyvolio.thundercore.client.test.util.OutResult;
import com.cyvolio.thundercore.client.test.util.TestData;

public class CommitfzTest {

	public static void main(String[] args)throws Exception {
	
		
		ClientProxy client = ClientProxy.create();
		// args[0] through args[5] are all read, so fewer than six arguments fail here before any
		// network call.
		CommitfzRequest req = new CommitfzRequest(TestData.bizNo,TestData.bizKey,
				args[0],args[1],args[2],args[3],args[4],args[5]);
		CommitfzResponse resp = (CommitfzResponse)client.request(req);
		OutResult.outResult(resp);
		
	}
}
