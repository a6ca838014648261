/*
 * Describes one menu entry: its group and identity, label, icon, order, default and enabled state,
 * the page class it opens, its string parameters, and whether it opens as a window or a dialog.
 */
package cn.valbetor.web.gwt.core.client.explorer;

import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.gwt.core.client.res.IPage;

import java.util.Map;

/**
 * IPresentable declares no methods; it only marks menus as presentable.
 */
public interface IMenu extends IPresentable {
	/** 组ID */
	String getGroupId();
	/** 菜单uuid */
	String getUUID();
	/** 显示名称 */
	String getLabel();
	/** 对应指向页面 */
	Class<IPage> getPage();
	/** 图标名称 */
	String getIcon();
	/** 排序 */
	int getSequence();
	/** 是否默认项 */
	boolean isDefault();
	/** 是否启用 */
	ResStatus getState();
	/** 列出所有参数 */
	Map<String,String> getParamters();
	/** 添加参数 */
	void addParamter(String name, String value);
	/** 设置参数,字符串形式为param1=value1&param2=value2&... */
	void setParamters(String paramters);
	/** 是否以窗口形式打开 */
	boolean isWindow();
	/** 是否以对话框形式打开 */
	boolean isDialog();
}
