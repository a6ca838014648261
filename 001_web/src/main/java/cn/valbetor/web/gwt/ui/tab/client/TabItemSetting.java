package cn.valbetor.web.gwt.ui.tab.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.DOM;

/**
 * Tab item setting
 *
 */
public class TabItemSetting extends Setting {

	/**
	 * When null in the constructor, it is generated from a unique DOM id with the first hyphen
	 * turned into an underscore.
	 */
	private String tabid;// 可选

	private String title;// 必选

	private boolean showClose = false;

	private boolean lselected = false;

	private String url;// 可选

	private Integer height;// 可选

	private Object content;// 可选

	private Object target;// 可选

	private String text; // 特殊

	@Override
	native public JavaScriptObject getJsonObject() /*-{
			return {
				tabid : this.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::tabid,
				title : this.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::title,
				text : this.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::text,

				url : this.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::url,
				content : this.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::content,
				height : this.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::height,
				showClose : this.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::showClose,
				lselected : this.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::lselected,
				target : this.@cn.valbetor.web.gwt.ui.tab.client.TabItemSetting::target,
    		}
	}-*/;

	/**
	 * Tab item setting
	 *
	 * @param tabid
	 * @param title
	 */
	public TabItemSetting(final String tabid, final String title) {
		// A null tabid is replaced, but an empty string is kept as given.
		if (tabid != null)
			this.tabid = tabid;
		else
			this.tabid = DOM.createUniqueId().replace("-", "_");
		this.title = title;
		// text copies the title at construction only; a later title call does not update it.
		text = title;
	}

	/**
	 * tabid
	 * 
	 * @param tabid
	 * @return
	 */
	public TabItemSetting tabid(final String tabid) {
		this.tabid = tabid;
		return this;
	}

	/**
	 * title
	 * 
	 * @param title
	 * @return
	 */
	public TabItemSetting title(final String title) {
		this.title = title;
		return this;
	}

	/**
	 * url
	 * 
	 * @param url
	 * @return
	 */
	public TabItemSetting url(final String url) {
		this.url = url;
		return this;
	}

	/**
	 * height
	 * 
	 * @param height
	 * @return
	 */
	public TabItemSetting height(final Integer height) {
		this.height = height;
		return this;
	}

	/**
	 * showClose
	 * 
	 * @param showClose
	 * @return
	 */
	public TabItemSetting showClose(final boolean showClose) {
		this.showClose = showClose;
		return this;
	}

	/**
	 * lselected
	 * 
	 * @param lselected
	 * @return
	 */
	public TabItemSetting lselected(final boolean lselected) {
		this.lselected = lselected;
		return this;
	}

	/**
	 * content
	 * 
	 * @param content
	 * @return
	 */
	public TabItemSetting content(final String content) {
		this.content = content;
		return this;
	}

	/**
	 * targe
	 * 
	 * @param targe
	 * @return
	 */
	public TabItemSetting targe(final String targe) {
		// The setter is spelled targe but writes the target field; Tab.addItem relies on this to
		// point at the content element id.
		target = targe;
		return this;
	}

	public String getTabid() {
		return tabid;
	}

	public String getTitle() {
		return title;
	}

	public boolean isShowClose() {
		return showClose;
	}

	public boolean isLselected() {
		return lselected;
	}
}
