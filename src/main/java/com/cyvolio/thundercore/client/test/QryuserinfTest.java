/*
 * Manual check of the Qryuserinf call from TestData values only; ClientProxy sends the request and
 * OutResult prints the cast reply.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.QryuserinfRequest;
import com.cyvolio.thundercore.client.response.QryuserinfResponse;
import com.cyvolio.thundercore.client.test.util.OutResult;
import com.cyvolio.thundercore.client.test.util.TestData;

public class QryuserinfTest {

	public static void main(String[] args) throws Exception {

		ClientProxy client = ClientProxy.create();
		QryuserinfRequest req = new QryuserinfRequest(TestData.bizNo,
				TestData.bizKey, TestData.applyId, TestData.userName,
				TestData.userId);
		// The amount fields in the reply are already converted by Fen2Yuan during parsing, before
		// OutResult sees them.
		QryuserinfResponse resp = (QryuserinfResponse) client.request(req);
		OutResult.outResult(resp);
	}

}
