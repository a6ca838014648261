package cn.valbetor.web.gwt.core.client.authority;

import com.google.gwt.core.client.GWT;

/**
 * Static entry point for permission checks. GWT.create lets a deferred-binding rule swap in
 * another AuthorizationCheck; the default one allows everything.
 */
public class Authorization {
	private static final AuthorizationCheck authorizationCheck = GWT.create(AuthorizationCheck.class);
	
	/**
	 * 访问权限检查方法
	 * @param clazz 检查的类
	 * @return true 有权访问; false 无权访问
	 */
	public static boolean accredit(Class<?> clazz){
		// Class-level checks are keyed on the fully qualified class name.
		return authorizationCheck.check(clazz.getName());
	}
	/**
	 * 录入权限检查方法
	 * @param widget
	 * @return true 有权访问; false 无权访问
	 */
	public static boolean accredit(Object widget, ResourceUnit auth){
		return authorizationCheck.check(auth.getPath());
	}
	/**
	 * 权限检查方法
	 * @param auth
	 * @return true 有权访问; false 无权访问
	 */
	public static boolean accredit(ResourceUnit auth){
		return authorizationCheck.check(auth.getPath());
	}
	public static boolean accreditForButton(Object widget, ResourceUnit auth){
		return authorizationCheck.checkForButton(auth.getPath());
	}
}
