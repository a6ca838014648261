/*
 * Collects the settings of one data item through chained setters that return SELF, so it can be
 * shown as a grid column and as a form field. initColumn turns the grid settings, and any child
 * helpers recursively, into a Column. initField turns the form settings into a Field. The
 * constructor creates a validator and a field editor, which required, min, max, readonly and
 * validate then change in place. Setters only store values, so they must run before initColumn or
 * initField to take effect.
 */
package cn.valbetor.web.gwt.ark.client.helper;

import cn.valbetor.web.gwt.ui.core.client.common.Column;
import cn.valbetor.web.gwt.ui.core.client.common.Editor;
import cn.valbetor.web.gwt.ui.core.client.common.Field;
import cn.valbetor.web.gwt.ui.core.client.common.FieldValidate;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.enums.Alignment;
import cn.valbetor.web.gwt.ui.core.client.enums.ColumnType;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;
import cn.valbetor.web.gwt.ui.core.client.enums.TotalType;
import cn.valbetor.web.gwt.ui.core.client.function.IFunction;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;
import cn.valbetor.web.gwt.ui.form.client.validate.CustomValidate;
import cn.valbetor.web.gwt.ui.grid.client.listener.IColumnRenderFunctionListener;
import cn.valbetor.web.gwt.ui.popupEdit.client.PopupEditSetting;
import cn.valbetor.web.gwt.ui.popupEdit.client.listener.IButtonClickEventListener;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.DOM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <h4>Description</h4> <h6>Function List</h6>
 * <p>
 * 列的构造类，属性和配置列相关。数据索引工具的列配置支持配置列和
 * 表单项参数.ColumnHelper主要配置的功能是列相关的HTML输出等
 * </p>
 * 
 */
public abstract class ColumnHelper<DATA_TYPE extends Serializable, SELF> {
	/**
	 * Data key shared by the column and the field; for POPUP fields initField also passes it as
	 * the text field.
	 */
	protected String name;/*列所对应的值*/
    protected String display;/*列的显示名称*/
	protected Integer length;/*列值的最大长度*/

	/**
	 * Child helpers for multi-level headers; initColumn converts them depth first.
	 */
	private ColumnHelper[] columns = null;/*children columns*/
	private boolean isAllowHide = true;/*是否允许隐藏*/
	private boolean isSort = true;/*是否允许排序*/
	private boolean frozen = false;/*是否为冻结列*/
	private Integer columnWidth;
	/**
	 * initColumn passes this string width first and the integer width second, both through
	 * width(...).
	 */
	private String columnWidthStr;
	private Integer minColumnWidth;
	private String gridFormat;
	
	private boolean hide = false;
	private Alignment align;/*对齐方式*/
	private ColumnType colType;/*列的数据类型*/
	private TotalType[] totalSummary;
	private IColumnRenderFunctionListener columnRender;
	private String translateColumn;/*用于翻译的列名*/
	private Editor columnEditor;
	/**
	 * Starts as TEXT; setHide, popupButtonClick and subclasses overwrite it.
	 */
	private FieldType fieldType=FieldType.TEXT;
	private String textField;
	private String label;
	private boolean hideSpace = false;
	private boolean hideLabel = false;
	private String rightToken = ":";
	private boolean newline = false;
	private String op;
	private String vt;
	/**
	 * Unique per instance, with hyphens turned into underscores; initField writes it into the attr
	 * JSON and into setKey.
	 */
	private String key = DOM.createUniqueId().replace("-", "_");// Id

	private String group;
	private Integer fieldWidth;
	private String labelWidth;
	private String labelAlign;
	private String groupicon;
	private String afterContent;
	private String comboboxName;
	private JavaScriptObject options;
	private String dictionary;
	private Boolean readonly;
	private FieldValidate validator;
	private Editor fieldEditor;
	/**
	 * Created on the first bindEvent call; binding the same event name twice keeps only the last
	 * function.
	 */
	private HashMap<String, IFunction> functions;
	public String buttonText;//value of button
	public Integer buttonWidth = 60;//width of button
	/**
	 * A new id is generated on each initField call while buttonText is set.
	 */
	public String buttonId;//id of button
	public IClickEventListener buttonClickListener;//onClick of button
	private Boolean required;
	private String hint;
	private String textAlign;
	private boolean showAllContent = false;

