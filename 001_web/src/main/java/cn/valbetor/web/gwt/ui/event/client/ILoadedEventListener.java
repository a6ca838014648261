/*
 * A single void onLoaded method with exactly the same signature as ILoadEventListener's.
 */
package cn.valbetor.web.gwt.ui.event.client;

/**
 * html嵌套标签上load方法事件监听
 * <p>在html嵌套标签调用load方法时触发此事件</p>
 * 
 */
public interface ILoadedEventListener {
	public void onLoaded();
}
