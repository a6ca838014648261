/*
 * GWT Constants interface returning localized strings, each keyed by its method name.
 */
package cn.valbetor.web.gwt.code.client.i18n;

import com.google.gwt.i18n.client.Constants;

public interface CodeTypeConstants extends Constants {
	/*字段常量*/
	String typeName();

	String message();
   /* 警告：*/
	String warn();
}
