package cn.valbetor.web.gwt.ui.charts.client.settings.style;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * Style of a chart's area, read through get().
 */
public class ChartsAreaStyle extends BasicContainer {
}
