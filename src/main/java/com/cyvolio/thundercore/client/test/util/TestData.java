/*
 * Holds fixed request values, all as public static mutable strings, shared by client test code. A
 * test that reassigns a field changes it for every later reader in the same JVM.
 */
package com.cyvolio.thundercore.client.test.util;

public class TestData {

	public static String bizNo = "999999";
	public static String bizKey = "aaaaabbbbbcccccd";
	public static String applyId = "120207859296227700"; 
	public static String userName = "testuser001";
	public static String userId = "60010266";
	public static String transValue = "100";//以分为单位
	public static String remark = ""; 
	public static String frozeId = "120206851364098001";
	
	public static String test = "天安门上太阳升";
	public static String toUserName = "testuser002";//被代销用户 
	public static String toUserId = "36716844";//36716844
	public static String userStatus = "N";//用户状态：N（normal，正常），S（stop，冻结） 
}
