package cn.valbetor.web.gwt.ui.tab.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.event.client.ICloseEventListener;
import cn.valbetor.web.gwt.ui.tab.client.listener.IAfterAddTabItemEventListener;
import cn.valbetor.web.gwt.ui.tab.client.listener.IAfterOverideTabItemEventListener;
import cn.valbetor.web.gwt.ui.tab.client.listener.IAfterRemoveTabItemEventListener;
import cn.valbetor.web.gwt.ui.tab.client.listener.IAfterSelectTabItemEventListener;
import cn.valbetor.web.gwt.ui.tab.client.listener.IBeforeAddTabItemEventListener;
import cn.valbetor.web.gwt.ui.tab.client.listener.IBeforeOverideTabItemEventListener;
import cn.valbetor.web.gwt.ui.tab.client.listener.IBeforeRemoveTabItemEventListener;
import cn.valbetor.web.gwt.ui.tab.client.listener.IBeforeSelectTabItemEventListener;
import cn.valbetor.web.gwt.ui.tab.client.listener.ICloseAllEventListener;
import cn.valbetor.web.gwt.ui.tab.client.listener.ICloseOtherEventListener;
import cn.valbetor.web.gwt.ui.tab.client.listener.IReLoadEventListener;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Tab setting
 *
 */
public class TabSetting extends Setting {

	// 高度
	private Integer height;

	// 动态设置高度时候，多设置该偏移量
	private Integer heightDiff;

	// 调动窗口大小是否改变高度（可选）
	private boolean changeHeightOnResize = true;

	// 右击菜单（可选）
	private boolean contextmenu = false;

	// 双击关闭标签（可选）(未实现)
	private boolean dblClickToClose = false;

	// 拖动工具栏按钮进行移动标签 (未实现)
	private boolean dragToMove = false;

	// 是否显示显示按钮功能（可选）
	private boolean showSwitch = false;

	// 是否显示按钮弹出菜单
	private boolean ShowSwitchInTab = false;

	// 选择标签之前触发（可选）
	private IBeforeSelectTabItemEventListener onBeforeSelectTabItem = null;

	// 选择标签后触发（可选）
	private IAfterSelectTabItemEventListener onAfterSelectTabItem = null;

	// 标签移除前触发（可选）
	private IBeforeRemoveTabItemEventListener onBeforeRemoveTabItem = null;

	// 标签移除后触发（可选）
	private IAfterRemoveTabItemEventListener onAfterRemoveTabItem = null;

	// 添加前触发（可选）
	private IBeforeAddTabItemEventListener onBeforeAddTabItem = null;

	// 添加后触发（可选）
	private IAfterAddTabItemEventListener onAfterAddTabItem = null;

	// 覆盖前触发（可选）
	private IBeforeOverideTabItemEventListener onBeforeOverrideTabItem = null;

	// 覆盖后触发（可选）
	private IAfterOverideTabItemEventListener onAfterOverrideTabItem = null;

	// 右击菜单关闭其他标签时触发（可选）
	private ICloseOtherEventListener onCloseOther = null;

	// 右击菜单关闭所有标签时触发（可选）
	private ICloseAllEventListener onCloseAll = null;

	// 右击菜单关闭当前激活在前的标签时触发（可选）
	private ICloseEventListener onClose = null;

	// 重新加载标签时触发（可选）
	private IReLoadEventListener onReload = null;

