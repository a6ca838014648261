package cn.valbetor.web.gwt.ui.charts.client;

import cn.valbetor.web.gwt.ui.core.client.common.AbsComposite;
import cn.valbetor.web.gwt.ui.core.client.extend.HtmlPanel;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Chart backed by ECharts loaded through require; the panel id is the DOM id ec.init looks up.
 */
public class Charts extends AbsComposite {
	private static final long serialVersionUID = 1L;
	/**
	 * 空构造函数
	 */
	public Charts(){
		this(new ChartsSetting());
	}
	
	/**
	 * 构造函数
	 * @param jsElement javascript对象
	 */
	public Charts(JavaScriptObject jsElement) {
		super(jsElement);
	}
	
	/**
	 * 构造函数
	 * @param setting 配置内容
	 */
	public Charts(ChartsSetting setting) {
		super(setting);
	}
	
	/* (non-Javadoc)
	 * @see cn.valbetor.web.gwt.ui.core.client.common.AbsComposite#init()
	 */
	@Override
	public IsWidget init() {
		HtmlPanel panel = new HtmlPanel();
		panel.getElement().setId(setting.getId());
		return panel;
	}

	/* (non-Javadoc)
	 * @see cn.valbetor.web.gwt.ui.core.client.common.AbsComposite#create()
	 */
	@Override
	public native JavaScriptObject create()/*-{
		var charts = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::getID()();
		var require = $wnd.require,
		path = this.@cn.valbetor.web.gwt.ui.charts.client.Charts::getPath()();
		var thiz = this;
		require.config({
		    paths: {
		        'echarts': path,
		        'echarts/chart/bar' : path
		    }
		});
		require(
		    [
		        'echarts',
		        'echarts/chart/bar' // 使用柱状图就加载bar模块，按需加载
		    ],
		    function (ec) {
		        var myChart = ec.init($doc.getElementById(charts)); 
		        thiz.@cn.valbetor.web.gwt.ui.charts.client.Charts::setCharts(Lcom/google/gwt/core/client/JavaScriptObject;)(myChart);
		        myChart.on($wnd.echarts.config.EVENT.CLICK, function(evt){
		        	var serial = -1;
		        	if(evt.seriesIndex != null){
		        		serial = evt.seriesIndex;
		        	}
		        	var name = evt.name;
		        	var type = evt.type;
		        	var target = evt.target;
		        	var ce = $wnd.ChartsEvent(name, type, serial);
		        	thiz.@cn.valbetor.web.gwt.ui.charts.client.Charts::fire(Lcom/google/gwt/event/dom/client/DomEvent;)(ce);
		        }); 
		        thiz.@cn.valbetor.web.gwt.ui.charts.client.Charts::refresh()();
		    }
		);
		return null;
	}-*/;
	
	/**
	 * Pushes the whole setting JSON to the chart through setOption; it does nothing while the
	 * chart is still loading.
	 */
	@Override
	public native void refresh()/*-{
		var charts = this.@cn.valbetor.web.gwt.ui.charts.client.Charts::getCharts()();
		if(charts!=null){
			var param = this.@cn.valbetor.web.gwt.ui.core.client.common.AbsComposite::setting.@cn.valbetor.web.gwt.ui.core.client.common.IJson::getJsonObject()();
			charts.setOption(param);
		}
	}-*/;
	
	/**
	 * These three methods do nothing until the chart exists.
	 */
	public native void restore()/*-{
		var chart = this.@cn.valbetor.web.gwt.ui.charts.client.Charts::getCharts()()
		if(chart!=null)
		chart.restore();
	}-*/;
	
	public native void clear()/*-{
		var chart = this.@cn.valbetor.web.gwt.ui.charts.client.Charts::getCharts()()
		if(chart!=null)
			chart.clear();
	}-*/;
	
	public native void dispose()/*-{
		var chart = this.@cn.valbetor.web.gwt.ui.charts.client.Charts::getCharts()();
		if(chart!=null)
			chart.dispose();
	}-*/;
}
