package com.cyvolio.thundercore.client.test.util;

/**
 * Public non-final statics: a test that reassigns one changes it for every later test in the same
 * JVM.
 */
public class TestData {
	
	public static String bizNo = "999999";
	public static String bizKey = "aaaaabbbbbcccccd";
	
	public static String applyId = "120207859296227700";
	
	public static String userName = "sampleuser001";
	public static String userId = "60010266";
	
	public static String transValue = "100";
	
	public static String remark = "";
	
	public static String frozeId = "120206851364098001";
	
	public static String test = "\ufffd\ucc32\ufffd\ufffd\ufffd\ufffd\u032b\ufffd\ufffd\ufffd\ufffd";
	
	public static String toUserName = "sampleuser002";
	public static String toUserId = "36716844";
	
	public static String userStatus = "N";
}
