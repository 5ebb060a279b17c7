/*
 * Manual command-line check of the Qryrecharge call: four program arguments sit between two
 * TestData values, and the reply's rtnCode, applyId, queryResult, balanceDate and mac are printed.
 */
package com.cyvolio.thundercore.client.test;

import com.cyvolio.thundercore.client.proxy.ClientProxy;
import com.cyvolio.thundercore.client.request.QryrechargeRequest;
import com.cyvolio.thundercore.client.response.QryrechargeResponse;
import com.cyvolio.thundercore.client.test.util.TestData;

public class QryrechargeTest {
	
	public static void main(String[] args)throws Exception {
		
		ClientProxy client = ClientProxy.create();
		
		// TestData.bizNo is passed both as the first and as the last constructor argument.
		QryrechargeRequest req = new QryrechargeRequest(TestData.bizNo,TestData.bizKey,args[0],args[1]
				,args[2],args[3],TestData.bizNo);
		QryrechargeResponse resp = (QryrechargeResponse)client.request(req);
		
		System.out.println(resp.getRtnCode());
		System.out.println(resp.getApplyId());
		System.out.println(resp.getQueryResult());
		System.out.println(resp.getBalanceDate());
		// mac stays null unless rtnCode was "00", because the base parser returns before reading
		// it.
		System.out.println(resp.getMac());
		
	}

}
