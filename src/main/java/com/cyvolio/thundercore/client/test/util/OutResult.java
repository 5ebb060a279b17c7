/*
 * Prints an object's field names and getter values to standard output, first the fields its direct
 * superclass declares, then its own class's. A field "name" is read by calling a public getName()
 * found on the declaring class.
 */
package com.cyvolio.thundercore.client.test.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OutResult {

	@SuppressWarnings("rawtypes")
	public static void outResult(Object result) {
		
		if(result == null){
			return;
		}
		// 获取result对象的类及其父类
		Class clzParent = result.getClass();
		
		// Only one superclass level is read.
		Class clzSub = clzParent.getSuperclass();
		
		// 获取父类属性
	    if(clzSub != null){
	    	outFieldANdValue(clzSub, result);
	    }
	    // 获取子类属性
		outFieldANdValue(clzParent, result);
		
		return;
	}
	
	@SuppressWarnings("rawtypes")
	private static void outFieldANdValue(Class clz, Object result) {
		// 获取本类所有属性
	    Field[] clzField = clz.getDeclaredFields();
	    
	    // 逐个输出属性与属性的值
	    for (Field fd : clzField) {
	    	if(fd.getName().equals("logger") || fd.getName().equals("charset")){
	    		continue;
	    	}
	    	System.out.print(fd.getName());
	    	System.out.print(" : ");
			// get方法
			String s = "get"+fd.getName().substring(0, 1).toUpperCase() + fd.getName().substring(1);
			try {
				// getMethod sees only public methods, so a field without a public getter prints
				// the error marker and a stack trace.
				Method parentMethod = clz.getMethod(s);
				System.out.println(parentMethod.invoke(result));
			} catch (Exception e) {
				System.out.println(" =|=!   !!!error!!!   =|=! ");
				e.printStackTrace();
			}
		}
	}

}
