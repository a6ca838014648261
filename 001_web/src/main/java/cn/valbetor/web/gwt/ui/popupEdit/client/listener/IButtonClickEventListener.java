/*
 * Callback interface whose one method returns a boolean when triggered.
 */
package cn.valbetor.web.gwt.ui.popupEdit.client.listener;

public interface IButtonClickEventListener {

    /**
     * TODO 使用ButtonEdit提供的方法发生时触发此事件
     */
    boolean onButtonClick();
}
