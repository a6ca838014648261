package cn.valbetor.web.service;

/**
 * 用于接口权限验证的URL容器
 *
 */
public interface UrlContainer {

	/**
	 * 加载Url集合
	 */
	void loadUrlSet();

}
