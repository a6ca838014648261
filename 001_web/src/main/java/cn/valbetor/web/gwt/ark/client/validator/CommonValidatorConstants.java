/*
 * GWT Constants interface supplying localized postcode and phone validation texts.
 */
package cn.valbetor.web.gwt.ark.client.validator;

import com.google.gwt.i18n.client.Constants;

public interface CommonValidatorConstants extends Constants{
	String validatePostcode();
	
	String validatePhone();
}
