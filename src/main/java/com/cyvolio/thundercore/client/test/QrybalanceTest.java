/*
 * Manual command-line check of the balance query: three program arguments plus the TestData bizNo
 * and bizKey form the request, and the reply's fields are printed one per line.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.QrybalanceRequest;
import com.cyvolio.thundercore.client.response.QrybalanceResponse;
import com.cyvolio.thundercore.client.test.util.TestData;

public class QrybalanceTest {

	public static void main(String[] args) throws Exception {
		
		ClientProxy client = ClientProxy.create();
		
		QrybalanceRequest req = new QrybalanceRequest(TestData.bizNo,TestData.bizKey,args[0],
				args[1],args[2]);
		QrybalanceResponse resp = (QrybalanceResponse)client.request(req);
		
		// When rtnCode is not "00" the base class stops early, so balance, froze and mac print as
		// null.
		System.out.println(resp.getRtnCode());
		System.out.println(resp.getApplyId());
		System.out.println(resp.getBalance());
		System.out.println(resp.getFroze());
		System.out.println(resp.getMac());
	}
}
