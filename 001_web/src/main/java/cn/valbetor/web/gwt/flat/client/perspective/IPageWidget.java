package cn.valbetor.web.gwt.flat.client.perspective;

import com.google.gwt.user.client.ui.IsWidget;

/**
 * 显示用的Page类 应继承自此接口（包含标签名称）
 */
public interface IPageWidget extends IsWidget {
	/**
	 * 获取标签
	 */
	String getLabel();
}
