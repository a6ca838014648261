/*
 * Localized filter-operator titles resolved through GWT Messages. For each method, @Key names the
 * properties entry to read, and @DefaultMessage supplies the English text used when a locale has
 * no such entry.
 */
package cn.valbetor.web.gwt.flat.client.i18n;

import com.google.gwt.i18n.client.Messages;

/**
 * SmartGwt提示的扩展国际化
 */
public interface SmartGwtMessagesExt extends Messages{

	@DefaultMessage("between (inclusive)")
    @Key("operators_iBetweenInclusiveTitle_ext")
    public String operators_iBetweenInclusiveTitle_ext();
    
	@DefaultMessage("matches other field (case insensitive)")
    @Key("operators_iEqualsFieldTitle_ext")
    public String operators_iEqualsFieldTitle_ext();
    
    @DefaultMessage("differs from field (case insensitive)")
    @Key("operators_iNotEqualFieldTitle_ext")
    public String operators_iNotEqualFieldTitle_ext();
    
    @DefaultMessage("does not contain (match case) another field value")
    @Key("operators_not_contains_field")
    public String operators_not_contains_field();
    
    @DefaultMessage("not matches expression(exact case)")
    @Key("operators_iregexpTitle")
    public String operators_iregexpTitle();
}
