package cn.valbetor.web.gwt.ui.charts.client.settings.style;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

/**
 * Style of a chart's timeline checkpoint, read through get().
 */
public class ChartsCheckpointStyle extends BasicContainer {
}
