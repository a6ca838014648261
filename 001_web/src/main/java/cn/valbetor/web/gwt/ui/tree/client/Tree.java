package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.data.ListData;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.SimplePanel;

/**
 * Wraps a ul element whose id is unique per instance. The tree object is built when the widget is
 * attached and destroyed when it is detached, so a widget that is never attached never gets a
 * tree.
 */
public class Tree extends Composite {

    private JavaScriptObject ztree;
    private JavaScriptObject data = null;
    private TreeSetting setting = new TreeSetting();
    private String treeId;//ztree容器元素的id

    public Tree(){
        SimplePanel myDiv = new SimplePanel();
        Element ul = DOM.createElement("ul");
        ul.addClassName("ztree");//ztree的样式
        
        // Dashes are replaced with underscores so the id can be used as the lookup key and inside
        // the '#' selector built in init; the same id is pushed into every sub-setting.
        treeId = DOM.createUniqueId();
        treeId = treeId.replace("-", "_");
        setting.setId(treeId);
        ul.setId(treeId);
        
        myDiv.getElement().appendChild(ul);
        
        initWidget(myDiv);
        
        addAttachHandler(new AttachEvent.Handler() {
            public void onAttachOrDetach(AttachEvent event) {
                // called when isAttached() changes
                if (event.isAttached()) {
                    // attached
                    createTree();
                } else {
                    // detached
                    treeDestroy();
                }
            }
        });
    }

    /**
     * 通过传入的ListData(列表数据集)，刷新ztree
     * 注: setData函数只转换数据,但不执行任何加载操作 refresh函数:通过传入的ListData(列表数据集)，刷新ztree
     * @param data
     */
    public void refresh(ListData data) {
        // The data is stored before init runs, so init builds the tree from it; if the widget is
        // not attached yet, the next attach also uses it.
        this.data = data.getJsData();
        init();
    }
    
    /**
     * Clears the field before destroying, so later code sees no tree even if destroy throws; does
     * nothing if ztree is already null, for example on a detach before the scheduled init has run.
     */
    private native void treeDestroy() /*-{
        var treetmp = this.@cn.valbetor.web.gwt.ui.tree.client.Tree::ztree;
    	this.@cn.valbetor.web.gwt.ui.tree.client.Tree::ztree = null
    	if (treetmp != null) treetmp.destroy();
    }-*/;
    
    /**
     * The checkStatus value selects checked (true) or unchecked (false) nodes.
     */
    public JSONArray getCheckedNodes(boolean checkStatus) {
        JavaScriptObject object = getNodes(checkStatus);
        return new JSONArray(object);
    }

    /**
     * Looks the tree up by element id on every call, as every public operation below does; before
     * the first init or after a detach the lookup finds no tree and the call fails.
     */
    private native JavaScriptObject getNodes(boolean checked) /*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.getCheckedNodes(checked);
    }-*/;

