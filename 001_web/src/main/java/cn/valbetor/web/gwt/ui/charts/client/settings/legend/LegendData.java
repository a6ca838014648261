package cn.valbetor.web.gwt.ui.charts.client.settings.legend;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsTextStyle;

/**
 * One legend entry whose get() output is added to the list built by
 * ChartsLegend.setData(LegendData...).
 */
public class LegendData extends BasicContainer {

	/**
	 * 数组中字符串，单个数据项图例名称
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.container.put("name", name);
	}

	/**
	 * 图例的文字样式，文档详见ChartsTextStyle
	 * 
	 * @param textStyle
	 */
	public void setTextStyle(ChartsTextStyle textStyle) {
		// The style's contents are taken when this runs, so set up the style before passing it in.
		this.container.put("textStyle", textStyle.get());
	}

	/**
	 * 图例标志采用的图形
	 * ('circle' , 'rectangle' , 'triangle' , 'diamond' ,'emptyCircle' ,
	 * 'emptyRectangle' , 'emptyTriangle' , 'emptyDiamond')
	 * 也可以通过'image://url'设置为图片，其中URL为图片的链接
	 * 或dataURI，此外，可以通过'path://'将图标设置为任意的矢量路径
	 * 
	 * @param icon
	 */
	public void setIcon(String icon) {
		this.container.put("icon", icon);
	}
}
