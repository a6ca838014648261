/*
 * Writes axis-line options under fixed keys into the container inherited from BasicContainer; the
 * line style is stored as the result of its get() call, so a null style throws a
 * NullPointerException.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.axis;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsLineStyle;

/**
 * @formatter:off 坐标轴轴线相关设置。数值轴或类目轴中有效。
 * 
 * @formatter:on
 */
public class ChartsAxisLine extends BasicContainer {

    /** show:true 显示，show:false 不显示。 */
    public void setShow(Boolean show) {
        container.put("show", show);
    }

    /** X轴或者Y轴的轴线是否在另一个轴的0刻度上，只有在另一个轴为数值轴且包含0刻度时有效。 */
    public void setOnZero(Boolean onZero) {
        container.put("onZero", onZero);
    }

    /** 坐标轴线的线条样式。 */
    public void setLineStyle(ChartsLineStyle lineStyle) {
        container.put("lineStyle", lineStyle.get());
    }

}
