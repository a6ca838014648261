package cn.valbetor.web.gwt.ui.ligerTree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.core.client.util.DataUtil;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.event.client.IErrorEventListener;
import cn.valbetor.web.gwt.ui.event.client.ISuccessEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.IAfterAppendEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.IAppendEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.IBeforeAppendEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.IBeforeCancelSelectEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.IBeforeSelectEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.ICancelSelectEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.IContextMenuEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.IDelayFunctionListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.IIsExpandFunctionListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.INodeDraggingRenderEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.ISelectableEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.ITreeBeforeCollapseEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.ITreeBeforeExpandEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.ITreeCheckEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.ITreeCollapseEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.ITreeExpandEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.ITreeRenderEventListener;
import cn.valbetor.web.gwt.ui.ligerTree.client.listener.ITreeSelectEventListener;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Settings of the liger tree
 */
public class LigerTreeSetting extends Setting {
  
  /** Tree数据的URL */
  private String url = null;
  /** 本地数据源 */
  private JavaScriptObject data = null;
  /** 设置是否显示复选框 */
  private Boolean checkbox;
  /** 设置自动向当前选择节点的兄弟节点传递勾选状态 *  */
  private Boolean autoCheckboxEven;
  /** 设置非叶节点的图标，设置之后所有的非叶节点全部是这个样子 */
  private String parentIcon;
  /** 设置叶节点的样子，设置之后所有的叶子节点全部是这个样子 */
  private String childIcon;
  /** 根据数据里的哪个字段作为文本显示 */
  private String textFieldName;
  /** tree节点属性 */
  private String attribute;
  /** 设置是否启用连接线 */
  private Boolean treeLine;
  /** 设置节点的宽度 */
  private Integer nodeWidth;
  /** 节点状态的名字 */
  private String statusName;
  /** 设置节点是否是叶子节点 */
  private Boolean isLeaf = null;
  /** 单选 */
  private Boolean single;
  /** id field name */
  private String idField;
  /** 设置父节点的名字 **/
  private String parentIDField = null;
  /** 设置顶级父节点的id值 */
  private Integer topParentIDValue;
  /** 滑动 */
  private Boolean slide;
  /** 设置node支持的图标的字段 */
  private String iconFieldName;
  /** 设置是否可以发生拖放事件 */
  private Boolean nodeDraggable;
  /** 单击模式,只能点击操作按钮才能触发折叠事件 */
  private Boolean btnClickToToggleOnly;
  /** 是否取消需要取消选择 */
  private Boolean needCancel;
  /** ajax request方式 */
  private String ajaxType;
  /** 节点是否展开 */
  private Boolean isExpandBool;
  /**
   * Only one of isExpandBool, isExpandInt and isExpandFun is meant to be set. All three are
   * exported under separate keys, so the script side decides which one wins.
   */
  private Integer isExpandInt = null;
  private IIsExpandFunctionListener isExpandFun = null;

  /** 滚动条延迟加载节点 */
  private Boolean delayBool;
  /**
   * The delay option can be given in four forms: Bool, Int, Fun and Str. Each form has its own
   * field, and each is exported under its own key by getJsonObject.
   */
  private Integer delayInt = null;
  private IDelayFunctionListener delayFun = null;
  private String delayStr = null;

  /**
   * 事件响应
   */
  /** 自定义节点内容 */
  private ITreeRenderEventListener render = null;
  /** 设置是否可选，return false 的话不能选中 */
  private ISelectableEventListener selectable = null;
  /** Node可拖拽时范围内的内容渲染 */
  private INodeDraggingRenderEventListener nodeDraggingRender = null;
  /** 展开某结点时触发，返回False可以阻止其展开 */
  private ITreeBeforeExpandEventListener onBeforeExpand = null;
  /**
   * Context menu, expand, collapse, select, cancel-select and append listeners stay null unless
   * their setter is called. Null values are still exported into the settings object.
   */
  private IContextMenuEventListener onContextmenu = null;
  private ITreeExpandEventListener onExpand = null;
  /** 折叠某结点时触发，返回False可以阻止其折叠 */
  private ITreeBeforeCollapseEventListener onBeforeCollapse = null;
  private ITreeCollapseEventListener onCollapse = null;
  /** 某节点被选中之前触发 */
  private IBeforeSelectEventListener onBeforeSelect = null;
  private ITreeSelectEventListener onSelect = null;
  /** 某节点被反选之前，返回false可以阻止其被反选 */
  private IBeforeCancelSelectEventListener onBeforeCancelSelect = null;
  private ICancelSelectEventListener onCancelselect = null;
  /** 复选框勾选时触发 */
  private ITreeCheckEventListener onCheck = null;
  /** url回调函数，只在设置url参数后有效 */
  private ISuccessEventListener onSuccess = null;
  /** url回调函数,只在设置url参数后有效 */
  private IErrorEventListener onError = null;
  /** clickEvent */
  private IClickEventListener onClick = null;
  /** 添加子节点之前 */
  private IBeforeAppendEventListener onBeforeAppend = null;
  private IAppendEventListener onAppend = null;
  /** 添加子节点之后 */
  private IAfterAppendEventListener onAfterAppend = null;

