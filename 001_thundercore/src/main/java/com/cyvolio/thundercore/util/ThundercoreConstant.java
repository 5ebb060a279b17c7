package com.cyvolio.thundercore.util;

import com.cyvolio.thundercore.vo.Bizinfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThundercoreConstant {

	/**
	 * bizNo to Bizinfo, filled from the database by the core's trans kind "01".
	 */
	private static final Map<String, Bizinfo> bizInfoMap = new ConcurrentHashMap<String, Bizinfo>();

	public static Map<String, Bizinfo> getBizInfoMap() {
		return bizInfoMap;
	}
}
