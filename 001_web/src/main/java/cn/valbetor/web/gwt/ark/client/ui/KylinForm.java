/*
 * Wraps a library Form and builds it from ColumnHelper definitions: setField turns each helper
 * into a Field named "<formId>_0_0_<name>", lays fields into rows with setCol, and stores
 * everything on the FormSetting the Form was made from. When the form loads, a pre-loader scopes
 * equalTo validations to this form, and after-loaders bind field events, apply text alignment and
 * render helper buttons. Runtime methods translate plain names with Form.getRealFieldName and
 * mostly do nothing until the form is attached. Values are read and written through JSNI with
 * jQuery on the form's element.
 */
package cn.valbetor.web.gwt.ark.client.ui;

import cn.valbetor.web.gwt.ark.client.helper.ColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EventEnum;
import cn.valbetor.web.gwt.ark.client.helper.SelectItem;
import cn.valbetor.web.gwt.ui.button.client.ButtonSetting;
import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.common.Field;
import cn.valbetor.web.gwt.ui.core.client.common.FieldValidate;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.enums.CallbackEidtorType;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;
import cn.valbetor.web.gwt.ui.core.client.function.FunctionHander;
import cn.valbetor.web.gwt.ui.core.client.function.IFunction;
import cn.valbetor.web.gwt.ui.form.client.Form;
import cn.valbetor.web.gwt.ui.form.client.FormSetting;
import cn.valbetor.web.gwt.ui.form.client.FormValidate;

