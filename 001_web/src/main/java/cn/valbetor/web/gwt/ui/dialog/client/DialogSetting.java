package cn.valbetor.web.gwt.ui.dialog.client;

import cn.valbetor.web.gwt.ui.button.client.ButtonSetting;
import cn.valbetor.web.gwt.ui.core.client.common.Setting;
import cn.valbetor.web.gwt.ui.core.client.i18n.UIConstants;
import cn.valbetor.web.gwt.ui.core.client.util.DataUtil;
import cn.valbetor.web.gwt.ui.dialog.client.listener.ICHeightChangeEventListener;
import cn.valbetor.web.gwt.ui.dialog.client.listener.ICollapseedEventListener;
import cn.valbetor.web.gwt.ui.dialog.client.listener.IDialogCollapseEventListener;
import cn.valbetor.web.gwt.ui.dialog.client.listener.IDialogStopResizeEventListener;
import cn.valbetor.web.gwt.ui.dialog.client.listener.IExtendEventListener;
import cn.valbetor.web.gwt.ui.event.client.ICloseEventListener;
import cn.valbetor.web.gwt.ui.event.client.IClosedEventListener;
import cn.valbetor.web.gwt.ui.event.client.ILoadedEventListener;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;

import java.util.List;

/**
 * Fluent dialog options; getJsonObject maps the Java field names onto the JS option keys.
 */
public class DialogSetting extends Setting {
	/**
	 * Used only to fill the default title.
	 */
	private UIConstants constants = GWT.create(UIConstants.class);

	private String cls;
	private String contentCls;
	private List<ButtonSetting> buttons;
	private boolean isDrag = true;
	/**
	 * Default width is 280; height null leaves it to the JS dialog.
	 */
	private Integer width = 280;
	private Integer height = null;
	private String content = "";
	private String target;
	private String url;
	private boolean load = false;
	private String type = "none";
	private Integer left;
	private Integer top;
	/**
	 * Modal by default.
	 */
	private boolean modal = true; // 模态窗口
	/**
	 * Not copied into the JS options by getJsonObject.
	 */
	private JavaScriptObject data;
	private String name;
	/**
	 * isResize, allowClose, opener, timeParmName, isHidden and name are stored but not sent by
	 * getJsonObject.
	 */
	private boolean isResize = true;
	private boolean allowClose = true;
	private Object opener;
	private String timeParmName;
	private boolean closeWhenEnter = false;
	private boolean isHidden = false;
	private boolean show = true;
	private String title = constants.title(); // title
	private boolean showMax = false;
	private boolean showToggle = false;
	private boolean showMin = false;
	private boolean slide = true;
	/**
	 * fixedType goes out as key 'fixed_type' and showType as 'type_start'; the Java and JS names
	 * differ.
	 */
	private String fixedType = null;
	private String showType = null;

	private ILoadedEventListener onLoaded = null;
	private IExtendEventListener onExtend = null;
	/**
	 * Declared with the collapse listener type, the same as onCollapse.
	 */
	private IDialogCollapseEventListener onExtended = null;

	private IDialogCollapseEventListener onCollapse = null;
	private ICollapseedEventListener onCollapseed = null;
	private ICHeightChangeEventListener onContentHeightChange = null;
	private ICloseEventListener onClose = null;
	private IClosedEventListener onClosed = null;
	private IDialogStopResizeEventListener onStopResize = null;

