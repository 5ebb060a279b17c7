/*
 * Manual check of the Transfer call: source and target user fields, amount and remark all come
 * from TestData, ClientProxy sends the request, and OutResult prints the cast reply.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.TransferRequest;
import com.cyvolio.thundercore.client.response.TransferResponse;
import com.cyvolio.thundercore.client.test.util.OutResult;
import com.cyvolio.thundercore.client.test.util.TestData;

public class TransferTest {

	public static void main(String[] args) throws Exception {

		ClientProxy client = ClientProxy.create();
		// Argument order is source user name and id, then target toUserName and toUserId, then
		// transValue and remark.
		TransferRequest req = new TransferRequest(TestData.bizNo,
				TestData.bizKey, TestData.applyId, TestData.userName,
				TestData.userId, TestData.toUserName, TestData.toUserId,
				TestData.transValue, TestData.remark);
		TransferResponse resp = (TransferResponse) client.request(req);
		OutResult.outResult(resp);

	}

}
