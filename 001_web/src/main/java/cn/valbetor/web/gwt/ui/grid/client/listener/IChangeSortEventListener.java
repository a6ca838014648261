package cn.valbetor.web.gwt.ui.grid.client.listener;

/**
 * 点击排序按钮事件
 * 
 * @param field
 *            当前排序的列
 * @param order
 *            升序/降序
 */
public interface IChangeSortEventListener {
	/**
	 * 
	 * <p>函数名称		: onChangeSort</p>
	 * <p>算法描述	:  让前台用户自己实现该事件的相关处理</p>
	 * 
	 * @param field
	 * 			当前排序的列
	 * @param order
	 * 			 升序/降序
	 */
	public void onChangeSort(String field, String order);
}
