package cn.valbetor.web.gwt.ui.tree.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeAsyncEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeCheckEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeClickEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeCollapseEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeDblclickEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeDragEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeDragOpenEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeDropEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeEditNameEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeExpandEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeMouseDownEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeMouseUpEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeRemoveEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeRenameEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeRightClickEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.ICheckEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.ICollapseEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IDragEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IDragMoveEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IDropEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IExpandEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IMouseDownEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IMouseUpEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.INodeCreatedEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IOnAsyncErrorEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IOnAsyncSuccessEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IRemoveEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IRenameEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.IRightClickEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.ITreeClickEventListener;
import cn.valbetor.web.gwt.ui.tree.client.listener.ITreeDblClickEventListener;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Every listener field is wrapped unconditionally, so each key is always present in the callback
 * object; a null listener fails only when its event fires. Set a listener for every event the
 * configured tree can raise.
 */
public class Callback extends Setting{

    public IBeforeAsyncEventListener beforeAsync;    
    public IBeforeCheckEventListener beforeCheck;
    public IBeforeClickEventListener beforeClick;
    public IBeforeCollapseEventListener beforeCollapse;
    public IBeforeDblclickEventListener beforeDblclick;
    public IBeforeDragEventListener beforeDrag;
    public IBeforeDragOpenEventListener beforeDragOpen;
    public IBeforeDropEventListener beforeDrop;
    public IBeforeEditNameEventListener beforeEditName;
    public IBeforeExpandEventListener beforeExpand;
    public IBeforeMouseDownEventListener beforeMouseDown;
    public IBeforeMouseUpEventListener beforeMouseUp;
    public IBeforeRemoveEventListener beforeRemove;
    public IBeforeRenameEventListener beforeRename;
    public IBeforeRightClickEventListener beforeRightClick;
    public IOnAsyncErrorEventListener onAsyncError;
    public IOnAsyncSuccessEventListener onAsyncSuccess;
    public ICheckEventListener onCheck;
    public ITreeClickEventListener onClick;
    public ICollapseEventListener onCollapse;
    public ITreeDblClickEventListener onDblClick;
    public IDragEventListener onDrag;
    public IDragMoveEventListener onDragMove;
    public IDropEventListener onDrop;
    public IExpandEventListener onExpand;
    public IMouseDownEventListener onMouseDown;
    public IMouseUpEventListener onMouseUp;
    public INodeCreatedEventListener onNodeCreated;
    public IRemoveEventListener onRemove;
    public IRenameEventListener onRename;
    public IRightClickEventListener onRightClick;
	/**
	 * Several wrappers pass on fewer arguments than they receive: beforeClick and beforeDrop drop
	 * parameters, beforeDragOpen forwards only treeId, and onCheck and onDrop forward only the
	 * first element of the node array. onCheck and onDrop therefore need a non-empty array.
	 * Listener signatures must match exactly what each wrapper forwards.
	 */
	@Override
	public native JavaScriptObject getJsonObject() /*-{
		return {
			beforeAsync : $entry( function(treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeAsync.onBeforeAsync(treeId, treeNode);
			}),
			beforeCheck : $entry( function(treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeCheck.onBeforeCheck(treeId, treeNode);
			}),
			beforeClick : $entry( function(treeId, treeNode, clickFlag) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeClick.onBeforeClick(treeId, treeNode);
			}),
			beforeCollapse : $entry( function(treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeCollapse.onBeforeCollapse(treeId, treeNode);
			}),
			beforeDblClick : $entry( function(treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeDblclick.onBeforeDblClick(treeId, treeNode);
			}),
			beforeDrag : $entry( function(treeId, treeNodes) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeDrag.onBeforeDrag(treeId, treeNodes);
			}),
			beforeDragOpen : $entry( function(treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeDragOpen.onBeforeDragOpen(treeId);
			}),
			beforeDrop : $entry( function(treeId, treeNodes, targetNode, moveType, isCopy) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeDrop.onBeforeDrop(treeId, targetNode, moveType, isCopy);
			}),
			beforeEditName : $entry( function(treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeEditName.onBeforeEditName(treeId, treeNode);
			}),
			beforeExpand : $entry( function(treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeExpand.onBeforeExpand(treeId, treeNode);
			}),
			beforeMouseDown : $entry( function(treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeMouseDown.onBeforeMouseDown(treeId, treeNode);
			}),
			beforeMouseUp : $entry( function(treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeMouseUp.onBeforeMouseUp(treeId, treeNode);
			}),
			beforeRemove : $entry( function(treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeRemove.onBeforeRemove(treeId, treeNode);
			}),
			beforeRename : $entry( function(treeId, treeNode, newName, isCancel) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeRename.onBeforeRename(treeId, treeNode, newName, isCancel);
			}),
			beforeRightClick : $entry( function(treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeRightClick.onBeforeRightClick(treeId, treeNode);
			}),
			onAsyncError : $entry( function(event, treeId, treeNode, XMLHttpRequest, textStatus, errorThrown) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onAsyncError.onAsyncError(treeId, treeNode, XMLHttpRequest, textStatus, errorThrown);
			}),
			onAsyncSuccess : $entry( function(event, treeId, treeNode, msg, XMLHttpRequest) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onAsyncSuccess.onAsyncSuccess(treeId, treeNode, msg, XMLHttpRequest);
			}),
			onCheck : $entry( function(event, treeId, treeNodes, changeCheckXY) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onCheck.onCheck(treeId, treeNodes[0], changeCheckXY);
			}),
			onClick : $entry( function(event, treeId, treeNode, clickFlag) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onClick.onClick(treeId, treeNode, clickFlag);
			}),
			onCollapse : $entry( function(event, treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onCollapse.onCollapse(treeId, treeNode);
			}),
			onDblClick : $entry( function(event, treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onDblClick.onDblClick(treeId, treeNode);
			}),
			onDrag : $entry( function(event, treeId, treeNodes) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onDrag.onDrag(treeId, treeNodes);
			}),
			onDragMove : $entry( function(event, treeId, treeNodes) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onDragMove.onDragMove(treeId, treeNodes);
			}),
			onDrop : $entry( function(event, treeId, treeNodes, targetNode, moveType, isCopy) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onDrop.onDrop(treeId, treeNodes[0], targetNode, moveType, isCopy);
			}),
			onExpand : $entry( function(event, treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onExpand.onExpand(treeId, treeNode);
			}),
			onMouseDown : $entry( function(event, treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onMouseDown.onMouseDown(treeId, treeNode);
			}),
			onMouseUp : $entry( function(event, treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onMouseUp.onMouseUp(treeId, treeNode);
			}),
			onNodeCreated : $entry( function(event, treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onNodeCreated.onNodeCreated(treeId, treeNode);
			}),
			onRemove : $entry( function(event, treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onRemove.onRemove(treeId, treeNode);
			}),
			onRename : $entry( function(event, treeId, treeNode, isCancel) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onRename.onRename(treeId, treeNode, isCancel);
			}),
			onRightClick : $entry( function(event, treeId, treeNode) {
				return this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onRightClick.onRightClick(treeId, treeNode);
			})
		};
	}-*/;
}
