package cn.valbetor.web.gwt.ui.event.client;

/**
 * 组件值 change 事件监听
 * <p>在组件值改变的时候触发</p>
 */
public interface IValueChangeEventListener {
	
		/**
		 * Receives the new component value as a string.
		 */
		public void onChangeValue(String value);
}
