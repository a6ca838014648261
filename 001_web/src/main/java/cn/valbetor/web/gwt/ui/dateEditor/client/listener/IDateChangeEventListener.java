/*
 * Callback that DateEditorSetting's wrapper calls with the widget's new date string.
 */
package cn.valbetor.web.gwt.ui.dateEditor.client.listener;

public interface IDateChangeEventListener {

	public void onChangeDate(String date);

}
