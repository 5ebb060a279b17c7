/*
 * Manual command-line check of the Qryfroze call: five program arguments plus the TestData bizNo
 * and bizKey form the request, and the reply's fields are printed directly.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.QryfrozeRequest;
import com.cyvolio.thundercore.client.response.QryfrozeResponse;
import com.cyvolio.thundercore.client.test.util.TestData;

public class QryfrozeTest {
	
	public static void main(String[] args)throws Exception {
		
		ClientProxy client = ClientProxy.create();
		
		// Requires at least five arguments; args[0] to args[4] are all read.
		QryfrozeRequest req = new QryfrozeRequest(TestData.bizNo,TestData.bizKey,args[0],args[1]
				,args[2],args[3],args[4]);
		QryfrozeResponse resp = (QryfrozeResponse)client.request(req);
		System.out.println(resp.getRtnCode());
		System.out.println(resp.getApplyId());
		System.out.println(resp.getQueryResult());
		System.out.println(resp.getQueryfrozeId());
		// Per the base class, mac is read only on a "00" reply, so it prints null for any other
		// code.
		System.out.println(resp.getMac());
	}

}
