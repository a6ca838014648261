/*
 * Declares onLoaded with the same void signature as ILoadedEventListener.
 */
package cn.valbetor.web.gwt.ui.event.client;

/**
 * html嵌套标签上load方法事件监听
 * <p>在html嵌套标签调用load方法时触发此事件</p>
 * 
 */
public interface ILoadEventListener {
	public void onLoaded();
}
