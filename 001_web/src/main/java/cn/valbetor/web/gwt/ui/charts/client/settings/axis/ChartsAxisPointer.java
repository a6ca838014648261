/*
 * Writes axis-pointer options under fixed keys into the container inherited from BasicContainer,
 * storing the type as its enum constant name and each style object as the result of its get()
 * call. The line and cross styles both take a line-style object, and the shadow style takes an
 * area-style object.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.axis;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.AxisPointerType;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsAreaStyle;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsLineStyle;

/**
 * @formatter:off 坐标轴指示器配置项。
 * 
 * @formatter:on
 */
public class ChartsAxisPointer extends BasicContainer {

    /** 指示器类型。可选：
	 line 直线指示器
	 shadow 阴影指示器
	 cross 十字准星指示器。其实是种简写，表示启用两个正交的轴的 axisPointer。
     */
    public void setType(AxisPointerType type) {
        container.put("type", type.name());
    }

    /** 直线指示器样式设置。 */
    public void setLineStyle(ChartsLineStyle lineStyle) {
        container.put("lineStyle", lineStyle.get());
    }
    
    /** 十字准星指示器样式设置。 */
    public void setCrossStyle(ChartsLineStyle crossStyle) {
        container.put("crossStyle", crossStyle.get());
    }
    
    /** 阴影指示器样式设置。 */
    public void setShadowStyle(ChartsAreaStyle shadowStyle) {
        container.put("shadowStyle", shadowStyle.get());
    }

}
