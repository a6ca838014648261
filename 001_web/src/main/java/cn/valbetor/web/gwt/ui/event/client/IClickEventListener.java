/*
 * One no-argument void onClick notification; the implementer gets no event data.
 */
package cn.valbetor.web.gwt.ui.event.client;

/**
 * 输入框的点击事件监听
 * <p>点击事件监听。</p>
 */
public interface IClickEventListener {
	
		public void onClick();
}
