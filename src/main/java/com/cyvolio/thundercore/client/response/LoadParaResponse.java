package com.cyvolio.thundercore.client.response;

import org.dom4j.Element;

public class LoadParaResponse extends AbstractResponse {

	@Override
	protected void parse(Element root) {
		// loadpara answers only rtnCode and applyId.
	}

}
