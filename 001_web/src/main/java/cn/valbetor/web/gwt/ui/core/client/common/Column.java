package cn.valbetor.web.gwt.ui.core.client.common;

import cn.valbetor.web.gwt.ui.core.client.enums.Alignment;
import cn.valbetor.web.gwt.ui.core.client.enums.ColumnType;
import cn.valbetor.web.gwt.ui.core.client.enums.TotalType;
import cn.valbetor.web.gwt.ui.grid.client.listener.IColHeaderRenderEventListener;
import cn.valbetor.web.gwt.ui.grid.client.listener.IColumnRenderFunctionListener;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.DOM;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid column description, built by chained setters and turned into a script object by
 * getJsonObject().
 */
public class Column  {

    private String id = null;

    private String name = null;

    private String totalSummary = null;

    private List<Column> columns = new ArrayList<Column>();

    private boolean isAllowHide = true;

    private boolean isSort = false;

    private boolean frozen = false;

    private String type = "text";

    private Integer width = null;

    private String widthString = null;

    private Integer minWidth = null;

    private String format = "yyyy-MM-dd";

    private String align = "left";

    private boolean hide = false;

    private Editor editor = null;

    private IColumnRenderFunctionListener render = null;

    private String display = null;
    
    private IColHeaderRenderEventListener headerRender;
    
    private String textField = null;
    
    private String header;

    /**
     * The default id is unique per page with '-' replaced by '_'; id(String) can overwrite it.
     */
    public Column() {
        id = DOM.createUniqueId().replace("-", "_");
    }

    public Column(String display) {
        id = DOM.createUniqueId().replace("-", "_");
        this.display = display;
    }

    /**
     * The column's options, also under the grid's names: field, text, size (the width in px, else
     * the width text, else an equal share), hidden, sortable and style; render as a function
     * handing the listener the row, its index and the cell value as text. columns is a Java List
     * and editor and headerRender are Java objects, not converted script values.
     */
    public native JavaScriptObject getJsonObject()
	/*-{
		var name = this.@cn.valbetor.web.gwt.ui.core.client.common.Column::name;
		var width = this.@cn.valbetor.web.gwt.ui.core.client.common.Column::width;
		var render = this.@cn.valbetor.web.gwt.ui.core.client.common.Column::render;
		var json = {
			field : name,
			text : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::display,
			size : width != null ? width.@java.lang.Integer::intValue()() + "px" : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::widthString || "100%",
			hidden : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::hide,
			sortable : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::isSort,
			style : "text-align:" + this.@cn.valbetor.web.gwt.ui.core.client.common.Column::align,
			id : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::id,
			name : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::name,
			totalSummary : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::totalSummary,
			columns : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::columns,
			isAllowHide : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::isAllowHide,
			isSort : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::isSort,
			frozen : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::frozen,
			type : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::type,
			width : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::width,
		    widthString : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::widthString,
			minWidth : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::minWidth,
			format : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::format,
			align : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::align,
			hide : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::hide,
			editor : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::editor,
			display : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::display,
			render : render == null ? null : function(record, index, column) {
				var value = record[name];
				return render.@cn.valbetor.web.gwt.ui.grid.client.listener.IColumnRenderFunctionListener::render(Lcn/valbetor/web/gwt/ui/core/client/data/MapData;ILjava/lang/String;Lcn/valbetor/web/gwt/ui/event/client/EventObjectHandler;)(
						@cn.valbetor.web.gwt.ui.core.client.data.MapData::new(Lcom/google/gwt/core/client/JavaScriptObject;)(record), index, value == null ? null : "" + value,
						@cn.valbetor.web.gwt.ui.event.client.EventObjectHandler::new(Lcom/google/gwt/core/client/JavaScriptObject;)(this.columns[column]));
			},
			textField : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::textField,
			header : this.@cn.valbetor.web.gwt.ui.core.client.common.Column::header,
			headerRender:this.@cn.valbetor.web.gwt.ui.core.client.common.Column::headerRender
		}
		return json;
	}-*/;

    public Column id(String id) {
        this.id = id;
        return this;
    }

    public Column name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Joins the values with commas in the order given, so two totals give "a,b". Null or empty
     * input keeps the old value. A null element would throw.
     */
    public Column totalSummary(TotalType... totals) {
        if(totals != null && totals.length > 0) {
            String totalStr = "";
            boolean flag = false;
            for(TotalType total : totals) {
                if(flag) {
                    totalStr += ",";
                }
                totalStr += total.getValue();
                flag = true;
            }
            this.totalSummary = totalStr;
        }
        return this;
    }

    public Column columns(List<Column> columns) {
        this.columns = columns;
        return this;
    }

    public Column isAllowHide(boolean isAllowHide) {
        this.isAllowHide = isAllowHide;
        return this;
    }

    public Column isSort(boolean isSort) {
        this.isSort = isSort;
        return this;
    }
    
    public Column frozen(boolean frozen) {
        this.frozen = frozen;
        return this;
    }

    /**
     * A null type throws; the stored value is type.getValue().
     */
    public Column type(ColumnType type) {
        this.type = type.getValue();
        return this;
    }

    /**
     * The Integer and String widths are kept in separate fields and both are sent; neither clears
     * the other.
     */
    public Column width(Integer width) {
        this.width = width;
        return this;
    }

    public Column width(String width) {
        this.widthString = width;
        return this;
    }

    public Column minWidth(Integer minWidth) {
        this.minWidth = minWidth;
        return this;
    }

    public Column format(String format) {
        this.format = format;
        return this;
    }

    /**
     * A null alignment throws here, as type() does.
     */
    public Column align(Alignment align) {
        this.align = align.getValue();
        return this;
    }

    public Column hide(boolean hide) {
        this.hide = hide;
        return this;
    }

    public Column editor(Editor editor) {
        this.editor = editor;
        return this;
    }

    public Column render(IColumnRenderFunctionListener render) {
        this.render = render;
        return this;
    }

    public Column display(String display) {
        this.display = display;
        return this;
    }
    
    public Column headerRender(IColHeaderRenderEventListener headerRender) {
    	this.headerRender = headerRender;
    	return this;
    }
    
    public Column textField(String textField) {
        this.textField = textField;
        return this;
    }
    
    public Column header(String header) {
        this.header = header;
        return this;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