	/**
	 * A null display hides the label. A non-null length becomes the validator's maxlength, so
	 * length 20 gives maxlength(20).
	 */
	protected ColumnHelper(String name, String display, Integer length) {
		this.name = name;
		if(display==null){
			hideLabel = true;
		}
		this.display = display;
		this.length = length;
		this.validator = new FieldValidate();
		if(length!=null)
			this.validator.maxlength(length);
		fieldEditor = new Editor();
	}
	
	public SELF buttonText(String buttonText){
		this.buttonText = buttonText;
		return (SELF)this;
	}
	public SELF buttonWidth(Integer buttonWidth){
		this.buttonWidth = buttonWidth;
		return (SELF)this;
	}
	public SELF buttonClickListener(IClickEventListener listener){
		this.buttonClickListener = listener;
		return (SELF)this;
	}
	
	/**
	 * Same effect as buttonText plus buttonClickListener, but it does not chain.
	 */
	public void addButton(String text,IClickEventListener listener){
		this.buttonText = text;
		this.buttonClickListener = listener;
	}
	
	public SELF hint(String hint){
		this.hint = hint;
		return (SELF)this;
	}
	
	// init column
	public Column initColumn() {
		Column column = new Column();

		column.name(name).display(display).isAllowHide(isAllowHide).isSort(isSort).frozen(frozen).hide(hide).minWidth(minColumnWidth).width(columnWidthStr) //
				.width(columnWidth).totalSummary(totalSummary).render(columnRender).editor(columnEditor);
		// The optional settings below are applied only when they are set, so the Column keeps its
		// own defaults otherwise.
		if (align != null) {
			column.align(align);
		}
		if (gridFormat != null) {
			column.format(gridFormat);
		}
		if (colType != null) {
			column.type(colType);
		}
		if (translateColumn != null) {
			column.textField(translateColumn);
		}
		// child columns
		if (columns != null && columns.length > 0) {
			List<Column> cols = new ArrayList<Column>();
			for (ColumnHelper self : columns) {
				cols.add(self.initColumn());
			}
			column.columns(cols);
		}

		return column;
	}

	public Field initField() {
		Field field = new Field();
		// The textField(textField) call in the chain below runs after this one.
		if(FieldType.POPUP.equals(fieldType)){
			field.textField(name);
		}
		
		// When a button text is set, an empty div with a fresh id is placed after any
		// afterContent, behind a 10px spacer item. Only the container is made here, not the button
		// itself.
		if(this.buttonText != null){
			buttonId = DOM.createUniqueId();
			if(this.afterContent != null){
				field.afterContent(this.afterContent+"<li style=\"width:10px\"></li><li><div id='"+this.buttonId+"'></div></li>");
			}else{
				field.afterContent("<li style=\"width:10px\"></li><li><div id='"+this.buttonId+"'></div></li>");
				
			}
		}else{
			field.afterContent(this.afterContent);
		}
		
		field.name(name)//
				.textField(textField)//
				.display(display)//
				.label(label)//
				.attr("{\"key\":\"" + key + "\",\"tabindex\":10}")//
				.op(op)//
				.vt(vt)//
				.options(options)//
				.comboboxName(comboboxName)//
				.dictionary(dictionary)//
				.group(group)//
				.groupicon(groupicon)//
				.hideLabel(hideLabel)//
				.hideSpace(hideSpace)//
				.rightToken(rightToken)//
				.width(fieldWidth)//
				.newline(newline)//
				.type(fieldType)//
				.labelAlign(labelAlign)//
				.labelWidth(labelWidth)//
				.align(textAlign);
		
		field.validate(validator);
		field.editor(this.fieldEditor);
		field.setKey(key);
		// Events are attached only if bindEvent was called at least once.
		if (functions != null) {
			field.addEvent(functions);
		}

		return field;
	}

	public SELF setFieldLabelAlign(Alignment labelAlign) {
		// A null argument throws NullPointerException because getValue is called on it.
		this.labelAlign = labelAlign.getValue();
		return (SELF) this;
	}

	public SELF setFieldLabelWidth(String labelWidth) {
		this.labelWidth = labelWidth;
		return (SELF) this;
	}

	// Multi-level columns for the calling
	public void setColumn(ColumnHelper... columns) {
		// Replaces any earlier children and does not chain.
		this.columns = columns;
	}

	/**
	 * 名称
	 */
	public SELF setName(String name) {
		this.name = name;
		return (SELF) this;
	}

	public SELF setDisplay(String display) {
		this.display = display;
		return (SELF) this;
	}

	/**
	 * @param length
	 */
	public SELF setLength(Integer length) {
		// Only stores the value; the maxlength the constructor put on the validator is not
		// changed.
		this.length = length;
		return (SELF) this;
	}

