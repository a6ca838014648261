package cn.valbetor.web.gwt.ui.listbox.client.listener;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * ListBox行渲染接口
 */
public interface ILboxRenderEventListener {
    /**
     * @param data 行数据
     * @return html串
     */
    String render(MapData data);
}
