/*
 * Base composite for the wrappers, giving each a settings object and its underlying UI widget.
 */
package cn.valbetor.web.gwt.ark.client.ui;

import cn.valbetor.web.gwt.ui.core.client.common.IJson;

import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

public abstract class Kylin extends Composite {

	public abstract IJson getSetting();

	public abstract Widget getUi();
}