	/**
	 * @param isAllowHide 是否允许隐藏
	 * @return
	 */
	public SELF setAllowHide(boolean isAllowHide) {
		this.isAllowHide = isAllowHide;
		return (SELF) this;
	}

	/**
	 * @param isSort 是否允许排序
	 * @return
	 */
	public SELF setSort(boolean isSort) {
		this.isSort = isSort;
		return (SELF) this;
	}

	public SELF setFrozen(boolean frozen) {
		this.frozen = frozen;
		return (SELF) this;
	}

	/**
	 * @param columnWidth 列宽度
	 */
	public SELF setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
		return (SELF) this;
	}
	/**
	 * @param widthStr 列宽度
	 */
	public SELF setColumnWidth(String widthStr) {
		this.columnWidthStr = widthStr;
		return (SELF) this;
	}

	/**
	 * @param minColumnWidth 最小列宽度
	 * @return
	 */
	public SELF setMinColumnWidth(int minColumnWidth) {
		this.minColumnWidth = minColumnWidth;
		return (SELF) this;
	}

	public SELF setColumnTranslateColName(String translateColumn) {
		this.translateColumn = translateColumn;
		return (SELF) this;
	}

	/**
	 * @param format 格式化
	 */
	public SELF setGridFormat(String format) {
		this.gridFormat = format;
		return (SELF) this;
	}


	/**
	 * @param align 对齐方式
	 */
	public SELF setAlign(Alignment align) {
		this.align = align;
		return (SELF) this;
	}
	public SELF setFieldAlign(Alignment align) {
		this.textAlign = align.getValue();
		return (SELF) this;
	}

	/**
	 * @param hide 是否隐藏
	 */
	public SELF setHide(boolean hide) {
		// Switches the field type to HIDDEN even when hide is false.
		this.fieldType = FieldType.HIDDEN;
		this.hide = hide;
		return (SELF) this;
	}

	public SELF setFieldType(FieldType fieldType) {
		this.fieldType = fieldType;
		return (SELF) this;
	}

	public SELF required(boolean required) {
		this.required = required;
		// Writes into the current validator, so a later setValidator discards this setting.
		validator.required(this.required);
		return (SELF) this;
	}

	/**
	 * @param validator 输入框的校验
	 */
	public SELF setValidator(FieldValidate validator) {
		// Replaces the validator outright, so call it before required, min, max or validate, or
		// their settings are lost.
		this.validator = validator;
		return (SELF) this;
	}

	
	/**
	 * Lower bound of the validator; only number values set one.
	 */
	public SELF min(DATA_TYPE min) {
		// Values that are not numbers, such as a Date, are ignored. Integer 5 becomes a minimum of
		// 5.0.
		if (min instanceof Number) {
			validator.min(((Number) min).doubleValue());
		}
		return (SELF) this;
	}

	/**
	 * Upper bound of the validator; only number values set one.
	 */
	public SELF max(DATA_TYPE max) {
		if (max instanceof Number) {
			validator.max(((Number) max).doubleValue());
		}
		return (SELF) this;
	}

	/**
	 * Select columns may offer an empty choice; a plain column has none to add.
	 */
	public SELF addUnselectedItem() {
		return (SELF) this;
	}

	public SELF setColType(ColumnType colType) {
		this.colType = colType;
		return (SELF) this;
	}

	public SELF setTotalSummary(TotalType... totalSummary) {
		this.totalSummary = totalSummary;
		return (SELF) this;
	}

	/**
	 * @param label 标签
	 */
	public SELF setLabel(String label) {
		this.label = label;
		return (SELF) this;
	}

	/**
	 * @param hideSpace 隐藏空格
	 */
	public SELF setHideSpace(boolean hideSpace) {
		this.hideSpace = hideSpace;
		return (SELF) this;
	}

	/**
	 * @param hideLabel 隐藏标签
	 */
	public SELF setHideLabel(boolean hideLabel) {
		this.hideLabel = hideLabel;
		return (SELF) this;
	}

	/**
	 * @param rightToken 右标签
	 */
	public SELF setRightToken(String rightToken) {
		this.rightToken = rightToken;
		return (SELF) this;
	}

	/**
	 * @param newline 是否新起一行
	 */
	public SELF setNewline(boolean newline) {
		this.newline = newline;
		return (SELF) this;
	}

	public SELF setOp(String op) {
		this.op = op;
		return (SELF) this;
	}

	public SELF setVt(String vt) {
		this.vt = vt;
		return (SELF) this;
	}

	public SELF setGroup(String group) {
		this.group = group;
		return (SELF) this;
	}

	/**
	 * @param width 输入框宽度
	 */
	public SELF setFieldWidth(Integer width) {
		this.fieldWidth = width;
		return (SELF) this;
	}

	/**
	 * @param groupicon
	 */
	public SELF setGroupicon(String groupicon) {
		this.groupicon = groupicon;
		return (SELF) this;
	}

	public SELF setAfterContent(String afterContent) {
		this.afterContent = afterContent;
		return (SELF) this;
	}

	public SELF setOptions(JavaScriptObject options) {
		// Holds whatever was set last; popupButtonClick and subclasses also write these options.
		this.options = options;
		return (SELF) this;
	}

	public SELF setDictionary(String dictionary) {
		this.dictionary = dictionary;
		return (SELF) this;
	}

	/**
	 * @param readonly 设置只读
	 */
	public SELF readonly(boolean readonly) {
		this.readonly = readonly;
		// Changes the current field editor, so a later setFieldEditor drops the readonly flag.
		fieldEditor.readonly(this.readonly);
		return (SELF) this;
	}

	public SELF columnRender(IColumnRenderFunctionListener columnRender) {
		this.columnRender = columnRender;
		return (SELF) this;
	}

	public SELF columnRender(final Map<String, String> map) {
		// A null map leaves any earlier renderer in place.
		if (map != null) {
			this.columnRender = new IColumnRenderFunctionListener() {
				@Override
				public String render(MapData rowdata, int rowindex, String value, EventObjectHandler column) {
					// Values missing from the map show unchanged. With {"1":"Yes"}, a cell of 1
					// shows Yes and a cell of 2 shows 2.
					if (map.containsKey(value)) {
						return map.get(value);
					}
					return value;
				}
			};
		}
		return (SELF) this;
	}

	public SELF bindEvent(String eventName, IFunction function) {
		if (functions == null) {
			functions = new HashMap<String, IFunction>();
		}
		functions.put(eventName, function);
		return (SELF) this;
	}

	public SELF bindEvent(EventEnum eventName, IFunction function) {
		if (functions == null) {
			functions = new HashMap<String, IFunction>();
		}
		// Stored under its string value, so enum and string bindings with the same name overwrite
		// each other.
		functions.put(eventName.getValue(), function);
		return (SELF) this;
	}

	
	public SELF disableCPC() {
		IFunction fun = new IFunction() {
			@Override
			public void function() {
				returnValue.put("value", false);// 禁止复制，粘贴，粘切
			}
		};
		// One function instance serves all three events.
		this.bindEvent(EventEnum.oncopy, fun);
		this.bindEvent(EventEnum.onpaste, fun);
		this.bindEvent(EventEnum.oncut, fun);
		return (SELF) this;
	}

	public SELF popupButtonClick(IButtonClickEventListener onClick) {
		// Switches to POPUP and replaces any earlier options with the popup settings.
		this.fieldType = FieldType.POPUP;
		PopupEditSetting popup = new PopupEditSetting();
		popup.onButtonClick(onClick);
		this.options = popup.getJsonObject();
		return (SELF) this;
	}

	/**
	 * @param customValidate
	 */
	public SELF validate(CustomValidate customValidate) {
		// Rebuilds a validator if setValidator(null) left none.
		if (this.validator == null) {
			this.validator = new FieldValidate();
		}
		this.validator.customValidate(customValidate);
		return (SELF) this;
	}

	public SELF showAllContent() {
		showAllContent = true;
		return (SELF) this;
	}
	
	public boolean getShowAllContent(){
		return showAllContent;
	}

	public String getName() {
		return name;
	}
	
	public String getDisplay(){
		return this.display;
	}

	public FieldValidate getValidator() {
		return validator;
	}

	public Editor getColunmEditor() {
		return columnEditor;
	}

	/**
	 * Setting null removes in-grid editing for the column.
	 */
	public SELF setColunmEditor(Editor columnEditor) {
		this.columnEditor = columnEditor;
		return (SELF) this;
	}
	
	public Editor getFieldEditor() {
		return fieldEditor;
	}
	
	public SELF setFieldEditor(Editor columnEditor) {
		this.fieldEditor = columnEditor;
		return (SELF) this;
	}

	public String getKey() {
		return key;
	}

	public FieldType getFieldType() {
		return this.fieldType;
	}
	
	public String getFieldAlign() {
		return this.textAlign;
	}
}
