package cn.valbetor.web.gwt.ui.grid.client.listener;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * 只允许展开/收缩展开/收缩行
 * 
 * @return 是否允许展开/收缩展开/收缩行
 */
public interface IsShowDetailToggleFunction {
	/**
	 * 是否允许展开/收缩展开/收缩行
	 * 
	 * @param row
	 *            行数据对象
	 * @return 是否允许展开/收缩行
	 */
	public boolean IsShowDetailToggle(JavaScriptObject row);
}
