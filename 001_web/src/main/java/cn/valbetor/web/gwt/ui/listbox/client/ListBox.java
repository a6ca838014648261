package cn.valbetor.web.gwt.ui.listbox.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 *availability下拉列表
 */
public class ListBox extends AbsComposite {
	/**
	 * The listbox is built by the global script library, so this class only hands over the
	 * settings object and forwards calls to the object it returns.
	 */
	private final static long serialVersionUID = 1L;

	/**
	 * Every call below goes to the object that create() returned, so none of them can be used
	 * before that object exists.
	 */
	public ListBox(ListBoxSetting setting) {
		super(setting);
	}

	/**
	 * The panel gets the id from the settings so the script library can find it. Two list boxes
	 * with the same id would collide.
	 */
	@Override
	public IsWidget init() {
		HtmlPanel panel = new HtmlPanel();
		panel.getElement().setId(setting.getId());
		return panel;
	}
	
	/**
	 * If the library returns nothing, the user is alerted and null is returned. Every later method
	 * would then fail when it reads the inside widget.
	 */
	@Override
	public native JavaScriptObject create() /*-{
		var listbox = $wnd.L.availability.listbox.create(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()());
		if (!listbox) {
			alert("listbox id error");
			return null;
		}
		return listbox;
	}-*/;


	//获取value值
	public native String getValue() /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.getValue();
	}-*/;

	//设置value
	public native void setValue(String value) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.setValue(value);
	}-*/;


	//销毁listbox
	public native void destroy() /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.destroy();
	}-*/;

	//清空listbox数据
	public native void clear() /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.clear();
	}-*/;

	//通过value找到指定文本text文本
	public native String findTextByValue(String value) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.findTextByValue(value);
	}-*/;

	//通过value找到指定文本data
	public native String getDataByValue(String value) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.getDataByValue(value);
	}-*/;

	//找到指定value的索引position
	public native int indexOf(Object item) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.indexOf(item);
	}-*/;

	//移除指定value的文本，value必须存在,多个value间需用 ';' 隔开
	public native void removeItems(String items) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.removeItems(items);
	}-*/;


	/**
	 * Removes a single entry. Use removeItems to remove several values separated by ';'.
	 */
	public native void removeItem(String item) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.removeItem(item);
	}-*/;

	//添加text value,value，text必须存在,多个value,text间需用 ';' 隔开。例如"黑;白"
	public native void addItems(String items) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.addItems(items);
	}-*/;

	//添加单项数据
	public native void addItem(String item) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.addItem(item);
	}-*/;

	//插入值,索引从0开始
	public native void insertItem(String item,int index) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.insertItem(item,index);
	}-*/;


	//获取选中的text
	public native String getSelectedItems() /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.getSelectedItems();
	}-*/;

	//设置远程加载路径
	public native void setUrl(String url) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.setUrl(url);
	}-*/;

	//设置远程加载数据的参数
	public native void setParm(String name, String value) /*-{
        var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
        return listbox.setParm(name, value);
	}-*/;

	//清空列表的内容
	public native void clearContent() /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.clearContent();
	}-*/;

	//查询的数据
	public native void setData(String data) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.setData(data);
	}-*/;

	/**
	 * Reloads through the script object. Calling it before create() has run has no object to call.
	 */
	@Override
	public native void refresh() /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.refresh();
	}-*/;

	//更新listbox样式
	public native void updateStyle() /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.updateStyle();
	}-*/;

	public native void selectAll() /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.selectAll();
	}-*/;

	/**
	 * The Java name differs from the script method: reSize passes width and height on to setSize.
	 */
	public native void reSize(int width, int height) /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.setSize(width, height);
	}-*/;

	/**
	 * Takes no arguments. Enabling and disabling are separate calls, not one call with a flag.
	 */
	public native void setEnabled() /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.setEnabled();
	}-*/;


	/**
	 * Counterpart of setEnabled. It does not change the settings object, so a later create() would
	 * not see it.
	 */
	public native void setDisabled() /*-{
		var listbox = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::jsElement;
		return listbox.setDisabled();
	}-*/;
}