  /** 节点ID字段 */
  private String columnId = null;

  /**
   * Every option starts as null, so an untouched option reaches the JSON object as null rather
   * than as a default value.
   */
  public LigerTreeSetting() {
    super();
  }

  /**
   * @return the jsonObject
   */
  public native JavaScriptObject getJsonObject() /*-{
                                                 return {
                                                 url : this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::url,
                                                 data:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::data,
                    							checkbox:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::checkbox,
                                                autoCheckboxEven:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::autoCheckboxEven,
                                                parentIcon:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::parentIcon,
                                                childIcon:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::childIcon,
                                                textFieldName:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::textFieldName,
                                                attribute:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::attribute,
                                                treeLine:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::treeLine,
                                                nodeWidth:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::nodeWidth,
                                                checkboxName:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::statusName,
                                                isLeaf:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::isLeaf,
                                                single:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::single,
                                                idField:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::idField,
                                                parentIDField:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::parentIDField,
                                                topParentIDValue:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::topParentIDValue,
                                                slide:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::slide,
                                                iconFieldName:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::iconFieldName,
                                                nodeDraggable:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::nodeDraggable,
                                                btnClickToToggleOnly:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::btnClickToToggleOnly,
                                                needCancel:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::needCancel,
                                                ajaxType:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::ajaxType,
                                                
                                                isExpandBool:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::isExpandBool,
                                                isExpandInt:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::isExpandInt,
                                                isExpandFun:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::isExpandFun,
                                                
                                                delayBool:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::delayBool,
                                                delayInt:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::delayInt,
                                                delayFun:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::delayFun,
                                                delayStr:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::delayStr,

                                                render:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::render,
                                                selectable:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::selectable,
                                                nodeDraggingRender:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::nodeDraggingRender,
                                                onBeforeExpand:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onBeforeExpand,
                                                onContextmenu:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onContextmenu,
                                                onExpand:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onExpand,
                                                onBeforeCollapse:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onBeforeCollapse,
                                                onCollapse:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onCollapse,
                                                onBeforeSelect:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onBeforeSelect,
                                                onSelect:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onSelect,
                                                onBeforeCancelSelect:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onBeforeCancelSelect,
                                                onCancelselect:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onCancelselect,
                                                onCheck:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onCheck,
                                                onSuccess:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onSuccess,
                                                onError:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onError,
                                                onClick:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onClick,
                                                onBeforeAppend:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onBeforeAppend,
                                                onAppend:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onAppend,
                                                onAfterAppend:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::onAfterAppend,
                                                columnId:this.@cn.valbetor.web.gwt.ui.ligerTree.client.LigerTreeSetting::columnId
							};
        }-*/;

  /**
   * the URL the tree data is loaded from
   */
  public LigerTreeSetting url(String url) {
    // The URL is only stored here. onSuccess and onError are described as having effect only when
    // this is set.
    this.url = url;
    return this;
  }

  /**
   * a local data source, converted from the given string
   */
  public LigerTreeSetting data(String data) {
    // The string is converted once at set time, and only the converted JavaScriptObject is kept. A
    // later change to the source string has no effect.
    this.data = DataUtil.convertDataType(data);
    return this;
  }

  /**
   * set true, each node will have a Checkbox in front of it
   */
  public LigerTreeSetting checkbox(boolean checkbox) {
    // The primitive boolean is autoboxed into the Boolean field. Once this setter is called the
    // option is never null again.
    this.checkbox = checkbox;
    return this;
  }

  /**
   * pass the check state of the selected node on to its sibling nodes */
  public LigerTreeSetting autoCheckboxEven(boolean autoCheckboxEven) {
    this.autoCheckboxEven = autoCheckboxEven;
    return this;
  }

  /**
   * icon of all the non-leaf nodes */
  public LigerTreeSetting parentIcon(String parentIcon) {
    this.parentIcon = parentIcon;
    return this;
  }

  /**
   * icon of all the leaf nodes */
  public LigerTreeSetting childIcon(String childIcon) {
    this.childIcon = childIcon;
    return this;
  }

  /**
   * show text according to textFieldName in ligerTree datas */
  public LigerTreeSetting textFieldName(String textFieldName) {
    this.textFieldName = textFieldName;
    return this;
  }

  /**
   * node attribute
   * 
   * @param attribute
   */
  public LigerTreeSetting attribute(String attribute) {
    this.attribute = attribute;
    return this;
  }

