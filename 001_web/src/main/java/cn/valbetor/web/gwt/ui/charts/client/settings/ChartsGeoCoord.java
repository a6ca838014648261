/*
 * Stores a map point's longitude, latitude and direction as entries in the inherited container,
 * with each setter writing one key.
 */
package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;

import com.google.gwt.query.client.css.DirectionProperty;

public class ChartsGeoCoord extends BasicContainer {
	/**
	 * @description 经度，数字
	 * @param longitude
	 */
	public void setLongitude(Double longitude) {
		container.put("longitude", longitude);
	}

	/**
	 * @description 纬度，数字
	 * @param latitude
	 */
	public void setLatitude(Double latitude) {
		container.put("latitude", latitude);
	}
	
	/**
	 * @description 坐标的方向
	 * @param direction
	 */
	public void setDirection(DirectionProperty.Direction direction){
		// Stores the enum constant's name string, not the enum itself; a null direction throws a
		// NullPointerException here.
		container.put("direction", direction.name());
	}
}
