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
 * The tree's event listeners; a field left null is no callback of the tree.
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
	 * Only the listeners that are set become callbacks of the tree; each gets the tree's
	 * arguments with nodes wrapped as MapData, node arrays as ListData and events as
	 * EventObjectHandler.
	 */
	@Override
	public native JavaScriptObject getJsonObject() /*-{
		var callback = {};
		var m = function(node) {
			return node == null ? null : @cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(node);
		};
		var l = function(nodes) {
			return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(nodes);
		};
		var e = function(event) {
			return @cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(event);
		};
		var on = function(name, listener, call) {
			if (listener != null) {
				callback[name] = $entry(function() {
					return call.apply(listener, arguments);
				});
			}
		};
		on("beforeAsync", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeAsync, function(treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeAsyncEventListener::beforeAsync(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(treeId, m(node));
		});
		on("beforeCheck", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeCheck, function(treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeCheckEventListener::beforeCheck(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(treeId, m(node));
		});
		on("beforeClick", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeClick, function(treeId, node, clickFlag) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeClickEventListener::beforeClick(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;I)(treeId, m(node), clickFlag);
		});
		on("beforeCollapse", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeCollapse, function(treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeCollapseEventListener::beforeCollapse(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(treeId, m(node));
		});
		on("beforeDblClick", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeDblclick, function(treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeDblclickEventListener::beforeDblclick(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(treeId, m(node));
		});
		on("beforeDrag", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeDrag, function(treeId, nodes) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeDragEventListener::beforeDrag(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/ListData;)(treeId, l(nodes));
		});
		on("beforeDragOpen", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeDragOpen, function(treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeDragOpenEventListener::beforeDragOpen(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(treeId, m(node));
		});
		on("beforeDrop", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeDrop, function(treeId, nodes, target, moveType, isCopy) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeDropEventListener::beforeDrop(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/ListData;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Ljava/lang/String;Z)(treeId, l(nodes), m(target), moveType, !!isCopy);
		});
		on("beforeEditName", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeEditName, function(treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeEditNameEventListener::beforeEditName(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(treeId, m(node));
		});
		on("beforeExpand", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeExpand, function(treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeExpandEventListener::beforeExpand(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(treeId, m(node));
		});
		on("beforeMouseDown", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeMouseDown, function(treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeMouseDownEventListener::beforeMouseDown(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(treeId, m(node));
		});
		on("beforeMouseUp", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeMouseUp, function(treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeMouseUpEventListener::beforeMouseUp(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(treeId, m(node));
		});
		on("beforeRemove", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeRemove, function(treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeRemoveEventListener::beforeRemove(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(treeId, m(node));
		});
		on("beforeRename", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeRename, function(treeId, node, newName, isCancel) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeRenameEventListener::beforeRename(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Ljava/lang/String;Z)(treeId, m(node), newName, !!isCancel);
		});
		on("beforeRightClick", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::beforeRightClick, function(treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IBeforeRightClickEventListener::beforeRightClick(Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(treeId, m(node));
		});
		on("onAsyncError", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onAsyncError, function(event, treeId, node, request, textStatus, errorThrown) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IOnAsyncErrorEventListener::onAsyncError(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)(e(event), treeId, m(node), request.responseText, textStatus, errorThrown == null ? null : "" + errorThrown);
		});
		on("onAsyncSuccess", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onAsyncSuccess, function(event, treeId, node, msg) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IOnAsyncSuccessEventListener::onAsyncSuccess(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Lcom/google/gwt/core/client/JavaScriptObject;)(e(event), treeId, m(node), msg);
		});
		on("onCheck", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onCheck, function(event, treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.ICheckEventListener::onCheck(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(e(event), treeId, m(node));
		});
		on("onClick", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onClick, function(event, treeId, node, clickFlag) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.ITreeClickEventListener::onClick(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;I)(e(event), treeId, m(node), clickFlag);
		});
		on("onCollapse", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onCollapse, function(event, treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.ICollapseEventListener::onCollapse(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(e(event), treeId, m(node));
		});
		on("onDblClick", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onDblClick, function(event, treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.ITreeDblClickEventListener::onDblClick(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(e(event), treeId, m(node));
		});
		on("onDrag", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onDrag, function(event, treeId, nodes) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IDragEventListener::onDrag(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/ListData;)(e(event), treeId, l(nodes));
		});
		on("onDragMove", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onDragMove, function(event, treeId, nodes) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IDragMoveEventListener::onDragMove(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/ListData;)(e(event), treeId, l(nodes));
		});
		on("onDrop", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onDrop, function(event, treeId, nodes, target, moveType, isCopy) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IDropEventListener::onDrop(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/ListData;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Ljava/lang/String;Z)(e(event), treeId, l(nodes), m(target), moveType, !!isCopy);
		});
		on("onExpand", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onExpand, function(event, treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IExpandEventListener::onExpand(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(e(event), treeId, m(node));
		});
		on("onMouseDown", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onMouseDown, function(event, treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IMouseDownEventListener::onMouseDown(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(e(event), treeId, m(node));
		});
		on("onMouseUp", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onMouseUp, function(event, treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IMouseUpEventListener::onMouseUp(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(e(event), treeId, m(node));
		});
		on("onNodeCreated", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onNodeCreated, function(event, treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.INodeCreatedEventListener::onNodeCreated(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(e(event), treeId, m(node));
		});
		on("onRemove", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onRemove, function(event, treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IRemoveEventListener::onRemove(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(e(event), treeId, m(node));
		});
		on("onRename", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onRename, function(event, treeId, node, isCancel) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IRenameEventListener::onRename(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;Z)(e(event), treeId, m(node), !!isCancel);
		});
		on("onRightClick", this.@cn.valbetor.web.gwt.ui.tree.client.Callback::onRightClick, function(event, treeId, node) {
			return this.@cn.valbetor.web.gwt.ui.tree.client.listener.IRightClickEventListener::onRightClick(Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;Ljava/lang/String;Lcn/valbetor/web/gwt/ui/core/client/data/MapData;)(e(event), treeId, m(node));
		});
		return callback;
	}-*/;
}