    /**
     * Checks the nodes whose id (simpleData.idKey) is in the comma list, for example "A,B". The
     * other node arguments of this class are JSON strings parsed with JSON.parse.
     */
    public native void setCheckedNodes(String nodes)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        var ids = nodes ? nodes.split(",") : [];
        for (var i = 0; i < ids.length; i++) {
            var node = zTree.getNodeByParam(zTree.setting.data.simpleData.idKey, ids[i], null);
            if (node) zTree.checkNode(node, true, false);
        }
    }-*/;
    
    /**
     * parentTId 父节点JSON数据
     * newNodes 新增的节点JSON数据
     * isSilent 是否静默处理，即不会有任何 UI操作,默认值:false
     */
    public native JavaScriptObject addNodes(String parentTId,
            String newNodes,boolean isSilent)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.addNodes(parentTId==null?null:JSON.parse(parentTId), newNodes==null?null:JSON.parse(newNodes), isSilent);
    }-*/;
    
    /**
     * 取消节点编辑
     */
    public native void cancelEditName(String newName)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        zTree.cancelEditName(newName);
    }-*/;
    
    /**
     * 取消所有处于选中状态的节点
     */
    public native void cancelSelectedNode()/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        zTree.cancelSelectedNode();
    }-*/;
    
    /**
     * 设置树中所有勾选框
     */
    public native void checkAllNodes(boolean checked)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        zTree.checkAllNodes(checked);
    }-*/;
    
    /**
     * 勾选checkbox/radio节点
     * checked true / false 分别表示 勾选 / 不勾选
     * checkTypeFlag true 表示按照 setting.check.chkboxType 属性进行父子节点的勾选联动操作
     * callbackFlag 是否触发 beforeCheck & onCheck 两个事件回调函数
     */
    public native void checkNode(String node ,boolean checked ,boolean checkTypeFlag ,boolean callbackFlag)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        zTree.checkNode(JSON.parse(node),checked,checkTypeFlag,callbackFlag);
    }-*/;
    
    /**
     * 复制节点 copyNode
     * targetNode 作为参照点的节点 JSON 数据
     * node 被复制的节点数据
     * moveType inner(成为子节点)  prev(成为同级前一个节点) next(成为同级后一个节点)
     * isSilent 是否静默模式,默认值:false
     */
    public native JSONObject copyNode(String targetNode ,String node ,String moveType ,boolean isSilent)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        var found = zTree.copyNode(targetNode==null?null:JSON.parse(targetNode),node==null?null:JSON.parse(node), moveType, isSilent);
        return found == null ? null : @com.google.gwt.json.client.JSONObject::new(Lcom/google/gwt/core/client/JavaScriptObject;)(found);
    }-*/;
    
    /**
     * 销毁当前树
     */
    public native void destroy()/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.destroy();
    }-*/;
    
    /**
     * 编辑名称
     */
    public native void editName(String treeId)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.editName(JSON.parse(treeId));
    }-*/;
    
    /**
     * 展开所有父节点 
     * return 是否成功
     */
    public native boolean expandAll(boolean expand)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.expandAll(expand);
    }-*/;
    
    /**
     * 展开/收缩指定节点
     * node 基础数据
     * expandFlag 是否展开
     * sonSign true:不仅影响此节点的展开状态，同时影响此节点下所有子孙节点的展开状态； false:只影响此节点
     * focus 是否让此节点成为焦点，在focus的基础上，设定节点展开状态; true: 让此节点成为焦点 false:不让此节点成为焦点
     * callbackFlag 是否触发 beforeExpand & onExpand 事件回调函数的标识 false:默认不触发事件回调函数 true : 触发
     */
    public native Boolean expandNode ( String node ,boolean expandFlag, boolean sonSign ,boolean focus ,boolean callbackFlag )/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.expandNode(JSON.parse(node),expandFlag,sonSign,focus,callbackFlag);
    }-*/;
    
    /**
     * 获取被勾选中且节点勾选状态发生变化的节点集合
     */
    public native JSONArray getChangeCheckedNodes()/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return this.@cn.valbetor.web.gwt.ui.tree.client.Tree::transformJson(Lcom/google/gwt/core/client/JavaScriptObject;)(zTree.getChangeCheckedNodes());
    }-*/;

    /**
     * 根据节点数据的属性搜索，获取条件完全匹配的节点数据 JSON 对象
     */
    public native JSONObject getNodeByParam(String key,JavaScriptObject value ,String parentNode) /*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        var found = zTree.getNodeByParam(key,value,JSON.parse(parentNode));
        return found == null ? null : @com.google.gwt.json.client.JSONObject::new(Lcom/google/gwt/core/client/JavaScriptObject;)(found);
    }-*/;
    
    /**
     * 根据 treeId 获取节点数据
     */
    public native JSONObject getNodeByTId(String treeId) /*-{    
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        var found = zTree.getNodeByTId(treeId);
        return found == null ? null : @com.google.gwt.json.client.JSONObject::new(Lcom/google/gwt/core/client/JavaScriptObject;)(found);
    }-*/;

    /**
     * 获取节点集合中的第一个节点在同级节点中的顺序 getNodeIndex
     * treeNode 单个基础数据
     * return 返回第一个节点在同级节点中的顺序,从 0 开始,如果没有找到，返回 -1
     * 
     */
    public native int getNodeIndex(String treeNode)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.getNodeIndex(treeNode==null?null:JSON.parse(treeNode));
    }-*/;
    
    /**
     * 获取树中所有节点集合
     */
    public native JSONArray getNodes () /*-{    
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return this.@cn.valbetor.web.gwt.ui.tree.client.Tree::transformJson(Lcom/google/gwt/core/client/JavaScriptObject;)(zTree.getNodes());
    }-*/;

    /**
     * 根据自定义过滤规则搜索，获取符合条件的节点数据 JSON 对象集合
     */
    public native JSONArray getNodesByFilter(JavaScriptObject filter ,boolean isSingle, String parentNode, JavaScriptObject invokeParam) /*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return this.@cn.valbetor.web.gwt.ui.tree.client.Tree::transformJson(Lcom/google/gwt/core/client/JavaScriptObject;)(zTree.getNodesByFilter(filter,isSingle,JSON.parse(parentNode),invokeParam));
   }-*/; 

    /**
     * 根据节点数据的属性搜索，获取条件完全匹配的节点数据 JSON 对象集合
     */
    public native JSONArray getNodesByParam(String key,JavaScriptObject value ,String parentNode) /*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return this.@cn.valbetor.web.gwt.ui.tree.client.Tree::transformJson(Lcom/google/gwt/core/client/JavaScriptObject;)(zTree.getNodesByParam(key,value,JSON.parse(parentNode)));
    }-*/; 
    
    /**
     * 根据节点数据的属性搜索，获取条件模糊匹配的节点数据 JSON 对象集合
     */
    public native JSONArray getNodesByParamFuzzy(String key ,String value ,String parentNode)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return this.@cn.valbetor.web.gwt.ui.tree.client.Tree::transformJson(Lcom/google/gwt/core/client/JavaScriptObject;)(zTree.getNodesByParamFuzzy(key,value,JSON.parse(parentNode)));
    }-*/;
    
    /**
     * 获取所有被选中的节点集合
     */
    public native JSONArray getSelectedNodes () /*-{    
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return this.@cn.valbetor.web.gwt.ui.tree.client.Tree::transformJson(Lcom/google/gwt/core/client/JavaScriptObject;)(zTree.getSelectedNodes());
    }-*/;

    /**
     * Wraps a JS array as a GWT JSONArray without copying.
     */
    private JSONArray transformJson(JavaScriptObject jobject) {
        return new JSONArray(jobject);
    }
    
    /**
     * 隐藏节点
     */
    public native void hideNode(String treeNode)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.hideNode(JSON.parse(treeNode));
    }-*/;
    
    /**
     * 批量隐藏节点
     */
    public native void hideNodes(String treeNodes)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.hideNodes(JSON.parse(treeNodes));
    }-*/;

    /**
     * 移动节点 moveNode
     */
    public native JSONObject moveNode(String targetNode,String node,String moveType, boolean isSilent)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        var found = zTree.moveNode(targetNode==null?null:JSON.parse(targetNode),node==null?null:JSON.parse(node), moveType, isSilent);
        return found == null ? null : @com.google.gwt.json.client.JSONObject::new(Lcom/google/gwt/core/client/JavaScriptObject;)(found);
    }-*/;
    
    /**
     * 重新加载异步数据
     * 
     * parentNode 重新异步加载的父节点
     * type 重新异步加载的模式
     * 如果 parentNode = null,将重新加载全部的根节点数据 如果是 parentNode 值，则只重新加载对应父节点下的数据
     */
    public native void reAsyncChildNodes(String parentNode,String type ,boolean isSilent)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.reAsyncChildNodes(JSON.parse(parentNode),type,isSilent);
    }-*/;
    
    private native void refresh() /*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.refresh();
    }-*/;

    /**
     * 删除节点的子节点 removeChildNodes
     * treeNode 基础数据
     * return 返回被删除的子节点数据集合
     */
    public native JSONArray removeChildNodes(String treeNode)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return this.@cn.valbetor.web.gwt.ui.tree.client.Tree::transformJson(Lcom/google/gwt/core/client/JavaScriptObject;)(zTree.removeChildNodes(JSON.parse(treeNode)));
    }-*/;
    
    /**
     * 删除指定节点
     */
    public native void removeNode(String treeNode,boolean callbackFlag)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.removeNode(JSON.parse(treeNode),callbackFlag);
    }-*/;
    
    /**
     * 选中指定节点
     */
    public native void selectNode(String treeNode ,boolean addFlag)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.selectNode(JSON.parse(treeNode),addFlag);
    }-*/;
    
    /**
     * 设置勾选框禁用/不禁用 setChkDisabled
     * treeNode 基础数据
     * disabled true=禁用  false=不禁用
     * inheritParent 是否影响父节点 ,true:影响; false:不影响,此项默认为 false
     * inheritChildren 是否影响子节点 ,true:影响; false:不影响,此项默认为 false
     */
    public native void setChkDisabled (String treeNode,boolean disabled ,boolean inheritParent ,boolean inheritChildren)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return zTree.setChkDisabled(JSON.parse(treeNode),disabled,inheritParent,inheritChildren);
    }-*/;
    
    /**
     * 设置编辑功能开启
     */
    public native void setEditable(boolean editable)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        zTree.setEditable(editable);
    }-*/;
    
    /**
     * 显示节点
     */
    public native void showNode(String treeNode)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        zTree.showNode(JSON.parse(treeNode));
    }-*/;
    
    /**
     * 批量显示节点
     */
    public native void showNodes(String treeNodes)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        zTree.showNodes(JSON.parse(treeNodes));
    }-*/;

    /**
     * 将 zTreeNodes 数据转换成简单 Array 格式
     */
    public native JSONArray transformToArray(String treeNodes)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return this.@cn.valbetor.web.gwt.ui.tree.client.Tree::transformJson(Lcom/google/gwt/core/client/JavaScriptObject;)(zTree.transformToArray(JSON.parse(treeNodes)));
    }-*/;
    
    /**
     * 将一个简单数组的 zTreeNodes 数据转换成标准的 zTreeNodes 数据 - JSONArray object
     */
    public native JSONArray transformTozTreeNodes(String treeNodes)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        return this.@cn.valbetor.web.gwt.ui.tree.client.Tree::transformJson(Lcom/google/gwt/core/client/JavaScriptObject;)(zTree.transformTozTreeNodes(JSON.parse(treeNodes)));
    }-*/;
    
    /**
     * 更新节点数据
     */
    public native void updateNode(String treeNode ,boolean checkTypeFlag)/*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::getElementId()());
        zTree.updateNode(JSON.parse(treeNode),checkTypeFlag);
    }-*/;
    
    
    
    /**
     * Builds the tree anew from the current setting and data, destroying the one built before.
     */
    private native void init() /*-{
        var zTree = $wnd.$.fn.zTree.getZTreeObj(this.@cn.valbetor.web.gwt.ui.tree.client.Tree::treeId);
        var t = $wnd.$('#' + this.@cn.valbetor.web.gwt.ui.tree.client.Tree::treeId);;
        if (zTree != null && zTree != undefined && typeof zTree != undefined) {
            var treetmp = this.@cn.valbetor.web.gwt.ui.tree.client.Tree::ztree;
            this.@cn.valbetor.web.gwt.ui.tree.client.Tree::ztree = null;
            treetmp.destroy(true);
        }
        // 销毁旧树后重新创建
        this.@cn.valbetor.web.gwt.ui.tree.client.Tree::ztree = $wnd.$.fn.zTree.init(t,
                this.@cn.valbetor.web.gwt.ui.tree.client.Tree::transitionSetting()(), this.@cn.valbetor.web.gwt.ui.tree.client.Tree::data);
        
    }-*/;
    
    /**
     * Building is deferred to the scheduler, so init runs after the attach handler returns;
     * returning false runs the command once.
     */
    private void createTree() {
        Scheduler.get().scheduleIncremental(new Scheduler.RepeatingCommand() {
            @Override
            public boolean execute() {
                if (isAttached()) {
                    init();
                }
                return false;
            }
        });
    }
    
    private String getElementId() {
        return treeId;
    }

    /**
     * 注: setData函数只转换数据,但不执行任何加载操作
     * 
     * @param data
     */
    public void setData(ListData data) {        
        // Only stores the data; the tree shows it at the next attach or refresh.
        this.data = data.getJsData();
    }
    
    /**
     * Replacing the setting does not reapply setId, so the new setting and its parts keep whatever
     * id they already had.
     */
    public void setSetting(TreeSetting setting) {
        this.setting = setting;
    }

    public TreeSetting getSetting() {
        return setting;
    }
    
    /**
     * Serializes the current setting at call time, so field changes made before init are picked
     * up.
     */
    private JavaScriptObject transitionSetting(){
        return setting.getJsonObject();
    }
    
}
