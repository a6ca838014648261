package cn.valbetor.web.gwt.ui.charts.client.settings.feature;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.core.client.function.IFunction;

import com.google.gwt.core.client.JavaScriptObject;

public class FeatureCustomItem extends BasicContainer{

	/**
	 * 是否显示
	 * 
	 * @param dataZoomItemshow
	 */
	public void setShow(Boolean dataZoomItemshow) {
		// Unboxing means a null argument throws NullPointerException.
		container.put("show", dataZoomItemshow.booleanValue());
	}

	/**
	 * 按钮标题文字
	 * 
	 * @param saveAsImageTitle
	 */
	public void setTitle(String saveAsImageTitle) {
		container.put("title", saveAsImageTitle);
	}

	/**
	 * 按钮图标
	 * 
	 * @param icon
	 */
	public void setIcon(String icon) {
		container.put("icon", icon);
	}	


	/**
	 * 点击操作
	 * 
	 * @param click
	 */
	public void setClick(IFunction click) {
		// Binds the handler on this container's JS object; after clear() the new map has no click
		// and this must be called again.
		initClick(click, container.getJsData());
	}

	// 将点击回调绑定到 JS 配置对象的 click 属性
	private native void initClick(IFunction click, JavaScriptObject jsData) /*-{
		var rtnValue = function() {
			click.@cn.valbetor.web.gwt.ui.core.client.function.IFunction::onFunction()();
			return;
		};
		jsData.click = rtnValue;
	}-*/;
}
