/*
 * Lifecycle contract for a page: init runs before the widget is built, create builds it, and
 * refresh runs on display. alwaysRecreate decides whether a cached widget is reused, and cleanup
 * runs before the page is dropped.
 */
package cn.valbetor.web.gwt.core.client.res;

import cn.valbetor.web.gwt.core.client.explorer.IPresentable;

import com.google.gwt.user.client.ui.IsWidget;

public interface IPage extends IPresentable {
	/**
	 * 页面在生成之前调用该方法，在该方法中完成跟后台页面的数据交互
	 */
	void init();

	/**
	 * 页面被构造的时候调用该方法，在该方法中完成界面内容的构建
	 * 
	 * @return 页面的构建组件
	 */
	IsWidget create();

	/**
	 * 页面被显示出来的时候调用该方法，在该方法中完成界面数据的初始化工作
	 */
	void refresh();

	/**
	 * 当页面每跳转一次的时候调用该方法，告诉是否重新构造页面组件
	 * 
	 * @return true:每次跳转都重新构造组件，false:使用第一次获得的组件
	 */
	boolean alwaysRecreate();
	
	/**
	 * 页面将要销毁的时候调用该方法，用以清除程序中该页面相关的数据、调用以及通知后台
	 */
	void cleanup();
	
	/**
	 * 该页面是否为公共页面
	 * @return true,公共，false，不公共
	 */
	boolean isCommon();
}
