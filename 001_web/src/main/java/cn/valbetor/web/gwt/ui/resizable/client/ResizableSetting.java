/*
 * Collects resize options (allowed handle directions, width and height limits, an animate flag and
 * up to four resize callbacks) through chained setters that each return this. getJsonObject turns
 * them into a fresh plain JavaScript object at call time, so setters must run before it is called.
 * Each callback that is set is wrapped in $entry, which routes exceptions to GWT's
 * uncaught-exception handling. It is called with two EventObjectHandler wrappers: one around the
 * JS this of the call and one around its first argument. Callbacks left null produce no key in the
 * object.
 */
package cn.valbetor.web.gwt.ui.resizable.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.resizable.client.listener.IEndResizeEventListener;
import cn.valbetor.web.gwt.ui.resizable.client.listener.IResizeEventListener;
import cn.valbetor.web.gwt.ui.resizable.client.listener.IStartResizeEventListener;
import cn.valbetor.web.gwt.ui.resizable.client.listener.IStopResizeEventListener;

import com.google.gwt.core.client.JavaScriptObject;

public class ResizableSetting extends Setting {

    /**
     * Default allows all eight directions, separated by comma and space; handles(...) overwrites
     * it with a comma-only list such as "n,se".
     */
    private String handles = "n, e, s, w, ne, se, sw, nw";

    /**
     * The four size limits are copied into the config unchanged; nothing here checks that a
     * minimum stays below its maximum.
     */
    private Integer maxWidth = 2000;

    private Integer maxHeight = 2000;

    private Integer minWidth = 20;

    private Integer minHeight = 20;

    private Integer scope = 3;

    private boolean animate = false;

    /**
     * Each callback stays null until its setter runs, and getJsonObject adds a key only for the
     * non-null ones.
     */
    private IStartResizeEventListener onStartResize = null;

    private IResizeEventListener onResize = null;

    private IStopResizeEventListener onStopResize = null;

    private IEndResizeEventListener onEndResize = null;

    /**
     * Builds a new object on each call, so later setter calls don't change objects already
     * returned. Each wrapper declares only e, so any further arguments the caller passes are
     * dropped before they reach the Java listener.
     */
    @Override
    public native JavaScriptObject getJsonObject() /*-{
		var obj = {};
		obj.handles = this.@cn.valbetor.web.gwt.ui.resizable.client.ResizableSetting::handles;
		obj.minHeight = this.@cn.valbetor.web.gwt.ui.resizable.client.ResizableSetting::minHeight;
		obj.maxHeight = this.@cn.valbetor.web.gwt.ui.resizable.client.ResizableSetting::maxHeight;
		obj.minWidth = this.@cn.valbetor.web.gwt.ui.resizable.client.ResizableSetting::minWidth;
		obj.maxWidth = this.@cn.valbetor.web.gwt.ui.resizable.client.ResizableSetting::maxWidth;
		obj.animate = this.@cn.valbetor.web.gwt.ui.resizable.client.ResizableSetting::animate;
		var onStartResize = this.@cn.valbetor.web.gwt.ui.resizable.client.ResizableSetting::onStartResize;
		if (onStartResize != null) {
			obj.onStartResize = $entry(function(e) {
				onStartResize.@cn.valbetor.web.gwt.ui.resizable.client.listener.IStartResizeEventListener::onStartResize(*)(@cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(this), @cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(e));
			});
		}
		var onResize = this.@cn.valbetor.web.gwt.ui.resizable.client.ResizableSetting::onResize;
		if (onResize != null) {
			obj.onResize = $entry(function(e) {
				onResize.@cn.valbetor.web.gwt.ui.resizable.client.listener.IResizeEventListener::onResize(*)(@cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(this), @cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(e));
			});
		}
		var onStopResize = this.@cn.valbetor.web.gwt.ui.resizable.client.ResizableSetting::onStopResize;
		if (onStopResize != null) {
			obj.onStopResize = $entry(function(e) {
				onStopResize.@cn.valbetor.web.gwt.ui.resizable.client.listener.IStopResizeEventListener::onStopResize(*)(@cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(this), @cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(e));
			});
		}
		var onEndResize = this.@cn.valbetor.web.gwt.ui.resizable.client.ResizableSetting::onEndResize;
		if (onEndResize != null) {
			obj.onEndResize = $entry(function(e) {
				onEndResize.@cn.valbetor.web.gwt.ui.resizable.client.listener.IEndResizeEventListener::onEndResize(*)(@cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(this), @cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(e));
			});
		}
		return obj;
    }-*/;

