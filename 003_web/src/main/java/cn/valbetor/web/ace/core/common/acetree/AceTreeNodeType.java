package cn.valbetor.web.ace.core.common.acetree;

/**
 * ACE树类别节点 <br>
 * 需要与界面上的定义对应
 * 
 *
 */
public enum AceTreeNodeType {
	/**
	 * The names must match the node types used on the page.
	 */
	folder, // 文件夹
	item // 具体项
}
