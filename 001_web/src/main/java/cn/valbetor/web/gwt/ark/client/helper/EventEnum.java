/*
 * Maps each handler-style constant to the bare DOM event name used when binding an event. Each
 * constant's name is its value with "on" in front; for example, onclick holds "click". The only
 * state is that fixed string, which is set once per constant and read back through getValue.
 */
package cn.valbetor.web.gwt.ark.client.helper;

public enum EventEnum{
	/**
	 * 当对象被设置为活动元素时触发
	 */
	onactivate("activate")
	,
	/**
	 * 页面绑定的数据从数据提供方更新到数据接收方后触发
	 */
	onafterupdate("afterupdate")
	,
	/**
	 * 在对象被设置为当前元素之前立即触发
	 */
	onbeforeactivate("beforeactivate")
	,
	/**
	 * 在当前选择或文本范围要复制到系统剪贴板之前立即触发
	 */
	onbeforecut("beforecut")
	,
	/**
	 * 在活动元素从当前对象变为另一个元素之前立即触发
	 */
	onbeforedeactivate("beforedeactivate")
	,
	/**
	 * 在对象内容的一部分成为编辑对象之前立即触发
	 */
	onbeforeeditfocus("beforeeditfocus")
	,
	/**
	 * 在选择或文本范围从系统剪贴板粘贴之前立即触发
	 */
	onbeforepaste("beforepaste")
	,
	/**
	 * 在数据接收方更新它的数据提供方之前触发
	 */
	onbeforeupdate("beforeupdate")
	,
	/**
	 * 当对象失去输入焦点时触发
	 */
	onblur("blur")
	,
	/**
	 * 在对象值修改(input > select > textarea)的情况下，当元素失去输入焦点时触发
	 */
	onchange("change")
	,
	/**
	 * 鼠标单击时触发
	 */
	onclick("click")
	,
	/**
	 * 在用户为对象右键单击鼠标时触发，显示／隐藏上下文菜单
	 */
	oncontextmenu("contextmenu")
	,
	/**
	 * 当所控制的对象被选中时触发
	 */
	oncontrolselect("controlselect")
	,
	/**
	 * 当对象或所选内容从文档剪切后并放入浏览器客户端剪贴板时触发
	 */
	oncut("cut")
	,
	/**
	 * 双击时触发
	 */
	ondblclick("dblclick")
	,
	/**
	 * 在活动元素改变成另一个元素之后立即触发
	 */
	ondeactivate("deactivate")
	,
	/**
	 * 拖拽时触发
	 */
	ondrag("drag")
	,
	/**
	 * 拖拽的源对象在拖拽操作结束时触发
	 */
	ondragend("dragend")
	,
	/**
	 * 当目标对象拖拽一个对象或者选择的文本到一个有效的目标对象时触发
	 */
	ondragenter("dragenter")
	,
	/**
	 * 当可拖拽的对象或文本离开一个有效的拖拽目标对象时触发
	 */
	ondragleave("dragleave")
	,
	/**
	 * 拖拽目标对象在可拖拽对象或有选择的文本在一个有效的目标对象上拖拽过时触发
	 */
	ondragover("dragover")
	,
	/**
	 * 在拖拽开始时在源对象上触发
	 */
	ondragstart("dragstart")
	,
	/**
	 * 在目标对象上触发由可拖拽对象或选择文本拖放操作结束时触发
	 */
	ondrop("drop")
	,
	/**
	 * 当某一对象值忽然产生变化，而这种变化又无法绑定到对象时触发
	 */
	onerrorupdate("errorupdate")
	,
	/**
	 * 对象的可视效果的改变或，过渡效果的完成时触发
	 */
	onfilterchange("filterchange")
	,
	/**
	 * 当对象获得输入焦点时触发
	 */
	onfocus("focus")
	,
	/**
	 * 即将获得焦点时首先在获得焦点的元素上触发，然后将事件传播到具有焦点的元素的父级
	 */
	onfocusin("focusin")
	,
	/**
	 * 即将失去焦点时首先在失去焦点的元素上触发，然后将事件传播到该元素的父级
	 */
	onfocusout("focusout")
	,
	/**
	 * 在浏览器的环境中点击了F1或者Help开启了浏览器的帮助菜单时触发
	 */
	onhelp("help")
	,
	/**
	 * 按下一个键时触发
	 */
	onkeydown("keydown")
	,
	/**
	 * 按下一个键并产生字符后触发
	 */
	onkeypress("keypress")
	,
	/**
	 * 释放一个键时触发
	 */
	onkeyup("keyup")
	,
	/**
	 * 当对象失去鼠标捕获时触发
	 */
	onlosecapture("losecapture")
	,
	/**
	 * 单击且未释放鼠标按钮时触发
	 */
	onmousedown("mousedown")
	,
	/**
	 * 当鼠标指针移入对象边界时触发
	 */
	onmouseenter("mouseenter")
	,
	/**
	 * 当鼠标指针移出对象边界时触发
	 */
	onmouseleave("mouseleave")
	,
	/**
	 * 鼠标移动时触发
	 */
	onmousemove("mousemove")
	,
	/**
	 * 当鼠标指针位于对象边界外时触发
	 */
	onmouseout("mouseout")
	,
	/**
	 * 当鼠标指针位于指定的对象边界内时触发
	 */
	onmouseover("mouseover")
	,
	/**
	 * 当释放鼠标按钮时触发
	 */
	onmouseup("mouseup")
	,
	/**
	 * 当鼠标滚轮按钮在对象上方被旋转时触发（可用于IE浏览器）
	 */
	onmousewheel("mousewheel")
	,
	/**
	 * 当浏览器窗口，文件夹或窗体元素正在被移动时触发
	 */
	onmove("move")
	,
	/**
	 * 当浏览器窗口，文件夹或窗体元素目的移动结束时触发
	 */
	onmoveend("moveend")
	,
	/**
	 * 当浏览器窗口，文件夹或窗体元素开始移动时触发
	 */
	onmovestart("movestart")
	,
	/**
	 * 当选择或文本范围从文档复制到浏览器剪贴板时触发。默认行为是复制当前选择的范围到剪贴板
	 */
	oncopy("copy")
	,
	/**
	 * 在选择或文本范围从剪贴板粘贴到文档时触发
	 */
	onpaste("paste")
	,
	/**
	 * 当对象属性值改变时触发
	 */
	onpropertychange("propertychange")
	,
	/**
	 * 对象状态改变时触发
	 */
	onreadystatechange("readystatechange")
	,
	/**
	 * 当浏览器窗口，文件夹或窗体元素正在被调整大小时触发
	 */
	onresize("resize")
	,
	/**
	 * 当浏览器窗口，文件夹或窗体元素已调整完毕时触发
	 */
	onresizeend("resizeend")
	,
	/**
	 * 当浏览器窗口，文件夹或窗体元素开始被调整大小时触发
	 */
	onresizestart("resizestart")
	,
	/**
	 * 当一些文本内容被选择时触发
	 */
	onselect("select")
	,
	/**
	 * 选择（高亮）开始时该事件触发
	 */
	onselectstart("selectstart")
	,
	/**
	 * 当时序命令指出发生错误时触发
	 */
	ontimeerror("timeerror");
	
	/**
	 * The event name without the "on" prefix, fixed for each constant.
	 */
	private String value;
	
	private EventEnum(String value){
		this.value = value;
	}
	
	/**
	 * Returns the name used to bind the event; for example, ondblclick.getValue() is "dblclick".
	 */
	public String getValue(){
		return this.value;
	}
}
