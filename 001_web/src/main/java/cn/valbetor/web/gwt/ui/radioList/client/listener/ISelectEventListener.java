package cn.valbetor.web.gwt.ui.radioList.client.listener;

/**
 * Fired from the RadioGroup change listener with the current value.
 */
public interface ISelectEventListener {

    /**
     * 按钮选中时发生此事件
     *
     * @param value 当前按钮的值
     */
    void onSelect(String value);
}