import com.google.gwt.core.client.JavaScriptObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KylinForm extends Kylin {

	private Form form;
	private FormSetting setting;

	/**
	 * list里面的字段是存储在setting里面的，所有必须给它加上formID
	 */
	private List<Field> fieldList = new ArrayList<Field>();

	/**
	 * Keyed by the helper's plain name; a later helper with the same name replaces the earlier
	 * one.
	 */
	private Map<String, ColumnHelper> columnHelperMap = new HashMap<String, ColumnHelper>();

	/**
	 * Each addButton appends here and passes the whole list to the setting again.
	 */
	private List<ButtonSetting> buttonList = new ArrayList<ButtonSetting>();

	/**
	 * 缓存显示的列数
	 */
	private int columnNum;

	public KylinForm() {
		this.setting = new FormSetting();
		this.setting.validate(new FormValidate().debug(false));
		form = new Form(this.setting);
		// setEqualTo runs before load, while bindEvent and setFieldTextAlign, which address
		// elements by field key, run after load.
		form.addPreLoader(new AbsComposite.PreLoader() {
			@Override
			public void execute() {
				KylinForm.this.setEqualTo();
			}
		});

		/**
		 * 增加事件到页面指定ID上
		 */
		form.addAfterLoader(new AbsComposite.AfterLoader() {
			@Override
			public void execute() {
				KylinForm.this.bindEvent();
				KylinForm.this.setFieldTextAlign();
			}
		});
		initWidget(form);
	}

	public ColumnHelper<?, ?> getColumnHelper(String name) {
		return columnHelperMap.get(name);
	}

	/**
	 * Selects and comboboxes are skipped; for the rest, a helper with a field alignment sets CSS
	 * text-align on the element whose id is the helper key. The helper is found by
	 * Field.getName(), so each field must have a helper under that name.
	 */
	private void setFieldTextAlign() {
		for (Field field : fieldList) {
			if (FieldType.COMBOBOX.getValue().equals(field.getType())
					|| FieldType.SELECT.getValue().equals(field.getType())) {
				continue;
			}
			ColumnHelper<?, ?> cl = getColumnHelper(field.getName());
			if (cl.getFieldAlign() != null) {
				MapData style = new MapData();
				style.put("text-align", cl.getFieldAlign());
				FunctionHander.changeStyle(cl.getKey(), style);
			}
		}
	}

	/**
	 * For each field, binds every non-null function in its functions map to the element with the
	 * field's key, using the map key as the event name.
	 */
	private void bindEvent() {
		KylinForm form = this;
		for (Field field : fieldList) {
			String key = field.getKey();
			HashMap<String, IFunction> functions = field.getFunctions();
			if (functions != null && functions.size() > 0) {
				Iterator<String> it = functions.keySet().iterator();
				while (it.hasNext()) {
					String eventName = it.next();
					IFunction function = functions.get(eventName);
					if (function != null) {
						FunctionHander.bind(key, eventName, function);
					}
				}
			}

			// Popup fields are made editable, and on change the element's current value is copied
			// into the form field with the real name through setFieldValue.
			if (FieldType.POPUP.getValue().equals(field.getType())) {
				MapData property = new MapData();
				property.put("readonly", false);
				FunctionHander.changePropty(key, property);
				FunctionHander.bind(key, EventEnum.onchange.getValue(),
						new IFunction() {
							@Override
							public void function() {
								form.setFieldValue(field.getRealName(),
										getValueByKey(field.getKey()));
							}

							private native String getValueByKey(String key)/*-{
								return $wnd.jQuery("#"+key).val();
							}-*/;
						});
			}
		}
	}

	/**
	 * Rewrites a field name into a selector scoped to this form, for example "#f1 [name='pwd']"
	 * (the inputs carry the plain names).
	 */
	private void setEqualTo() {
		for (Field field : fieldList) {
			if (field.getValidate() != null) {
				String name = field.getValidate().getEqualTO();
				if (name != null)
					field.getValidate().equalTo(
							"#" + setting.getId() + " [name='" + name + "']");
			}
		}
	}

	/**
	 * Changes only the setting; the rendered widget's size is not touched.
	 */
	public void setWidth(int width) {
		this.setting.width(width);
	}

	/**
	 * 设置宽度支持100%
	 * @param width
	 */
	@Override
	public void setWidth(String width) {
		this.setting.width(width);
	}

	/**
	 * Each call appends to the existing fields, so calling it twice with the same helpers
	 * duplicates them; the list is then passed to the setting and laid out again with the cached
	 * column count.
	 */
	public void setField(ColumnHelper... fields) {
		for (ColumnHelper helper : fields) {

			// 下拉框 只保留必填校验
			FieldType type = helper.getFieldType();
			if (FieldType.SELECT.equals(type)
					|| FieldType.COMBOBOX.equals(type)) {
				// Reads getValidator() without a null check, so select and combobox helpers need a
				// validator object.
				if (helper.getValidator().getRequired() != null
						&& helper.getValidator().getRequired()) {
					helper.setValidator(new FieldValidate().required(true));
				} else {
					helper.setValidator(null);
				}
			}
			// On mouse-over, the element's title attribute is set to the field's current value, so
			// the browser shows the full text as a tooltip.
			if (helper.getShowAllContent()) {
				final KylinForm form = this;
				helper.bindEvent(EventEnum.onmouseover, new IFunction() {
					@Override
					public void function() {
						MapData title = new MapData();
						title.put("title", form.getFieldValue(helper.getName()));
						FunctionHander.changePropty(helper.getKey(), title);
					}

				});
			}

			Field field = helper.initField();
			// Example: form id "f1" and field name "amount" give "f1_0_0_amount"; the comboboxname
			// attribute used by getFieldValue and setFieldValue gets the field's real name.
			field.name(getSetting().getId() + "_0_0_" + field.getName());
			field.comboboxName(field.getRealName());
			fieldList.add(field);
			// A field with button text gets its own after-loader, which renders a button with the
			// helper's id, width and click listener once the form is loaded.
			if (helper.buttonText != null) {
				this.form.addAfterLoader(new AbsComposite.AfterLoader() {
					@Override
					public void execute() {
						ButtonSetting button = new ButtonSetting();
						button.width(helper.buttonWidth)
								.setId(helper.buttonId);
						button.text(helper.buttonText).click(
								helper.buttonClickListener);
						FunctionHander.renderButton(button);
					}
				});
			}
			columnHelperMap.put(helper.getName(), helper);
		}
		this.setting.fields(fieldList);
		/**
		 * 在获取到字段列表后，设置对应的显示模
		 */
		setCol(columnNum);
	}

	/**
	 * Worked example with colNum 2 and three displayed fields A, B and C without newline: A gets
	 * newline false (count 1), B false (count 2), and C true because the row is full (count back
	 * to 1). Fields whose display is null are skipped and not counted; a field already marked
	 * newline starts a row, including one marked by an earlier call. With colNum above 1 but
	 * larger than the field count, or colNum 0 (the default before setCol), nothing changes.
	 */
	public void setCol(int colNum) {
		/**
		 * 缓存显示列数，以保证在动态修改字段后重新设置显示列数
		 */
		columnNum = colNum;

		/**
		 * 显示样式可以根据column的值进行改变，针对具体的值，进行修改，如果colNum=1此时字段全部一行单独显示，
		 * 否则按照设置的列bool值确定行显示（true为单独一行，false为同一行）
		 */
		int fieldSize = fieldList.size();
		// 生成布局控制参数和布局组件
		if (colNum > 1 && fieldSize >= colNum) {
			int column = 0;
			for (int i = 0; i < fieldSize; i++) {
				//对于未设置display的字段不做任何修改
				if (fieldList.get(i).getDisplay() == null) {
					continue;
				}
				//如果newlines == true则为新的一行字段
				if (fieldList.get(i).isNewline() == true) {
					column = 1;
				} else if (column >= colNum) {
					/**
					 * 当前行已满，换行显示
					 */
					fieldList.get(i).newline(true);
					column = 1;
				} else {
					fieldList.get(i).newline(false);
					column++;
				}
			}
		} else if (colNum == 1) {
			// One column: every field starts its own row, whether display is set or not.
			for (int i = 0; i < fieldSize; i++) {
				fieldList.get(i).newline(true);
			}
		}
	}

	public void addButton(ButtonSetting btn) {
		buttonList.add(btn);
		this.setting.buttons(buttonList);
	}

	/**
	 * Only the button's setting is kept; the KylinButton widget itself is not added.
	 */
	public void addButton(KylinButton btn) {
		buttonList.add(btn.getSetting());
		this.setting.buttons(buttonList);
	}

	/**
	 * Ignored when not attached; data given earlier is not kept.
	 */
	public void setFormData(Data data) {
		if (form.isAttached()) {
			form.setData(data);
		}
	}

	/**
	 * 检验form表单的合法性，显示不合法的信息
	 */
	public void showInvalid() {
		if (form.isAttached()) {
			form.showInvalid();
		}
	}

	/**
	 * 检验form表单的合法性 是否通过校验
	 */
	public boolean valid() {
		// Returns false when not attached; when the check fails, the invalid messages are shown.
		boolean valid = false;
		if (form.isAttached()) {
			valid = form.valid();
			if (!valid) {
				showInvalid();
			}
		}
		return valid;
	}

	public void setReadOnly(boolean readonly, String... names) {
		if (form.isAttached()) {
			for (String name : names) {
				setReadOnly(readonly, name);
			}
		}
	}

	/**
	 * 设置字段的只读属性
	 * 
	 * @param readonly
	 * @param name
	 */
	public void setReadOnly(boolean readonly, String name) {
		if (form.isAttached()) {
			if (name == null) {
				return;
			}
			// Read-only here means disabled: it calls setEnabled, unlike setFieldReadOnly, which
			// uses Form.setFieldReadOnly.
			form.setEnabled(this.getRealFieldName(name), !readonly);
		}
	}

	public Data getSubmitData() {
		Data data = new Data();
		// An empty Data comes back when the form is not attached or validation fails; in the
		// failing case the messages are shown.
		if (form.isAttached()) {
			// 验证表单 获取中不为空
			if (form.valid()) {
				data = form.getSubmitData();
			} else {
				showInvalid();
			}
		}
		return data;
	}

	public Data getSubmitDataNoValid() {
		Data data = new Data();
		if (form.isAttached()) {
			data = form.getSubmitData();
		}
		return data;
	}

	/**
	 * 获取这个form的所有数据，包括disabled的
	 * @return
	 */
	public Data getAllData() {
		Data data = new Data();
		if (form.isAttached()) {
			data = form.getAllData();
		}
		return data;
	}

	/**
	 * @param fieldName
	 * @param validate
	 */
	public void setFieldValidate(String fieldName, FieldValidate validate) {
		if (fieldName == null) {
			return;
		}
		if (form.isAttached()) {
			form.setFieldValidate(this.getRealFieldName(fieldName), validate);
		}
	}

	/**
	 * 设置字段的是否必填
	 * 
	 * @param fieldName
	 * @param required
	 */
	public void setFieldRequired(String fieldName, boolean required) {
		// Looks the field up by its plain name: Field.getName() strips the "<formId>_0_0_" prefix.
		if (fieldName == null) {
			return;
		}

		// 校验字段
		int index = this.checkFields(fieldName);
		// Unknown names are ignored; the lookup compares the plain name, so the real name is
		// computed only after it.
		if (index == -1) {
			return;
		}

		fieldName = this.getRealFieldName(fieldName);

		Field field = this.fieldList.get(index);

		FieldValidate validate = null;
		// 控制必填
		if (field.getValidate() != null) {
			validate = field.getValidate().required(required);
		} else {
			validate = new FieldValidate().required(required);
		}

		// Removing and reinserting at the same index keeps the field order, and thus the setCol
		// layout, unchanged.
		this.fieldList.remove(index);
		field.validate(validate);
		this.updateFields(index, field);

		// 设置校验
		this.setFieldValidate(fieldName, validate);
	}

	/**
	 * 设定字段只读
	 * 
	 * @param fieldNames
	 * @param readonly
	 */
	public void setFieldReadOnly(String fieldNames, boolean readonly) {
		if (fieldNames == null) {
			return;
		}
		if (form.isAttached()) {
			// Names are comma separated without trimming, so "a, b" looks up " b" with its leading
			// space.
			String[] fieldName = fieldNames.split(",");
			for (String name : fieldName) {
				name = this.getRealFieldName(name);
				form.setFieldReadOnly(name, !readonly);
			}
		}
	}

	public void setFormReadOnly(boolean readonly) {
		if (form.isAttached()) {
			for (Field field : fieldList) {
				setFieldReadOnly(field.getRealName(), readonly);
			}
		}
	}

	/**
	 * 设定字段禁用
	 * 
	 * @param fieldNames
	 * @param disable
	 */
	public void setFieldDisable(String fieldNames, boolean disable) {
		if (fieldNames == null) {
			return;
		}
		if (form.isAttached()) {
			String[] fieldName = fieldNames.split(",");
			for (String name : fieldName) {
				name = this.getRealFieldName(name);
				form.setEnabled(name, !disable);
			}
		}
	}

	public void setFormDisable(boolean disable) {
		if (form.isAttached()) {
			for (Field field : fieldList) {
				setFieldDisable(field.getRealName(), disable);
			}
		}
	}

	public void setFieldVisible(String fieldNames, boolean visible) {
		if (fieldNames == null) {
			return;
		}
		if (form.isAttached()) {
			String[] fieldName = fieldNames.split(",");
			for (String name : fieldName) {
				name = this.getRealFieldName(name);
				form.setVisible(name, visible);
			}
		}
	}

	public void setFieldSelectData(String fieldName, SelectItem<?> item) {
		if (form.isAttached()) {
			fieldName = this.getRealFieldName(fieldName);
			// The item builds the JS option array; setOption maps each entry's id and text to
			// value and text, then refreshes the select.
			JavaScriptObject jsData = item.initSelect();
			setOption(fieldName, jsData);
		}
	}

	public void setFieldSelectData(String fieldName, ListData listData) {
		// Plain ListData is wrapped in a SelectItem so both overloads share one path.
		setFieldSelectData(fieldName, new SelectItem().setValue(listData));
	}

	/**
	 * Matches on the real name and hands Form the Field's own name; returns null when no field
	 * matches.
	 */
	public AbsComposite getFieldEditor(String fieldName,
			CallbackEidtorType editorType) {

		for (Field field : fieldList) {
			fieldName = this.getRealFieldName(fieldName);
			if (fieldName.equals(field.getRealName())) {
				return this.getUi().getFieldEditor(field.getName(), editorType);
			}
		}

		return null;
	}

	/**
	 * Gives the select field the options (id and text) and draws it again; fails in JS when the
	 * form has no field of that name.
	 */
	private native void setOption(String fieldName, JavaScriptObject options) /*-{
		var select = this.@cn.valbetor.web.gwt.ark.client.ui.KylinForm::form.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()().getField(fieldName);
		select.options.dataSource = $wnd.jQuery.map(options, function(d) {
			return {value : d.id, text : d.text};
		});
		select.refresh();
	}-*/;

	/**
	 * 获取field中的值
	 * 
	 * @param fieldName
	 * @return
	 */
	public native String getFieldValue(String fieldName) /*-{
		var form = $wnd.jQuery(this.@cn.valbetor.web.gwt.ark.client.ui.KylinForm::form.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()());
		var value = form.find("[name='" + fieldName + "']").val();
		if (value == undefined) {
			if (!$wnd.DotnetUtil.isNull(form.find("[comboboxname='"
					+ fieldName + "']")[0])) {
				value = form.find("[comboboxname='" + fieldName + "']").data(
						"select").getValue();
			}
		}
		return value;
	}-*/;

	/**
	 * Whether the checkbox of that name in this form is ticked.
	 */
	public native Boolean getFieldBoolValue(String fieldName) /*-{
		var form = $wnd.jQuery(this.@cn.valbetor.web.gwt.ark.client.ui.KylinForm::form.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()());
		return form.find("[name='" + fieldName + "']").is(":checked");
	}-*/;

	/**
	 * 给表单中指定字段设定值
	 */
	public native void setFieldValue(String fieldName, String value) /*-{
		//表单兼容性
		var form = $wnd.jQuery(this.@cn.valbetor.web.gwt.ark.client.ui.KylinForm::form.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()());
		if (!$wnd.DotnetUtil.isNull(form.find("[name='" + fieldName + "']")
				.val())) {
			var cal = form.find("[name='" + fieldName + "']").data("calendar");
			if (!$wnd.DotnetUtil
					.isNull(cal)) {
				var date;
				if (value != "" && value.indexOf(',')>0) {
					date = $wnd.DotnetUtil.getDateTimes(value)[0];
				} else {
					date = value;
				}
				form.find("[name='" + fieldName + "']").data(
						"calendar").setDate(date);
				return;
			}
		}
		if ($wnd.DotnetUtil.isNull(form.find(
				"[comboboxname='" + fieldName + "']").val())) {
			// through the form's field, so the value is the one submitted and a select keeps it
			// when its options come later
			var field = this.@cn.valbetor.web.gwt.ark.client.ui.KylinForm::form.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()().getField(fieldName);
			field ? field.setValue(value) : form.find("[name='" + fieldName + "']").val(value);
		} else {
			var select = form.find(
					"[comboboxname='" + fieldName + "']").data("select");
			if (!$wnd.DotnetUtil.isNull(select)) {
				select.setValue(value);
			}
		}
	}-*/;

	/**
	 * Looks for the popup element by popupdialogname in the whole page, not only this form, and
	 * passes value and extra to its "popup" data object when DotnetUtil.isNull rejects the
	 * element's value.
	 */
	public native void setFieldValue(String fieldName, String value,
			String extra) /*-{
		if (!$wnd.DotnetUtil.isNull($wnd.jQuery(
				"[popupdialogname='" + fieldName + "']").val())) {
			$wnd.jQuery("[popupdialogname='" + fieldName + "']").data("popup")
					.setValue(value, extra);
		}
	}-*/;

	/**
	 * 设置复选框的是否选中
	 */
	public native void setFieldValue(String fieldName, boolean value) /*-{
		$wnd.jQuery("[name='" + fieldName + "']").prop("checked", value);
	}-*/;

	/**
	 * Passes the name as given, with no name mapping and no attached check.
	 */
	public void setFieldLabel(String name, String newLabel) {
		form.setFieldLabel(name, newLabel);
	}

	/**
	 * 分组信息 展开和折叠状态设置 companding
	 * 
	 * @param companding
	 */
	public void compandingGroup(boolean companding) {
		// When attached, toggles the group at once; otherwise the setting keeps the state for
		// rendering.
		if (form.isAttached()) {
			form.compandingGroup(companding);
		} else {
			this.setting.companding(companding);
		}
	}

	/**
	 * Linear search by Field.getName(); returns the first matching index, or -1 when none matches.
	 */
	private int checkFields(String fieldName) {
		int index = -1;
		for (int i = 0; i < this.fieldList.size(); i++) {
			if (fieldName.equals(this.fieldList.get(i).getName())) {
				index = i;
				break;
			}
		}
		return index;
	}

	private void updateFields(int index, Field field) {
		this.fieldList.add(index, field);
	}

	/**
	 * Returns the internal list itself, so changes by callers affect this form's fields.
	 */
	public List<Field> getFields() {
		return this.fieldList;
	}

	private String getRealFieldName(String name) {
		return this.getUi().getRealFieldName(name);
	}

	@Override
	public FormSetting getSetting() {
		return this.setting;
	}

	@Override
	public Form getUi() {
		return this.form;
	}
}
