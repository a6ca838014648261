package cn.valbetor.web.gwt.ui.grid.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

import com.google.gwt.core.client.JavaScriptObject;

//增加编辑前、完成编辑、编辑相关的事件方法的参数entity
public class GridEditParamEntity {
	private MapData record;
	private String value;
	private MapData column;
	private int rowindex;
	private String columnName;

	/**
	 * 构造函数，实例化事件参数
	 * 
	 * @param editParam
	 */
	public GridEditParamEntity(JavaScriptObject editParam) {
		// The fields are filled straight from the JavaScript edit-event object, so no field is
		// validated or converted here.
		setParam(this, editParam);
	}

	/**
	 * JSNI native method: each field is copied by name from the JS object, and a property missing
	 * on it leaves that field unset rather than failing.
	 */
	private native void setParam(GridEditParamEntity entity, JavaScriptObject editParam)/*-{
		entity.@cn.valbetor.web.gwt.ui.grid.client.listener.GridEditParamEntity::record = editParam.record;
		entity.@cn.valbetor.web.gwt.ui.grid.client.listener.GridEditParamEntity::value = editParam.value;
		entity.@cn.valbetor.web.gwt.ui.grid.client.listener.GridEditParamEntity::column = editParam.column;
		entity.@cn.valbetor.web.gwt.ui.grid.client.listener.GridEditParamEntity::rowindex = editParam.rowindex;
		entity.@cn.valbetor.web.gwt.ui.grid.client.listener.GridEditParamEntity::columnName = editParam. columnName;
	}-*/;

	/**
	 * @return record
	 */
	public MapData getRecord() {
		return record;
	}

	/**
	 * @param record
	 *            要设置的 record
	 */
	public void setRecord(MapData record) {
		this.record = record;
	}

	/**
	 * @return value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value
	 *            要设置的 value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return column
	 */
	public MapData getColumn() {
		return column;
	}

	/**
	 * @param column
	 *            要设置的 column
	 */
	public void setColumn(MapData column) {
		this.column = column;
	}

	/**
	 * @return rowindex
	 */
	public int getRowindex() {
		return rowindex;
	}

	/**
	 * @param rowindex
	 *            要设置的 rowindex
	 */
	public void setRowindex(int rowindex) {
		this.rowindex = rowindex;
	}

	/**
	 * @return columnName
	 */
	public String getColumnName() {
		return columnName;
	}

	/**
	 * @param columnName
	 *            要设置的 columnName
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

}
