package cn.valbetor.web.gwt.ui.form.client.validate;

import cn.valbetor.web.gwt.ui.core.client.data.MapData;

/**
 * 自定义校验接口
 *
 */
public interface IValidate {
	
	/**
	 * 验证是否成功
	 * 
	 * @param value
	 * @return true 表示成功，反之表示失败
	 */
	public boolean validate(MapData value);

}
