package cn.valbetor.web.gwt.flat.client.perspective;

/**
 * 修改密码
 */
public interface IChangePasswdWidget {
	/**
	 * 显示此dialog
	 */
	void show();
}