	/**
	 * Field names differ from several JS keys: cls becomes 'class', contentCls 'contentClass',
	 * isDrag 'drag'.
	 */
	@Override
	public native JavaScriptObject getJsonObject()/*-{
		var number = function(value) {
			return value == null ? null : value.@java.lang.Integer::intValue()();
		};
		var setting = this.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsObject()();

		setting['class'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::cls;
		setting['contentClass'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::contentCls;
		setting['height'] = number(this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::height);
		setting['width'] = number(this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::width);
		setting['content'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::content;
		setting['drag'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::isDrag;
		setting['target'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::target;
		setting['url'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::url;
		setting['load'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::load;
		setting['type'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::type;
		setting['left'] = number(this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::left);
		setting['top'] = number(this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::top);
		setting['modal'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::modal;
		setting['closeWhenEnter'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::closeWhenEnter;
		setting['show'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::show;
		setting['title'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::title;
		setting['showMax'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::showMax;
		setting['showToggle'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::showToggle;
		setting['showMin'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::showMin;
		setting['slide'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::slide;
		setting['fixed_type'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::fixedType;
		setting['type_start'] = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::showType;

		if (this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::buttons != null) {
			var buttons = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::buttons.@java.util.List::toArray()();
			setting['buttons'] = [];
			for (var i = 0; i < buttons.length; i++) {
				setting['buttons'].push(buttons[i].@cn.valbetor.web.gwt.ui.button.client.ButtonSetting::getJsonObject()());
			}
		}

		if (this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onLoaded != null
				|| this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onExtend != null
				|| this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onExtended != null
				|| this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onCollapse != null
				|| this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onCollapseed != null
				|| this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onContentHeightChange != null
				|| this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onClose != null
				|| this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onClosed != null
				|| this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onStopResize != null) {

			setting['eventsCallback'] = {};

			if (this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onLoaded != null) {
				var onLoaded = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onLoaded;
				setting['eventsCallback']['onLoaded'] = $entry(function() { return onLoaded.@cn.valbetor.web.gwt.ui.event.client.ILoadedEventListener::onLoaded()(); });
			}
			if (this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onExtend != null) {
				var onExtend = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onExtend;
				setting['eventsCallback']['onExtend'] = $entry(function() { return onExtend.@cn.valbetor.web.gwt.ui.dialog.client.listener.IExtendEventListener::onExtend()(); });
			}
			if (this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onExtended != null) {
				var onExtended = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onExtended;
				setting['eventsCallback']['onExtended'] = $entry(function() { return onExtended.@cn.valbetor.web.gwt.ui.dialog.client.listener.IDialogCollapseEventListener::onCollapse()(); });
			}
			if (this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onCollapse != null) {
				var onCollapse = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onCollapse;
				setting['eventsCallback']['onCollapse'] = $entry(function() { return onCollapse.@cn.valbetor.web.gwt.ui.dialog.client.listener.IDialogCollapseEventListener::onCollapse()(); });
			}
			if (this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onCollapseed != null) {
				var onCollapseed = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onCollapseed;
				setting['eventsCallback']['onCollapseed'] = $entry(function() { return onCollapseed.@cn.valbetor.web.gwt.ui.dialog.client.listener.ICollapseedEventListener::onCollapseed()(); });
			}
			if (this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onContentHeightChange != null) {
				var onContentHeightChange = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onContentHeightChange;
				setting['eventsCallback']['onContentHeightChange'] = $entry(function(iHeight) { return onContentHeightChange.@cn.valbetor.web.gwt.ui.dialog.client.listener.ICHeightChangeEventListener::onContentHeightChange(I)(iHeight); });
			}

			if (this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onClose != null) {
				var onClose = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onClose;
				setting['eventsCallback']['onClose'] = $entry(function() { return onClose.@cn.valbetor.web.gwt.ui.event.client.ICloseEventListener::onClose()(); });
			}

			if (this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onClosed != null) {
				var onClosed = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onClosed;
				setting['eventsCallback']['onClosed'] = $entry(function() { return onClosed.@cn.valbetor.web.gwt.ui.event.client.IClosedEventListener::onClosed()(); });
			}

			if (this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onStopResize != null) {
				var onStopResize = this.@cn.valbetor.web.gwt.ui.dialog.client.DialogSetting::onStopResize;
				setting['eventsCallback']['onStopResize'] = $entry(function() { return onStopResize.@cn.valbetor.web.gwt.ui.dialog.client.listener.IDialogStopResizeEventListener::onStopResize()(); });
			}
		}

		return setting;
	}-*/;

	/**
	 * Only a non-null button list is written, as a JS array of each button's option object.
	 */
	public DialogSetting cls(String cls) {
		this.cls = cls;
		return this;
	}

	public DialogSetting contentCls(String contentCls) {
		this.contentCls = contentCls;
		return this;
	}

	/**
	 * Dialog constructors overwrite this id with a generated one when they are given a non-null
	 * setting.
	 */
	public DialogSetting id(String id) {
		this.id = id;
		return this;
	}

	/**
	 * The list is kept by reference, so later edits to it show up in the next getJsonObject call.
	 */
	public DialogSetting buttons(List<ButtonSetting> buttons) {
		this.buttons = buttons;
		return this;
	}

	public DialogSetting isDrag(boolean isDrag) {
		this.isDrag = isDrag;
		return this;
	}

	public DialogSetting width(Integer width) {
		this.width = width;
		return this;
	}

	public DialogSetting height(Integer height) {
		this.height = height;
		return this;
	}

	public DialogSetting content(String content) {
		this.content = content;
		return this;
	}

	/**
	 * Set by Dialog.preCreateDialog to the content widget's id, replacing any earlier value.
	 */
	public DialogSetting target(String target) {
		this.target = target;
		return this;
	}

	public DialogSetting url(String url) {
		this.url = url;
		return this;
	}

	public DialogSetting load(boolean load) {
		this.load = load;
		return this;
	}

	public DialogSetting type(String type) {
		this.type = type;
		return this;
	}

	public DialogSetting left(Integer left) {
		this.left = left;
		return this;
	}

	public DialogSetting top(Integer top) {
		this.top = top;
		return this;
	}

