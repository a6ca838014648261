package cn.valbetor.web.gwt.ui.charts.client.settings.style;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * Style of a chart's item, read through get().
 */
public class ChartsItemStyle extends BasicContainer {
}
