/*
 * Declares the GWT Messages interface whose INSTANCE, made by GWT.create, yields localized
 * validator text: comparison failures for a named field, decimal range, precision and format
 * errors, and a too-long check.
 */
package cn.valbetor.web.gwt.ark.client.i18n;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;

import java.math.BigDecimal;

public interface ValidatorMessages extends Messages{
	
	ValidatorMessages INSTANCE = GWT.create(ValidatorMessages.class);
	
	String compareLT(String name);
	
	String compareLE(String name);

	String compareEQ(String name);
	
	String compareNE(String name);
	
	String compareGE(String name);

	String compareGT(String name);
	
	String BDMin(BigDecimal min);
	String BDMax(BigDecimal max);
	String BDPrecision(int len);
	String BDInvalid();
	
	String BCTooLong(int min,int len,String type);
}
