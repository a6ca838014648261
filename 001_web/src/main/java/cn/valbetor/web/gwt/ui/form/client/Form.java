package cn.valbetor.web.gwt.ui.form.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.common.FieldValidate;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.enums.CallbackEidtorType;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * 表单核心类
 * <p>表单核心类，提供表单基本的API操作方法</p>
 */
public class Form extends AbsComposite {

	/**
	 * Form built on the alpaca library and placed inside a form element whose id comes from the
	 * setting.
	 */
	private static final long serialVersionUID = 1L;
	
	public Form() {
		this(new FormSetting());
	}

	/**
	 * The grouping behaviour is deferred to an after-load hook because compandingGroup needs the
	 * rendered base object.
	 */
	public Form(final FormSetting setting) {
		super(setting);
		initForm(setting);
	}

	private void initForm(final FormSetting setting) {
		// This runs only after the widget exists; calling compandingGroup earlier would find no
		// children.
		addAfterLoader(new AbsComposite.AfterLoader() {
			@Override
			public void execute() {
				compandingGroup(setting.getCompanding());
			}
		});
	}

	@Override
	public IsWidget init() {
		HtmlPanel panel = new HtmlPanel();
		// The id goes on the inner form element, not the panel, so create() finds it through "#"
		// plus the setting id.
		Element element = DOM.createForm();
		element.setId(setting.getId());
		panel.getElement().appendChild(element);
		return panel;
	}

	/**
	 * Every listed option is copied from the setting JSON; keys missing there are passed as
	 * undefined. Alpaca renders at once, as its next-tick steps run in place, so the form's
	 * methods work as soon as create() returns.
	 */
	@Override
	public native JavaScriptObject create()/*-{
		var setting = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting;
		var be = setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()();
		var formEl = $wnd.jQuery("#" + be.id);
		$wnd.Alpaca.nextTick = function(f) {
			f();
		};
		
		var form = formEl.alpaca({
			data : be.data,
			options : be.options,
			schema : be.schema,
			view : be.view,	
			
			"collapsed": be.collapsed,
	        "plugins" : be.plugins,

			focus: be.focus,
			error: be.error,
			setOptions: be.setOptions,
			actionbar: be.actionbar,
			buttons: be.buttons,
			emptyText: be.emptyText,
			
			placeholder: be.placeholder,
			notEmpty: be.notEmpty,
			readonly: be.readonly,
			fieldClass: be.fieldClass,
			fieldLabelClass: be.fieldLabelClass,
			fieldAlign: be.fieldAlign,
			fieldTemplate: be.fieldTemplate,
			showMessages: be.showMessages,
			messagesClass: be.messagesClass,
			messagesStyle: be.messagesStyle,
			validationElementType: be.validationElementType,
			validationFiledClass: be.validationFiledClass,
			showValidationErrorOnce: be.showValidationErrorOnce,
			hideInitializingMessage: be.hideInitializingMessage,
			
	        "renderForm" : be.renderForm,
        
            "postRender" : be.postRender
            
		});
		
	    return form;
	}-*/;

	/**
	 * The Alpaca control that create() rendered into the form element; its getField(name) gives
	 * the field control of a name with or without the form's prefix.
	 */
	private native JavaScriptObject getBase()/*-{
		var base = $wnd.jQuery(this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()()).alpaca("get");
		base.getField = function(name) {
			return this.childrenByPropertyId[name.replace(/^.*_0_0_/, "")];
		};
		return base;
	}-*/;
	
	/**
	 * The changes are wrapped in a MapData so they can be used on the Java side.
	 */
	public native MapData getChanges()/*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		var getChanges = formEl.getChanges();
		var newMapData = new @cn.valbetor.web.gwt.ui.core.client.data.MapData::new()();
        newMapData.@cn.valbetor.web.gwt.ui.core.client.data.Data::setJsData(Lcom/google/gwt/core/client/JavaScriptObject;)(getChanges);
        return newMapData;
	}-*/;
		
	/**
	 * 设置字段只读
	 * <p> 功能说明: eb_fieldName为要修改的字段名，是否只读，如果只读无法编辑，如果不只读，就可以编辑                                       </p>
	 * @param eb_fieldName
	 * @param readOnly
	 */
	public native void setFieldReadOnly(String eb_fieldName,boolean readOnly)/*-{
			var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
			var field = formEl.getField(eb_fieldName);
			readOnly ? field.disable() : field.enable();//设置或去掉Disabled，使其不可编辑
	}-*/;
	
