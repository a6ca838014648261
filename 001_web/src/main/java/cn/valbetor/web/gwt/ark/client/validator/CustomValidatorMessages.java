/*
 * GWT Messages interface, shared through INSTANCE, formatting a message that takes two date
 * strings.
 */
package cn.valbetor.web.gwt.ark.client.validator;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;

public interface CustomValidatorMessages extends Messages{
    public static final CustomValidatorMessages INSTANCE = GWT.create(CustomValidatorMessages.class);

    public String date2SmallerThanDate1(String date1,String date2);

}
