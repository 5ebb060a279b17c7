package com.cyvolio.thundercore.util;

import com.cyvolio.thundercore.vo.Bizinfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThundercoreConstant {

	/**
	 * The B2C admin centre's merchant, which may release or commit any merchant's freeze.
	 */
	public static final String ADMIN_BIZ_NO = "999999";

	/**
	 * bizNo to Bizinfo, filled from the database by the core's trans kind "01".
	 */
	private static final Map<String, Bizinfo> bizInfoMap = new ConcurrentHashMap<String, Bizinfo>();

	public static Map<String, Bizinfo> getBizInfoMap() {
		return bizInfoMap;
	}
}
