/*
 * GWT Constants interface whose methods each return a localized string, looked up from properties
 * by the method's name.
 */
package cn.valbetor.web.gwt.code.client.i18n;

import com.google.gwt.i18n.client.Constants;

public interface CodeConstants extends Constants {
	
	String menu();
	String confirmButton();
	String cancelButton();

	String message();	
	String addTitle();
	String editTitle();
	String name();
	String warn();
	String alert();
	
	String code();
	String codeIndex();
	String lastModifyPerson();
	String lastModifyTime();
	String status();
	String org();
	
}
