/*
 * Builds a grid column whose cells hold empty placeholder divs for buttons. asButtonItem installs
 * a renderer that asks the handler for each row's ButtonSetting list, gives every setting a
 * generated id, and emits one floated div per id. It records each list by row index, so getButtons
 * can later supply the settings to mount into those divs. It also turns off sorting and the column
 * editor.
 */
package cn.valbetor.web.gwt.ark.client.helper;

import cn.valbetor.web.gwt.ui.button.client.ButtonSetting;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.gwt.ui.event.client.EventObjectHandler;
import cn.valbetor.web.gwt.ui.grid.client.listener.IColumnRenderFunctionListener;

import com.google.gwt.user.client.DOM;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * <h4>Description</h4> <h6>Function List</h6>
 * <p>
 * 	按钮类型列.点击能够触发相关的按钮功能.
 * </p>
 */
public class ButtonColumnHelper extends ColumnHelper<String, ButtonColumnHelper> {

	private ButtonClickHandler btnClick;
	private LinkedHashMap<Integer, List<ButtonSetting>> buttons;

	/**
	 * HelpField for the Button type
	 * 
	 * @param name
	 * @param display
	 */
	public ButtonColumnHelper(String name, String display) {
		super(name, display, null);
	}

	/**
	 * @param click
	 * @return
	 */
	public ButtonColumnHelper asButtonItem(ButtonClickHandler click) {
		this.btnClick = click;
		this.buttons = new LinkedHashMap<Integer, List<ButtonSetting>>();
		this.columnRender(new IColumnRenderFunctionListener() {
			@Override
			public String render(MapData rowdata, int rowindex, String value, EventObjectHandler column) {
				String buttonId = DOM.createUniqueId().replace("-", "_");
				List<ButtonSetting> buttonList = btnClick.buttons(rowdata);
				String htmlString = "<div align=\"center\">";
				for (int i = 0; i < buttonList.size(); i++) {
					// The suffix is added cumulatively, so each id extends the previous one. With
					// base b and row 3, the ids become b_3_0 and then b_3_0_3_1.
					buttonId += "_" + rowindex + "_" + i;
					buttonList.get(i).setId(buttonId);
					htmlString += ("<div style=\"float: left;\" id=" + buttonId + "></div>");
				}
				// Rendering the same row index again replaces its earlier list.
				buttons.put(rowindex, buttonList);
				return htmlString + "</div>";
			}
		});
		super.setSort(false);
		super.setColunmEditor(null);
		return this;
	}

	/**
	 * Null until asButtonItem has been called.
	 */
	public LinkedHashMap<Integer,List<ButtonSetting>> getButtons(){
		return this.buttons;
	}

	public static interface ButtonClickHandler {
		List<ButtonSetting> buttons(MapData rowdata);
	}
}
