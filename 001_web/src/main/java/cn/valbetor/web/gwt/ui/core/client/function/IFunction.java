/*
 * A callback with a no-argument function(). Its returnValue and args fields are single instances
 * that every implementation shares.
 */
package cn.valbetor.web.gwt.ui.core.client.function;

import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;

public interface IFunction
{
    public final static String NAME = "value";
    public final static MapData returnValue = new MapData();
    public final static Data args = new Data();

    public void function();
}