	/**
	 * 清空数据; a select shows its empty choice, as its value is cleared too.
	 */
	public native void clear() /*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		formEl.clear();
		formEl.getFieldEl().find("select").val("");
	  }-*/;
	
	/**
	 * 获取表单字段对象
	 * <p> 功能说明: 添加获取表单字段对象方法                                      </p>
	 * @param index 字段在表单中的索引
	 * @return
	 */
	public native  JavaScriptObject getField(int index) /*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		var fields=formEl.children;
		return fields[index];
	}-*/;
	
	/**
	 * 表单字段 获取数据并转换成查询条件格式
	 */
	public native ListData toConditions() /*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		var values=formEl.getValue();
		var parameters=new Array();;
		for(var filedName in values){
		   var v=values[filedName];
		   if(v===undefined||v===null||v===''){
		   		continue;
		   }
		   if(v instanceof Array){
		   		v=v.join(',');
		   		parameters.push({name:filedName,value:v,operator:'eq'});
		   }else{
		   		parameters.push({name:filedName,value:v,operator:'eq'});
		   } 
		}
		return @cn.valbetor.web.gwt.ui.core.client.data.ListData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(parameters);
	}-*/;
	
	/**
	 * 获取表单绑定的数据，返回json格式数据
	 */
	public native Data getSubmitData() /*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();	
		var value = formEl.getValue();
		var newData = new @cn.valbetor.web.gwt.ui.core.client.data.Data::new()();		
        newData.@cn.valbetor.web.gwt.ui.core.client.data.Data::setJsData(Lcom/google/gwt/core/client/JavaScriptObject;)(value);
        return newData;		
	}-*/;
	
	/**
	 * 获取所有表单数据
	 */
	public native Data getAllData()/*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		
		var value = formEl.data;
		var newData = new @cn.valbetor.web.gwt.ui.core.client.data.Data::new()();		
        newData.@cn.valbetor.web.gwt.ui.core.client.data.Data::setJsData(Lcom/google/gwt/core/client/JavaScriptObject;)(value);
        return newData;
	}-*/;
	
	/**
	 * 设置表单数据
	 */
	public native void setData(Data data)/*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		
		formEl.setValue(data.@cn.valbetor.web.gwt.ui.core.client.data.Data::getJsData()());

	  }-*/;
	
	/**
	 * 页签重新选中事件
	 */
	public native void selectTab(int index)/*-{
		var tabItems =  "";
		for(var i = 0; i<index + 1; i++){
			tabItems = "#cntCntrTypeTabs a:eq(" + i + ")";
            $wnd.jQuery(tabItems).click();
		}
	  }-*/;
	
	/**
	 * 设置表单字段可用
	 */
	public native void setEnabled(String fieldName, boolean enabled)/*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		var field = formEl.getField(fieldName);
		if(field != null){
			enabled ? field.enable() : field.disable();
		}
	  }-*/;
	
	/**
	 * 设置字段是否显示
	 */
	public native void setVisible(String fieldName, boolean visible)/*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		var field = formEl.getField(fieldName);
		if(field != null){
			visible ? field.show() : field.hide();
		}
	}-*/;
	
	/**
	 * 设置字段显示错误信息
	 */
	public native void showFieldError(String fieldName, String errorMsg)/*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		var field = formEl.getField(fieldName);
		if(field != null){
			field.errorMessages[errorMsg] = errorMsg;
			field.invalidate(true);
		}
	}-*/;
	
	/**
	 * Clears every error message on the field, not just one, then redraws its validation state; an
	 * unknown field name does nothing.
	 */
	public native void hideFieldError(String fieldName)/*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		var field = formEl.getField(fieldName);
		if(field != null){
			field.errorMessages = {};
			field.invalidate(true);
		}
	}-*/;
	
	/**
	 * 设置字段验证,设置给定字段要执行的验证规则
	 */
	public native void setFieldValidate(String fieldName, FieldValidate validator)/*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		var field = formEl.getField(fieldName);
		if(field != null){
			var newValue = validator.@cn.valbetor.web.gwt.ui.core.client.common.FieldValidate::getJsonObject()();
			field.schema.required = !!newValue.required;
			field.schema.maxLength = newValue.maxlength;
			field.schema.minLength = newValue.minlength;
			field.refreshValidationState();
		}
	}-*/;
	