  /**
   * Is there a tree line node */
  public LigerTreeSetting treeLine(boolean treeLine) {
    this.treeLine = treeLine;
    return this;
  }

  /**
   * Set the width of the node */
  public LigerTreeSetting nodeWidth(Integer nodeWidth) {
    // The Integer is stored as given, so passing null clears the width. No range check is made
    // here.
    this.nodeWidth = nodeWidth;
    return this;
  }

  /**
   * Set the status name of the node */
  public LigerTreeSetting statusName(String statusName) {
    // This value is exported under the key checkboxName, not statusName. Renaming either side
    // breaks the mapping.
    this.statusName = statusName;
    return this;
  }

  /**
   * Set the node is a leaf node */
  public LigerTreeSetting isLeaf(boolean isLeaf) {
    this.isLeaf = isLeaf;
    return this;
  }

  /**
   * is single check model */
  public LigerTreeSetting single(boolean single) {
    this.single = single;
    return this;
  }

  /**
   * tree attribute id */
  public LigerTreeSetting idField(String idField) {
    this.idField = idField;
    return this;
  }

  /**
   * parent tree attribute id */
  public LigerTreeSetting parentIDField(String parentIDField) {
    this.parentIDField = parentIDField;
    return this;
  }

  /**
   * set the idValue of the top parent node */
  public LigerTreeSetting topParentIDValue(Integer topParentIDValue) {
    // The value is an Integer, so the top parent id must be numeric. null leaves it unset.
    this.topParentIDValue = topParentIDValue;
    return this;
  }

  /**
   * show the animation that expand or fold node */
  public LigerTreeSetting slide(boolean slide) {
    this.slide = slide;
    return this;
  }

  /**
   * setting the field of the supported icon node
   * */
  public LigerTreeSetting iconFieldName(String iconFieldName) {
    this.iconFieldName = iconFieldName;
    return this;
  }

  /**
   * draggable node */
  public LigerTreeSetting nodeDraggable(boolean nodeDraggable) {
    this.nodeDraggable = nodeDraggable;
    return this;
  }

  /**
   * Scope rendering contents when drag node */
  public LigerTreeSetting nodeDraggingRender(INodeDraggingRenderEventListener nodeDraggingRender) {
    this.nodeDraggingRender = nodeDraggingRender;
    return this;
  }

  /**
   * click mode, only clicking the toggle button unfolds or folds the node */
  public LigerTreeSetting btnClickToToggleOnly(boolean btnClickToToggleOnly) {
    this.btnClickToToggleOnly = btnClickToToggleOnly;
    return this;
  }

  /**
   * whether a selected node can be deselected */
  public LigerTreeSetting needCance(boolean needCance) {
    // The setter name is needCance, but it writes needCancel, which is exported as needCancel.
    this.needCancel = needCance;
    return this;
  }

  /**
   * ajax request method */
  public LigerTreeSetting ajaxType(String ajaxType) {
    this.ajaxType = ajaxType;
    return this;
  }

  /**
   * 格式化树节点的函数，用于格式化数据显示的样子，data为节点对象，data.text为节点文本
   * 
   * @param render
   * @return
   */
  public LigerTreeSetting render(ITreeRenderEventListener render) {
    this.render = render;
    return this;
  }

  /**
   * set the node is selectable? return false if not	*/
  public LigerTreeSetting selectable(ISelectableEventListener selectable) {
    this.selectable = selectable;
    return this;
  }

  /**
   * You can customize the rule according to the node data, to determine whether the node is expanded or not. Passed by two parameters, the first is
   * "node data", the second is "node depth", return boolean, type must be: simple types: means that will according to the condition of the "depth", in
   * the default value is function types, a custom rules
   * 
   * @param isExpandBool
   */
  public void isExpand(boolean isExpandBool) {
    // Unlike most setters here, the isExpand overloads return void, so they cannot be chained.
    // Setting one overload does not clear the others.
    this.isExpandBool = isExpandBool;
  }

  /**
   * You can customize the rule according to the node data, to determine whether the node is expanded or not. Passed by two parameters, the first is
   * "node data", the second is "node depth", return boolean, type must be: simple types: means that will according to the condition of the "depth", in
   * the default value is function types, a custom rules
   * 
   * @param isExpandInt
   */
  public void isExpand(Integer isExpandInt) {
    // This overload is the depth form of the rule. Its value is exported as isExpandInt.
    this.isExpandInt = isExpandInt;
  }

  /**
   * You can customize the rule according to the node data, to determine whether the node is expanded or not. Passed by two parameters, the first is
   * "node data", the second is "node depth", return boolean, type must be: simple types: means that will according to the condition of the "depth", in
   * the default value is function types, a custom rules
   * 
   * @param isExpandFun
   */
  public void isExpand(IIsExpandFunctionListener isExpandFun) {
    // This is the custom-rule form. It receives the node data and its depth, and its result
    // decides whether the node is expanded.
    this.isExpandFun = isExpandFun;
  }