	/**
	 * Each handler returns true or false only when its listener is set. An unset listener makes
	 * the handler return undefined, and the plugin decides what that means. height, showSwitch,
	 * dblClickToClose and dragToMove are not copied into this object.
	 */
	@Override
	native public JavaScriptObject getJsonObject() /*-{
			var _this = this;
			return {
					heightDiff: this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::heightDiff,
					changeHeightOnResize: this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::changeHeightOnResize,
					contextmenu: this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::contextmenu,

					ShowSwitchInTab: this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::ShowSwitchInTab,
					onBeforeSelectTabItem: function(tabId) {

						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onBeforeSelectTabItem != null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onBeforeSelectTabItem.@cn.valbetor.web.gwt.ui.tab.client.listener.IBeforeSelectTabItemEventListener::onBeforeSelectTabItem(*)(tabId)) {
										return true;
								} else {
										return false;
								}
					 	 }
					},
					onAfterSelectTabItem: function(tabId) {
						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onAfterSelectTabItem !== null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onAfterSelectTabItem.@cn.valbetor.web.gwt.ui.tab.client.listener.IAfterSelectTabItemEventListener::onAfterSelectTabItem(*)(tabId)) {
										return true;
								} else {
										return false;
								}
						}
					},

					onBeforeOverrideTabItem: function(tabId) {
						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onBeforeOverrideTabItem !== null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onBeforeOverrideTabItem.@cn.valbetor.web.gwt.ui.tab.client.listener.IBeforeOverideTabItemEventListener::onBeforeOverideTabItem(*)(tabId)) {
										return true;
								} else {
										return false;
								}
						}
					},
					onAfterOverrideTabItem: function(tabId) {
						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onAfterOverrideTabItem !== null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onAfterOverrideTabItem.@cn.valbetor.web.gwt.ui.tab.client.listener.IAfterOverideTabItemEventListener::onAfterOverideTabItem(*)(tabId)) {
										return true;
								} else {
										return false;
								}
						}
					},
					onBeforeAddTabItem: function(tabId) {
						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onBeforeAddTabItem !== null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onBeforeAddTabItem.@cn.valbetor.web.gwt.ui.tab.client.listener.IBeforeAddTabItemEventListener::onBeforeAddTabItem(*)(tabId)) {
										return true;
								} else {
										return false;
								}
						}
					},
					onAfterAddTabItem: function(tabId) {
						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onAfterAddTabItem !== null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onAfterAddTabItem.@cn.valbetor.web.gwt.ui.tab.client.listener.IAfterAddTabItemEventListener::onAfterAddTabItem(*)(tabId)) {
										return true;
								} else {
										return false;
								}
						}
					},
					onBeforeRemoveTabItem: function(tabId) {
						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onBeforeRemoveTabItem !== null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onBeforeRemoveTabItem.@cn.valbetor.web.gwt.ui.tab.client.listener.IBeforeRemoveTabItemEventListener::onBeforeRemoveTabItem(*)(tabId)) {
										return true;
								} else {
										return false;
								}
						}
					},
					onAfterRemoveTabItem: function(tabId) {
						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onAfterRemoveTabItem !== null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onAfterRemoveTabItem.@cn.valbetor.web.gwt.ui.tab.client.listener.IAfterRemoveTabItemEventListener::onAfterRemoveTabItem(*)(tabId)) {
										return true;
								} else {
										return false;
								}
						}
					},
					onCloseOther: function(tabId) {
						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onCloseOther !== null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onCloseOther.@cn.valbetor.web.gwt.ui.tab.client.listener.ICloseOtherEventListener::onCloseOther(*)(tabId)) {
										return true;
								} else {
										return false;
								}
						}
					},
					onClose: function(tabId) {
						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onClose !== null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onClose.@cn.valbetor.web.gwt.ui.event.client.ICloseEventListener::onClose(*)(tabId)) {
										return true;
								} else {
										return false;
								}
						}
					},
					onCloseAll: function(tabId) {
						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onCloseAll !== null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onCloseAll.@cn.valbetor.web.gwt.ui.tab.client.listener.ICloseAllEventListener::onCloseAll(*)(tabId)) {
										return true;
								} else {
										return false;
								}
						}
					},
					onReload: function(tabId) {
						if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onReload !== null) {
								if(_this.@cn.valbetor.web.gwt.ui.tab.client.TabSetting::onReload.@cn.valbetor.web.gwt.ui.tab.client.listener.IReLoadEventListener::onReLoad(*)(tabId)) {
										return true;
								} else {
										return false;
								}
						}
					}
        	};
	}-*/;

	/**
	 * 高度
	 *
	 * @param height
	 * @return
	 */
	public TabSetting height(final int height) {
		// Stored but not passed to the plugin by getJsonObject; use Tab.setHeight to apply a
		// height.
		this.height = height;
		return this;
	}

	/**
	 * 动态设置高度时候，多设置该偏移量
	 *
	 * @param heightDiff
	 * @return
	 */
	public TabSetting heightDiff(final int heightDiff) {
		// Extra offset added when the height is set dynamically; null leaves it to the plugin
		// default.
		this.heightDiff = heightDiff;
		return this;
	}

	/**
	 * 调动窗口大小是否改变高度（可选）
	 *
	 * @param changeHeightOnResize
	 * @return
	 */
	public TabSetting changeHeightOnResize(final boolean changeHeightOnResize) {
		this.changeHeightOnResize = changeHeightOnResize;
		return this;
	}

	/**
	 * 右击菜单（可选）
	 *
	 * @param contextmenu
	 * @return
	 */
	public TabSetting contextmenu(final boolean contextmenu) {
		this.contextmenu = contextmenu;
		return this;
	}

	/**
	 * 双击关闭标签（可选）
	 *
	 * @param dblClickToClose
	 * @return
	 */
	public TabSetting dblClickToClose(final boolean dblClickToClose) {
		// Stored only; this value is not copied into the plugin options.
		this.dblClickToClose = dblClickToClose;
		return this;
	}

	/**
	 * Stored only; this value is not copied into the plugin options.
	 */
	public TabSetting dragToMove(final boolean dragToMove) {
		this.dragToMove = dragToMove;
		return this;
	}