	/**
	 * 表单验证: the fields are validated at once (Alpaca's refreshValidationState, which shows the
	 * messages, finishes later), so a value set since the last check counts.
	 */
	public native boolean valid()/*-{	
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		formEl.validate(true);
		formEl.refreshValidationState(true);
		return formEl.isValid(true);	
	}-*/;
	
	/**
	 * Validates every field and shows the messages of the invalid ones.
	 */
	public native void showInvalid()/*-{
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		formEl.refreshValidationState(true);
	}-*/;
	
	/**
	 * 设置字段label
	 */
	public void setFieldLabel(String fieldName, String newLabel) {
		// Plain names get the form id prefix; for example form "f1" and name "age" give
		// "f1_0_0_age".
		updateLabel(getRealFieldName(fieldName), newLabel);
	}
	
	private native void updateLabel(final String fieldName, final String label)/*-{
		var form = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		form.updateLabel(fieldName, label);
	}-*/;
	
	/**
	 * 根据编辑器类型获取对应Form中字段组件
	 * <p>根据编辑器类型获取对应Form中字段组件</p>
	 * @param fieldName 字段id
	 * @param editorType 编辑器类型
	 * @return AbsComposite字段组件
	 */
	public AbsComposite getFieldEditor(String fieldName, CallbackEidtorType editorType){
		// Returns undefined (null in Java) when the field or editor type is not found, so callers
		// must check the result.
		return getFieldEditor(getRealFieldName(fieldName), editorType.getValue());
	}
	
	/**
	 * Only "searchField" and "editorField" are recognised; any other type gives undefined.
	 */
	private native AbsComposite getFieldEditor(String fieldName, String editorType)/*-{
		var form = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		var field = form.getField(fieldName);
		if(field != null && field != undefined){
			if(editorType == "searchField"){
				return field.searchField;
			} else if(editorType == "editorField"){
				return field.editorField;
			}
		}
		return undefined;
	}-*/;
	
	/**
	 * 隐藏字段
	 * <p> 功能说明: 隐藏form中分组的字段，只留下分组名                                      </p>
	 * @param bool 是否开启分组的显示隐藏
	 */
	public native void compandingGroup(boolean bool)/*-{
		if(!bool){
			return;
		}
		var setting = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting;
		var be = setting.@cn.valbetor.web.gwt.ui.core.client.common.Setting::getJsonObject()();
		var setHead = be.groups;
		var index=new Array();//记录分组的索引
		if(setHead==undefined){//如果没有分组
			return;
		}
		var formEl = this.@cn.valbetor.web.gwt.ui.form.client.Form::getBase()();
		var cField=formEl.children;
			var fieldsets=setHead.fieldsets;
			if(fieldsets!=undefined){
				for(var i=0;i<fieldsets.length;i++){
					if(fieldsets[i].title!=undefined){
					 	index.push(i);
					}
				}
				
				for(var i=0;i<index.length;i++){
					var counterIndex=cField[index[i]].getFieldEl()[0];
					if(setHead.setVisible==false){//判断分组中字段是否需要隐藏
						//点击分组时隐藏组内字段
						counterIndex.addEventListener("click",
							function(evt){
								var target = evt.target || evt.srcElement;
								var companding=target.parentNode.getAttribute("companding");
								if(companding==null){
									return;
								}
								var str = companding.split(',');
								var tagname=target.parentNode.tagName;
								if(tagname!="FIELDSET"){
									for(var j=0;j<str.length;j++){
										if((tagname!="TEXTAREA"&&tagname!="INPUT"&&tagname!="CHECK"&&tagname!="BUTTON")){
											cField[str[j]].getFieldEl()[0].style.display="none";										
										}else{
											$wnd.jQuery("fieldset[class^='closefieldSet'][companding = '"+str[j]+"']").children("arrUl").attr("display","none");
										}
									}									
								}
							},false);
					}
				}
			}
	}-*/;
	
	/**
     * 获取拼接后的字段名称
     * @param name
     * @return
     */
    public String getRealFieldName(String name) {
    	// A null name is returned unchanged and never prefixed.
    	if(name == null){
    		return name;
    	}
    	//如果字段已带上前缀，则无需再次拼接
    	if(name.indexOf("_0_0_") == -1) {
    		// Any name already containing "_0_0_" is treated as prefixed, even when that sequence
    		// belongs to the name itself.
    		return setting.getId() + "_0_0_" + name;
    	}else {
    	    return name;
        }
    }
}
