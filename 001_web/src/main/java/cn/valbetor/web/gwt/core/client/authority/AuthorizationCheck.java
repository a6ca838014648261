package cn.valbetor.web.gwt.core.client.authority;

/**
 * 权限实现类
 */
public class AuthorizationCheck {
	
	/**
	 * 权限实现默认类
	 * @param auth
	 * @return 默认为<b>true允许访问</b>
	 */
	public boolean check(String auth){
		// 默认全部放开
		
		return true;
	}
	/**
	 * Button checks use the same path key and also default to allowed.
	 */
	public boolean checkForButton(String auth){
		// 默认全部放开
		
		return true;
	}
}