	/**
	 * Stored only; this value is not copied into the plugin options, unlike ShowSwitchInTab.
	 */
	public TabSetting showSwitch(final boolean showSwitch) {
		this.showSwitch = showSwitch;
		return this;
	}

	/**
	 * 是否显示按钮弹出菜单
	 *
	 * @param ShowSwitchInTab
	 * @return
	 */
	public TabSetting ShowSwitchInTab(final boolean ShowSwitchInTab) {
		// The capitalised name is the option key sent to the plugin as is, so renaming it would
		// change the key.
		this.ShowSwitchInTab = ShowSwitchInTab;
		return this;
	}

	/**
	 * 选择标签之前触发（可选）
	 *
	 * @param onBeforeSelectTabItem
	 * @return
	 */
	public TabSetting onBeforeSelectTabItem(final IBeforeSelectTabItemEventListener onBeforeSelectTabItem) {
		// A listener returning false makes the handler return false, which the plugin can use to
		// cancel the selection.
		this.onBeforeSelectTabItem = onBeforeSelectTabItem;
		return this;
	}

	/**
	 * 选择标签后触发（可选）
	 *
	 * @param onAfterSelectTabItem
	 * @return
	 */
	public TabSetting onAfterSelectTabItem(final IAfterSelectTabItemEventListener onAfterSelectTabItem) {
		this.onAfterSelectTabItem = onAfterSelectTabItem;
		return this;
	}

	/**
	 * 覆盖前触发（可选）
	 *
	 * @param onBeforeOverrideTabItem
	 * @return
	 */
	public TabSetting onBeforeOverrideTabItem(final IBeforeOverideTabItemEventListener onBeforeOverrideTabItem) {
		this.onBeforeOverrideTabItem = onBeforeOverrideTabItem;
		return this;
	}

	/**
	 * 覆盖后触发（可选）
	 *
	 * @param onAfterOverrideTabItem
	 * @return
	 */
	public TabSetting onAfterOverrideTabItem(final IAfterOverideTabItemEventListener onAfterOverrideTabItem) {
		this.onAfterOverrideTabItem = onAfterOverrideTabItem;
		return this;
	}

	/**
	 * 添加前触发（可选）
	 *
	 * @param onBeforeAddTabItem
	 * @return
	 */
	public TabSetting onBeforeAddTabItem(final IBeforeAddTabItemEventListener onBeforeAddTabItem) {
		this.onBeforeAddTabItem = onBeforeAddTabItem;
		return this;
	}

	/**
	 * 添加后触发（可选）
	 *
	 * @param onAfterAddTabItem
	 * @return
	 */
	public TabSetting onAfterAddTabItem(final IAfterAddTabItemEventListener onAfterAddTabItem) {
		this.onAfterAddTabItem = onAfterAddTabItem;
		return this;
	}

	/**
	 * 标签移除前触发（可选）
	 *
	 * @param onBeforeRemoveTabItem
	 * @return
	 */
	public TabSetting onBeforeRemoveTabItem(final IBeforeRemoveTabItemEventListener onBeforeRemoveTabItem) {
		// A listener returning false makes the handler return false, which the plugin can use to
		// keep the tab.
		this.onBeforeRemoveTabItem = onBeforeRemoveTabItem;
		return this;
	}

	/**
	 * 标签移除后触发（可选）
	 *
	 * @param onAfterRemoveTabItem
	 * @return
	 */
	public TabSetting onAfterRemoveTabItem(final IAfterRemoveTabItemEventListener onAfterRemoveTabItem) {
		this.onAfterRemoveTabItem = onAfterRemoveTabItem;
		return this;
	}

	/**
	 * 右击菜单关闭其他标签时触发（可选）
	 *
	 * @param onCloseOther
	 * @return
	 */
	public TabSetting onCloseOther(final ICloseOtherEventListener onCloseOther) {
		this.onCloseOther = onCloseOther;
		return this;
	}

	/**
	 * 右击菜单关闭所有标签时触发（可选）
	 *
	 * @param onCloseAll
	 * @return
	 */
	public TabSetting onCloseAll(final ICloseAllEventListener onCloseAll) {
		this.onCloseAll = onCloseAll;
		return this;
	}

	/**
	 * 右击菜单关闭当前激活在前的标签时触发（可选）
	 *
	 * @param onClose
	 * @return
	 */
	public TabSetting onClose(final ICloseEventListener onClose) {
		this.onClose = onClose;
		return this;
	}

	/**
	 * 重新加载标签时触发（可选）
	 *
	 * @param onReload
	 * @return
	 */
	public TabSetting onReload(final IReLoadEventListener onReload) {
		this.onReload = onReload;
		return this;
	}
}
