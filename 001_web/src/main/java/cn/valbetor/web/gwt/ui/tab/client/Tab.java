package cn.valbetor.web.gwt.ui.tab.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Tab
 *
 */
public class Tab extends AbsComposite {

	private static final long serialVersionUID = 1L;

	/**
	 * The container div takes the setting id so create and every tab manager call can find it by
	 * id.
	 */
	public Tab(final TabSetting setting) {
		super(setting);
	}

	/**
	 * Returns null when the tab plugin defaults are missing, and then the manager calls below have
	 * nothing to work on.
	 */
	@Override
	native public JavaScriptObject create() /*-{
			var el = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()());
			return $wnd.jQuery.ligerDefaults.Tab != undefined ? el
					.ligerTab(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()()):null;
	}-*/;

	@Override
	public IsWidget init() {
		final HtmlPanel panel = new HtmlPanel();
		panel.getElement().setId(setting.getId());
		return panel;
	}

	/**
	 * (添加子tab页面)
	 *
	 * @param tabItemSetting
	 * @param isWidget
	 */
	public void addItem(final TabItemSetting tabItemSetting, final IsWidget isWidget) {
		// Before attachment, items are added as child markup that the plugin reads when it is
		// created. After attachment, the tab has to be added through the manager instead.
		final HtmlPanel panel = (HtmlPanel)getWidget();
		if (!panel.isAttached()) {
			final TabItem tabItem = new TabItem(tabItemSetting);
			tabItem.add(isWidget);
			panel.add(tabItem);
		} else {
			// An attached item needs an element id, because the manager finds the content through
			// target. A blank or null id is replaced with a unique one.
			String id = isWidget.asWidget().getElement().getId();
			if (id == null || id.trim().length() == 0) {
				id = DOM.createUniqueId();
				isWidget.asWidget().getElement().setId(id);
			}
			// Adds the widget to the root panel first so its element is in the document before the
			// manager moves it into the new tab.
			RootPanel.get().add(isWidget);
			// Points the item setting at the widget id; this overwrites any target already set on
			// the setting.
			tabItemSetting.targe(id);
			addTabItem(tabItemSetting);
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// function
	// ///////////////////////////////////////////////////////////////////////////
	/**
	 * function moveTabItem(fromid,toid)
	 *
	 * @param fromid
	 * @param toid
	 */
	public native void moveTabItem(String fromid, String toid)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				mgr.moveTabItem(fromid,toid);
	}-*/;

	/**
	 * function getTabItemCount()<br>
	 * 获取子标签总数
	 *
	 * @return
	 */
	public native int getTabItemCount()/*-{
		var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
			return mgr.getTabItemCount();
	}-*/;

	/**
	 *
	 * @return selectedTabItemID
	 */
	public native String getSelectedTabItemID()/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.getSelectedTabItemID();
	}-*/;

	/**
	 * function removeSelectedTabItem()<br>
	 * 移除当前选中的子标签
	 *
	 * @return
	 */
	public native void removeSelectedTabItem()/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.removeSelectedTabItem();
	}-*/;

	/**
	 * 覆盖当前选中的子标签.
	 *
	 * @param setting
	 */
	public native void overrideSelectedTabItem(TabItemSetting setting)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
			return mgr.overrideSelectedTabItem(setting.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::getJsonObject()());
	}-*/;

	/**
	 * 覆盖指定子标签.
	 *
	 * @param tabId
	 * @param setting
	 */
	public native void overrideTabItem(String tabId, TabItemSetting setting)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
			return mgr.overrideTabItem(tabId, setting.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::getJsonObject()());
	}-*/;

	/**
	 * 选择指定子标签.
	 *
	 * @param tabid
	 * @return
	 */
	public native void selectTabItem(String tabid)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr._selectTabItem(tabid);
	}-*/;

	/**
	 * 判断指定子标签是否存在
	 *
	 * @param tabid
	 * @return
	 */
	public native boolean isTabItemExist(String tabid)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.isTabItemExist(tabid);
	}-*/;

	/**
	 * 移除指定子标签.
	 *
	 * @param tabId
	 */
	public native void removeTabItem(String tabId)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.removeTabItem(tabId);
	}-*/;

	/**
	 * (添加高度)
	 *
	 * @param addHeight
	 * @return
	 */
	public native void addHeight(int addHeight)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.addHeight(addHeight);
	}-*/;

	/**
	 * (设置高度)
	 *
	 * @param height
	 * @return
	 */
	public native void setHeight(int height)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.setHeight(height);
	}-*/;

	/**
	 * (设置子标签iframe高度)
	 *
	 * @reutrn
	 */
	public native void setContentHeight()/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.setContentHeight();
	}-*/;

	/**
	 * (获取新的子标签Id)
	 *
	 * @return
	 */
	public native String getNewTabid()/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.getNewTabid();
	}-*/;

	/**
	 * @param gridid
	 * @param clearOld
	 * @return
	 */
	public native ListData getTabidList(String gridid, boolean clearOld)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.getTabidList(gridid, clearOld);
	}-*/;

	// ///////////////////////////////////////////////////////////////////////////
	// functions
	// ///////////////////////////////////////////////////////////////////////////
	public native void removeOther(String tabid)/*-{
		var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
			return mgr.removeOther(tabid); 
	}-*/;

	/**
	 * 重新加载当前标签页
	 *
	 * @param tabid
	 */
	public native void reload(String tabid)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				mgr.reload(tabid);
	}-*/;

	/**
	 * 移动到先前标签页
	 *
	 * @return
	 */
	public native void moveToPrevTabItem()/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.moveToPrevTabItem();
	}-*/;

	/**
	 * 移动到后一个标签页
	 *
	 * @return
	 */
	public native void moveToNextTabItem()/*-{
				var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.moveToNextTabItem();
	}-*/;

	/**
	 * 移动到最后一个标签页
	 *
	 * @return
	 */
	public native void moveToLastTabItem()/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.moveToLastTabItem();
	}-*/;

	/**
	 * 移除所有子标签
	 *
	 * @return
	 */
	public native void removeAll()/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.removeAll();
	}-*/;

	/**
	 * 响应窗口大小被拖动事件
	 *
	 * @reutrn
	 */
	public native void onResize()/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.onResize();
	}-*/;

	/**
	 * function addTabItem(options)<br>
	 * params options tabid title content type title url content
	 *
	 * @param setting
	 */
	public native void addTabItem(TabItemSetting setting)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.addTabItem(setting.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::getJsonObject()());
	}-*/;

	/**
	 * 修改子标签标题及说明
	 *
	 * @param tabid
	 *            String "@params"
	 * @param header
	 *            String "string"
	 */
	public native void setHeader(String tabid, String header)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return mgr.setHeader(tabid,header);
		}-*/;

	/**
	 * 修改子标签标题样式
	 *
	 * @param tabid
	 *            String
	 * @param color
	 *            String
	 * @example setHeaderColor("customer","red");
	 */
	public native void setHeaderColor(String tabid, String color)/*-{
			var mgr = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).ligerGetTabManager();
				return $wnd.jQuery(".l-tab-links ul>li[tabid='"+tabid+"']").css("color", color);
	}-*/;
}
