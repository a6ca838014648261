/*
 * Holds map-series options: flags and numbers are unboxed into fixed keys, and location, scale
 * limit, name map, geo coordinates and heatmap settings are embedded through their get() results.
 * Roaming and the scale limit are written separately. Nothing here requires setRoam(true) before
 * setChartsScaleLimit, even though the comment on the scale limit says roaming must be enabled. A
 * null argument to any setter here throws NullPointerException, except in setMapType and
 * setMapValueCalculation, which store the string as given.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings.series;

import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsGeoCoord;
import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsMapLocation;
import cn.valbetor.web.gwt.ui.charts.client.settings.ChartsNameMap;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.SelectedMode;

/**
 * 地图系列设置
 */
public class ChartsSeriesMap extends BasicContainer {

	/**
	 * 选择模式，可选single，multiple
	 * 
	 * @param selectedMode
	 */
	public void setSelectedMode(Boolean selectedMode) {
		// Both selectedMode overloads share one key, so the stored value is a boolean here and the
		// SelectedMode constant's name in the other; whichever runs last determines what the key
		// holds.
		this.container.put("selectedMode", selectedMode.booleanValue());
	}

	/**
	 * 选择模式，可选single，multiple
	 * 
	 * @param selectedMode
	 */
	public void setSelectedMode(SelectedMode selectedMode) {
		this.container.put("selectedMode", selectedMode.name());
	}

	/**
	 * 地图类型
	 * 
	 * @param mapType
	 */
	public void setMapType(String mapType) {
		this.container.put("mapType", mapType);
	}

	/**
	 * 是否开启鼠标hover效果
	 * 
	 * @param hoverable
	 */
	public void setHoverable(Boolean hoverable) {
		this.container.put("hoverable", hoverable.booleanValue());
	}

	/**
	 * 是否启用值域漫游（hover联动），可以手动关闭，提升性能
	 * 
	 * @param dataRangeHoverLink
	 */
	public void setDataRangeHoverLink(Boolean dataRangeHoverLink) {
		this.container.put("dataRangeHoverLink", dataRangeHoverLink.booleanValue());
	}

	/**
	 * 地图位置设置
	 * 
	 * @param chartsMapLocation
	 */
	public void setChartsMapLocation(ChartsMapLocation chartsMapLocation) {
		// Each nested settings object is embedded through its get() result under a key named after
		// the parameter, which the same pattern repeats below for the scale limit, name map and
		// geo coordinates.
		this.container.put("chartsMapLocation", chartsMapLocation.get());
	}

	/**
	 * 数值合并方式，如'sum'，'average'，'max'，'min'
	 * 
	 * @param mapValueCalculation
	 */
	public void setMapValueCalculation(String mapValueCalculation) {
		this.container.put("mapValueCalculation", mapValueCalculation);
	}

	/**
	 * 地图数值计算结果小数精度
	 * 
	 * @param mapValuePrecision
	 */
	public void setMapValuePrecision(Integer mapValuePrecision) {
		this.container.put("mapValuePrecision", mapValuePrecision.intValue());
	}

	/**
	 * 是否显示图例标志
	 * 
	 * @param showLegendSymbol
	 */
	public void setShowLegendSymbol(Boolean showLegendSymbol) {
		this.container.put("showLegendSymbol", showLegendSymbol.booleanValue());
	}

	/**
	 * 是否开启缩放及漫游模式，为true时，开启地图的缩放和平移
	 * 
	 * @param roam
	 */
	public void setRoam(Boolean roam) {
		this.container.put("roam", roam.booleanValue());
	}

	/**
	 * 缩放限制(地图漫游需要开启)
	 * 
	 * @param chartsScaleLimit
	 */
	public void setChartsScaleLimit(ChartsScaleLimit chartsScaleLimit) {
		this.container.put("chartsScaleLimit", chartsScaleLimit.get());
	}

	/**
	 * 自定义数据别名
	 * 
	 * @param chartsNameMap
	 */
	public void setChartsNameMap(ChartsNameMap chartsNameMap) {
		this.container.put("chartsNameMap", chartsNameMap.get());
	}

	/**
	 * 地图文本不跟随缩放
	 * <p>
	 * 此变量可以设置始终以多少像素的大小显示文本
	 * 
	 * @param textFixed
	 */
	public void setTextFixed(Integer textFixed) {
		this.container.put("textFixed", textFixed.intValue());
	}

	/**
	 * 自定义地理坐标
	 * 
	 * @param chartsGeoCoord
	 */
	public void setChartsGeoCoord(ChartsGeoCoord chartsGeoCoord) {
		this.container.put("chartsGeoCoord", chartsGeoCoord.get());
	}

	/**
	 * 热力图
	 * 
	 * @param chartsSeriesThermodynamic
	 */
	public void setHeatmap(ChartsSeriesThermodynamic chartsSeriesThermodynamic) {
		// Heatmap settings come from a ChartsSeriesThermodynamic built by the caller. Its get()
		// result is stored under "chartsSeriesThermodynamic".
		this.container.put("chartsSeriesThermodynamic", chartsSeriesThermodynamic.get());
	}

}
