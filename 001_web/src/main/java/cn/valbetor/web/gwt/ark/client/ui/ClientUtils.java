/*
 * Static factories for stock action controls: each method builds either a KylinButton with a fixed
 * label constant and an icon path under skins/icons, or a ToolBarItem with a label, icon name and
 * element id, and wires the given click listener into it. Nothing is cached; each call returns a
 * new control.
 */
package cn.valbetor.web.gwt.ark.client.ui;

import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.toolbar.client.ToolBarItem;

public class ClientUtils {

	/**
	 * Labels shown on the controls; the KylinButton and ToolBarItem factories share them, so
	 * changing one renames every control of that action.
	 */
	public final static String CREATE = "新增";
	public final static String REMOVE = "删除";
	public final static String UPDATE = "更新";
	public final static String SEARCH = "查询";
	public final static String CONFIRM = "确认";
	public final static String CANCEL = "取消";
	public final static String REFRESH = "刷新";
	public final static String SAVE = "保存";
	public final static String BACK = "返回";

	/**
	 * The listener is added through KylinButton.addClickEventListener, which stores it on the
	 * button's setting; every button factory below follows this same pattern with its own label
	 * and icon.
	 */
	public static KylinButton creConfirmButton(IClickEventListener listener) {
		KylinButton btn = new KylinButton(CONFIRM, "skins/icons/ok.gif");
		btn.addClickEventListener(listener);
		return btn;
	}

	public static KylinButton creCancelButton(IClickEventListener listener) {
		KylinButton btn = new KylinButton(CANCEL, "skins/icons/candle.gif");
		btn.addClickEventListener(listener);
		return btn;
	}

	public static KylinButton createAddButton(IClickEventListener listener) {
		KylinButton btn = new KylinButton(CREATE, "skins/icons/add.gif");
		btn.addClickEventListener(listener);
		return btn;
	}

	public static KylinButton createDeleteButton(IClickEventListener listener) {
		KylinButton btn = new KylinButton(REMOVE, "skins/icons/delete.gif");
		btn.addClickEventListener(listener);
		return btn;
	}

	public static KylinButton createEditButton(IClickEventListener listener) {
		KylinButton btn = new KylinButton(UPDATE, "skins/icons/edit.gif");
		btn.addClickEventListener(listener);
		return btn;
	}

	public static KylinButton createSearchButton(IClickEventListener listener) {
		KylinButton btn = new KylinButton(SEARCH, "skins/icons/search.gif");
		btn.addClickEventListener(listener);
		return btn;
	}

	public static KylinButton createRefreshButton(IClickEventListener listener) {
		KylinButton btn = new KylinButton(REFRESH, "skins/icons/refresh.gif");
		btn.addClickEventListener(listener);
		return btn;
	}

	public static KylinButton createSaveButton(IClickEventListener listener) {
		KylinButton btn = new KylinButton(SAVE, "skins/icons/save.gif");
		btn.addClickEventListener(listener);
		return btn;
	}

	public static KylinButton createBackButton(IClickEventListener listener) {
		KylinButton btn = new KylinButton(BACK, "skins/icons/back.gif");
		btn.addClickEventListener(listener);
		return btn;
	}

	/**
	 * Toolbar items take an icon name rather than a path, and get an element id equal to that
	 * name, for example "refresh"; icon, click and setId are chained on the same item.
	 */
	public static ToolBarItem createRefreshItem(IClickEventListener listener) {
		ToolBarItem item = new ToolBarItem(REFRESH);
		item.icon("refresh").click(listener).setId("refresh");
		return item;
	}

	public static ToolBarItem createAddItem(IClickEventListener listener) {
		ToolBarItem item = new ToolBarItem(CREATE);
		item.icon("add").click(listener).setId("add");
		return item;
	}

	public static ToolBarItem createDeleteItem(IClickEventListener listener) {
		ToolBarItem item = new ToolBarItem(REMOVE);
		item.icon("delete").click(listener).setId("delete");

		return item;
	}

	/**
	 * Unlike the button factory for the same action, the update item uses "modify" for both its
	 * icon and its id.
	 */
	public static ToolBarItem createUpdateItem(IClickEventListener listener) {
		ToolBarItem item = new ToolBarItem(UPDATE);
		item.icon("modify").click(listener).setId("modify");

		return item;
	}
}