    /**
     * 控制拉伸的方向
     *
     * @param handle
     *            控制拉伸的方向，传入的类型为ResizeDirection
     * @return ResizableSetting对象
     */
    public ResizableSetting handles(ResizeDirection... handle) {
        // Example: handles(N, SE) yields "n,se", while handles() or a null array yields an empty
        // string.
        String handles = "";
        // True only for the first element, so that one is written without a leading comma.
        boolean flag = true;
        if (handle != null && handle.length > 0) {
            // A null element in the array throws NullPointerException at getValue().
            for (ResizeDirection str : handle) {
                if (flag) {
                    handles = str.getValue();
                } else {
                    handles = handles + "," + str.getValue();
                }
                flag = false;
            }
        }
        // Assigns even when the result is empty, so an empty call discards the default list
        // instead of keeping it.
        this.handles = handles;
        return this;
    }

    /**
     * 设置最大宽度
     *
     * @param maxWidth 最大宽度
     * @return ResizableSetting对象
     */
    public ResizableSetting maxWidth(Integer maxWidth) {
        // Passing null makes the exported maxWidth null rather than falling back to 2000; the
        // other three limit setters behave the same way.
        this.maxWidth = maxWidth;
        return this;
    }

    /**
     * 设置Resize后的最大高度
     *
     * @param maxHeight
     *            Resize后的最大高度
     * @return ResizableSetting对象
     */
    public ResizableSetting maxHeight(Integer maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * 设置最小宽度
     *
     * @param minWidth
     *            最小宽度
     * @return ResizableSetting对象
     */
    public ResizableSetting minWidth(Integer minWidth) {
        this.minWidth = minWidth;
        return this;
    }

    /**
     * 设置Resize后的最小高度
     *
     * @param minHeight
     *            Resize后的最小高度
     * @return ResizableSetting对象
     */
    public ResizableSetting minHeight(Integer minHeight) {
        this.minHeight = minHeight;
        return this;
    }

    /**
     * 设置拉伸的范围，此功能暂时受限，只有animate为false的时候才能生效
     *
     * @param scope
     *            拉伸的范围，此功能暂时受限，只有animate为false的时候才能生效
     * @return ResizableSetting对象
     */
    public ResizableSetting scope(Integer scope) {
        this.scope = scope;
        return this;
    }

    /**
     * 设置是否开启动画效果
     *
     * @param animate
     *            是否开启动画效果,当animate为false或者当animate为true时，animate为true为从左到右的拉伸，否则为从右往左的拉伸
     * @return ResizableSetting对象
     */
    public ResizableSetting animate(boolean animate) {
        this.animate = animate;
        return this;
    }

    /**
     * 触发IStartResizeEventListener的事件，参考IStartResizeEventListener
     *
     * @param onStartResize
     *            触发的事件
     * @return ResizableSetting对象
     */
    public ResizableSetting onStartResize(IStartResizeEventListener onStartResize) {
        // Passing null drops a callback set earlier, because getJsonObject skips null listener
        // fields; the other three listener setters work the same way.
        this.onStartResize = onStartResize;
        return this;
    }

    /**
     * 触发IResizeEventListener的事件，参考IResizeEventListener
     *
     * @param onResize
     *            触发的事件
     * @return ResizableSetting对象
     */
    public ResizableSetting onResize(IResizeEventListener onResize) {
        this.onResize = onResize;
        return this;
    }

    /**
     * 触发IStopResizeEventListener的事件，参考IStopResizeEventListener
     *
     * @param onStopResize
     *            触发的事件
     * @return ResizableSetting对象
     */
    public ResizableSetting onStopResize(IStopResizeEventListener onStopResize) {
        this.onStopResize = onStopResize;
        return this;
    }

    /**
     * 触发IEndResizeEventListener的事件，参考IEndResizeEventListener
     *
     * @param onEndResize
     * 触发的事件
     * @return ResizableSetting对象
     */
    public ResizableSetting onEndResize(IEndResizeEventListener onEndResize) {
        this.onEndResize = onEndResize;
        return this;
    }
}
