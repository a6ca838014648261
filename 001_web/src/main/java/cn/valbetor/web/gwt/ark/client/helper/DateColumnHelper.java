/*
 * Configures a date or time column. The constructor centers it, sets DATE column and field types,
 * and installs a renderer with the default pattern. format installs a renderer that reads each
 * cell as epoch milliseconds in text and formats it in JavaScript. showTime, startDate and endDate
 * add entries to one shared options map and push it again as the field options. asSpinner replaces
 * those options with spinner settings, and a later date call pushes the date map back.
 */
package cn.valbetor.web.gwt.ark.client.helper;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.core.client.enums.Alignment;
import cn.valbetor.web.gwt.ui.core.client.enums.ColumnType;
import cn.valbetor.web.gwt.ui.core.client.enums.FieldType;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;
import cn.valbetor.web.gwt.ui.grid.client.listener.IColumnRenderFunctionListener;
import cn.valbetor.web.gwt.ui.spinner.client.SpinnerSetting;

import java.util.Date;

/**
 * <h4>Description</h4> <h6>Function List</h6>
 * <p>
 * 	日期类型和时间类型.
 * </p>
 */
public class DateColumnHelper extends ColumnHelper<Date, DateColumnHelper> {
	private boolean showDate;
	private boolean showTime;
	private Date startDate;
	private Date endDate;
	private MapData options = new MapData();
	private String format = "yyyy-MM-dd HH:mm:ss";
	/**
	 * HelpField for the Data type
	 * 
	 * @param name
	 * @param title
	 * @param showDate
	 * @param showTime
	 */
	public DateColumnHelper(String name, String title, boolean showDate, boolean showTime) {
		super(name, title, null);
		// At least one of date or time must be shown; this check runs only when assertions are
		// enabled.
		assert showDate || showTime;
		this.showDate = showDate;
		this.showTime = showTime;
		// Records showTime in the options map, which becomes the field options.
		this.showTime(this.showTime);
		this.setAlign(Alignment.CENTER);
		this.setColType(ColumnType.DATE);
		this.setFieldType(FieldType.DATE);
		// Installs the renderer and the grid format with the default pattern.
		format(format);
	}

	public DateColumnHelper asSpinner(int step, int interval) {
		SpinnerSetting setting = new SpinnerSetting();
		// A time spinner that moves by the given step and interval.
		setting.step(step).interval(interval).type("time");
		this.setFieldType(FieldType.SPINNER);
		this.setOptions(setting.getJsonObject());
		return this;
	}

	public DateColumnHelper showDate(boolean showDate) {
		this.setColType(ColumnType.DATE);
		this.setFieldType(FieldType.DATE);
		this.showDate = showDate;
		return this;
	}

	public DateColumnHelper showTime(boolean showTime) {
		this.setColType(ColumnType.DATE);
		this.setFieldType(FieldType.DATE);
		this.showTime = showTime;
		options.put("showTime", this.showTime);
		this.setOptions(options.getJsData());
		return this;
	}

	public DateColumnHelper format(String format) {
		this.format=format;
		super.columnRender(new IColumnRenderFunctionListener() {
			@Override
			public String render(MapData rowdata, int rowindex, String value, EventObjectHandler column) {
				// The pattern is read when each cell renders, so a later displayFormat takes
				// effect without reinstalling the renderer.
				return longToFormatDate(value, getFormat());
			}
		});
		this.setGridFormat(format);
		return this;
	}
	
	/**
	 * Changes only the pattern the renderer uses; the grid format keeps the last pattern passed to
	 * format.
	 */
	public DateColumnHelper displayFormat(String format) {
		this.setColType(ColumnType.STRING);
		this.setFieldType(FieldType.TEXT);
		this.format=format;
		return this;
	}

	public DateColumnHelper startDate(Date startDate) {
		this.setColType(ColumnType.DATE);
		this.setFieldType(FieldType.DATE);
		this.startDate = startDate;
		// Goes into the same map as showTime, so the two settings add up.
		options.put("startDate", startDate);
		this.setOptions(options.getJsData());
		return this;
	}

	public DateColumnHelper endDate(Date endDate) {
		this.setColType(ColumnType.DATE);
		this.setFieldType(FieldType.DATE);
		this.endDate = endDate;
		options.put("endDate", endDate);
		this.setOptions(options.getJsData());
		return this;
	}
	
	/**
	 * The cell value must be a millisecond timestamp in text form. For example, "0" is read as the
	 * epoch; an empty cell stays empty. $format is not a standard Date method, so the page must supply
	 * it.
	 */
	private static native String longToFormatDate(String timestamp,final String pattern)/*-{
		return (timestamp == null || timestamp === "") ? "" : new $wnd.Date(Number(timestamp)).$format(pattern);
	}-*/;
	
	private String getFormat(){
		return format;
	}
}
