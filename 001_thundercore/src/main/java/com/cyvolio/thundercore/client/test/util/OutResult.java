package com.cyvolio.thundercore.client.test.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OutResult {
	/**
	 * @function 将传入对象的属性及对应的值打印出来
	 * @param object
	 */
	public static void outResult(Object object) {
		if (object == null) {
			return;
		}
		// Walks only one level of superclass, and prints the parent's fields before the class's
		// own.
		Class clazz = object.getClass();
		Class superclass = clazz.getSuperclass();//获取父类
		if (superclass != null) {
			outFieldANdValue(superclass, object);//描绘出父类中的变量和值
		}
		outFieldANdValue(clazz,object);//描绘出本类中变量和值
	}
	
	/**
	 * @function 描绘出一个类的变量和值
	 * @param clazz
	 * @param object
	 */
	private static void outFieldANdValue(Class clazz,Object object) {
		Field [] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			// logger and charset are skipped by name in every class.
			if(field.getName().equals("logger")) continue;
			if(field.getName().equals("charset")) continue;
			System.out.print(field.getName() );
			System.out.print(" : ");
			
			// The getter name comes from the field name, e.g. "rowCount" gives "getRowCount".
			// Boolean "is" getters and non-public getters are not found, so those fields print the
			// error line instead.
			String func = 
				"get" + 
				field.getName().substring(0,1).toUpperCase() + 
				field.getName().substring(1);
			try {
				Method method = clazz.getMethod(func);
				System.out.println(method.invoke(object));
			} catch (Exception e) {
				System.out.println(" =|=!   !!!error!!!   =|=! ");
				e.printStackTrace();
			} 
		}
	}
	
}