	public DialogSetting modal(boolean modal) {
		this.modal = modal;
		return this;
	}

	/**
	 * Stored as a JS object from the string by DataUtil, and not sent to the dialog by
	 * getJsonObject.
	 */
	public DialogSetting data(String data) {
		this.data = DataUtil.convertDataType(data);
		return this;
	}

	public DialogSetting name(String name) {
		this.name = name;
		return this;
	}

	public DialogSetting isResize(boolean isResize) {
		this.isResize = isResize;
		return this;
	}

	public DialogSetting allowClose(boolean allowClose) {
		this.allowClose = allowClose;
		return this;
	}

	public DialogSetting opener(Object opener) {
		this.opener = opener;
		return this;
	}

	public DialogSetting timeParmName(String timeParmName) {
		this.timeParmName = timeParmName;
		return this;
	}

	public DialogSetting closeWhenEnter(boolean closeWhenEnter) {
		this.closeWhenEnter = closeWhenEnter;
		return this;
	}

	public DialogSetting isHidden(boolean isHidden) {
		this.isHidden = isHidden;
		return this;
	}

	public DialogSetting show(boolean show) {
		this.show = show;
		return this;
	}

	public DialogSetting title(String title) {
		this.title = title;
		return this;
	}

	public DialogSetting showMax(boolean showMax) {
		this.showMax = showMax;
		return this;
	}

	public DialogSetting showToggle(boolean showToggle) {
		this.showToggle = showToggle;
		return this;
	}

	public DialogSetting showMin(boolean showMin) {
		this.showMin = showMin;
		return this;
	}

	public DialogSetting slide(boolean slide) {
		this.slide = slide;
		return this;
	}

	/**
	 * 固定对话框的方位，可选的方位有："lt"：left + top，"lc"：left
	 * + center，"lb"：left + bottom，"rt"：right + top，"rc"：right
	 * + center，"rb"：right + bottom，"cc"：center + center
	 * 
	 * @param fixedType
	 * @return
	 */
	public DialogSetting fixedType(String fixedType) {
		// One of the two-letter codes in the list above, e.g. "rb" for right and bottom.
		this.fixedType = fixedType;
		return this;
	}

	/**
	 * 固定对话框的方位，可选的方位有："lt"：left + top，"lc"：left
	 * + center，"lb"：left + bottom，"rt"：right + top，"rc"：right
	 * + center， "rb"：right + bottom，"cc"：center + center
	 * 
	 * @param showType
	 * @return
	 */
	public DialogSetting showType(String showType) {
		this.showType = showType;
		return this;
	}

	/**
	 * Each listener goes into 'eventsCallback' as a JS function that calls it; the block exists
	 * only when some listener is set.
	 */
	public DialogSetting onLoaded(ILoadedEventListener onLoaded) {
		this.onLoaded = onLoaded;
		return this;
	}

	/**
	 * 正在扩展窗口
	 * 
	 * @param onExtend
	 * @return
	 */
	public DialogSetting onExtend(IExtendEventListener onExtend) {
		this.onExtend = onExtend;
		return this;
	}

	/**
	 * 扩展窗口后触发的事件
	 * 
	 * @param onExtended
	 * @return
	 */
	public DialogSetting onExtended(IDialogCollapseEventListener onExtended) {
		this.onExtended = onExtended;
		return this;
	}

	/**
	 * 正在折叠窗口
	 * 
	 * @param onCollapse
	 * @return
	 */
	public DialogSetting onCollapse(IDialogCollapseEventListener onCollapse) {
		this.onCollapse = onCollapse;
		return this;
	}

	/**
	 * 折叠窗口后触发的事件
	 * 
	 * @param onCollapseed
	 * @return
	 */
	public DialogSetting onCollapseed(ICollapseedEventListener onCollapseed) {
		this.onCollapseed = onCollapseed;
		return this;
	}

	/**
	 * 调整iframe高度后触发的事件
	 * 
	 * @param onContentHeightChange
	 * @return
	 */
	public DialogSetting onContentHeightChange(
			ICHeightChangeEventListener onContentHeightChange) {
		this.onContentHeightChange = onContentHeightChange;
		return this;
	}

	/**
	 * 正在关闭窗口前触发的事件
	 * 
	 * @param onClose
	 * @return
	 */
	public DialogSetting onClose(ICloseEventListener onClose) {
		this.onClose = onClose;
		return this;
	}

	/**
	 * 关闭窗口后触发的事件
	 * 
	 * @param onClosed
	 * @return
	 */
	public DialogSetting onClosed(IClosedEventListener onClosed) {
		this.onClosed = onClosed;
		return this;
	}

	public DialogSetting onStopResize(
			IDialogStopResizeEventListener onStopResize) {
		this.onStopResize = onStopResize;
		return this;
	}

	public String getContent() {
		return content;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

}