  /**
   * Async node before expand	*/
  public void delay(boolean delayBool) {
    // The delay overloads return void, like isExpand. Each one writes only its own field and
    // leaves the other forms untouched.
    this.delayBool = delayBool;
  }
  
  /**
   * Async node before expand	*/
  public void delay(Integer delayInt) {
    this.delayInt = delayInt;
  }
  
  /**
   * Async node before expand	*/
  public void delay(IDelayFunctionListener delayFun) {
    this.delayFun = delayFun;
  }
  
  /**
   * Async node before expand	*/
  public void delay(String delayStr) {
    // The string form is stored as given and exported as delayStr.
    this.delayStr = delayStr;
  }

  /**
   * will triggered before expand node.return false to cancel expand. function params: node:the data of node*/
  public LigerTreeSetting onBeforeExpand(ITreeBeforeExpandEventListener onBeforeExpand) {
    this.onBeforeExpand = onBeforeExpand;
    return this;
  }

  /**
   * There is no doc comment. Like the other setters it only stores the listener and returns this
   * for chaining.
   */
  public LigerTreeSetting onContextmenu(IContextMenuEventListener onContextmenu) {
    this.onContextmenu = onContextmenu;
    return this;
  }

  public LigerTreeSetting onExpand(ITreeExpandEventListener onExpand) {
    this.onExpand = onExpand;
    return this;
  }

  /**
   * will triggered before collapse node.return false to cancel collapse.
   * 
   * function params: node:the data of node*/
  public LigerTreeSetting onBeforeCollapse(ITreeBeforeCollapseEventListener onBeforeCollapse) {
    this.onBeforeCollapse = onBeforeCollapse;
    return this;
  }

  public LigerTreeSetting onCollapse(ITreeCollapseEventListener onCollapse) {
    this.onCollapse = onCollapse;
    return this;
  }

  /**
   * will triggered before select node.
   * 
   * function params: node:the data of node */
  public LigerTreeSetting onBeforeSelect(IBeforeSelectEventListener onBeforeSelect) {
    this.onBeforeSelect = onBeforeSelect;
    return this;
  }

  /**
   * will triggered when select node.
   * 
   * function params: node:the data of node */
  public LigerTreeSetting onSelect(ITreeSelectEventListener onSelect) {
    this.onSelect = onSelect;
    return this;
  }

  /**
   * will triggered before cancel select node.
   * 
   * return false to cancel select.
   * 
   * function params: node:the data of node */
  public LigerTreeSetting onBeforeCancelSelect(IBeforeCancelSelectEventListener onBeforeCancelSelect) {
    this.onBeforeCancelSelect = onBeforeCancelSelect;
    return this;
  }

  /**
   * will triggered when cancel select node.
   * 
   * function params: node:the data of node */
  public LigerTreeSetting onCancelselect(ICancelSelectEventListener onCancelselect) {
    this.onCancelselect = onCancelselect;
    return this;
  }

  /**
   * checkbox clicked.
   * 
   * function params: node:the data of node */
  public LigerTreeSetting onCheck(ITreeCheckEventListener onCheck) {
    this.onCheck = onCheck;
    return this;
  }

  /**
   * ajax request sucess(only valid when set url parameter)	*/
  public LigerTreeSetting onSuccess(ISuccessEventListener onSuccess) {
    this.onSuccess = onSuccess;
    return this;
  }

  /**
   * ajax request error(only valid when set url parameter)	*/
  public LigerTreeSetting onError(IErrorEventListener onError) {
    this.onError = onError;
    return this;
  }

  /**
   * The click listener is exported as onClick alongside the selection events.
   */
  public LigerTreeSetting onClick(IClickEventListener onClick) {
    this.onClick = onClick;
    return this;
  }

  /**
   * will triggered before append new node to the selected node.	*/
  public LigerTreeSetting onBeforeAppend(IBeforeAppendEventListener onBeforeAppend) {
    this.onBeforeAppend = onBeforeAppend;
    return this;
  }

  public LigerTreeSetting onAppend(IAppendEventListener onAppend) {
    this.onAppend = onAppend;
    return this;
  }

  /**
   * will triggered after append new node to the selected node.	*/
  public LigerTreeSetting onAfterAppend(IAfterAppendEventListener onAfterAppend) {
    this.onAfterAppend = onAfterAppend;
    return this;
  }

  /**
   * the node id column	*/
  public LigerTreeSetting columnId(String columnId) {
    // This is exported as columnId, separate from idField. Both can be set at once.
    this.columnId = columnId;
    return this;
  }
  
}
