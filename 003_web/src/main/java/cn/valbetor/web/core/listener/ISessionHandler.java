package cn.valbetor.web.core.listener;

import javax.servlet.http.HttpSession;

/**
 * session变化监听 执行对象， 在相应session创建，销毁时被调用。
 * 
 * 
 */
public interface ISessionHandler {

	/**
	 * 创建session时调用的方法
	 * @param session           session的创建参数
	 */
	public void sessionCreated(HttpSession session);

	/**
	 * session销毁时调用的方法
	 * @param session           session的销毁参数
	 */
	public void sessionDestroyed(HttpSession session);

}
