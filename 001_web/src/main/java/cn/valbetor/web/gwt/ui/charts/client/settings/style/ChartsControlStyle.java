package cn.valbetor.web.gwt.ui.charts.client.settings.style;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * Style of a chart's timeline control, read through get().
 */
public class ChartsControlStyle extends BasicContainer {
}
