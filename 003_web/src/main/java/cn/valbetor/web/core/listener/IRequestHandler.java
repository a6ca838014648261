package cn.valbetor.web.core.listener;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求监听 执行对象， 在相应请求创建，销毁时被调用。
 * 
 */
public interface IRequestHandler {
	/**
	 * 请求销毁时执行的操作
	 * 
	 * @param request
	 *           HttpServletRequest
	 */
	public void requestDestroyed(HttpServletRequest request);

	/**
	 * 创建请求时执行的操作
	 * 
	 *  @param request
	 *           HttpServletRequest
	 */
	public void requestInitialized(HttpServletRequest request);

}
