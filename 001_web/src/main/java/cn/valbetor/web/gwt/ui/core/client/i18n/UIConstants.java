/*
 * GWT Constants interface giving localized UI strings; UIUtil uses param, describe, type and
 * defult as the headers of its property table.
 */
package cn.valbetor.web.gwt.ui.core.client.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * 国际化语言
 * 
 */
public interface UIConstants extends Constants
{
    String add();
    
    String emptyText();
    
    String message();
    
    String groupColumnDisplay();
    
    String title();
    
    String ensureConstans();
    
    String ensureMessage();
	
    String param();
    
    String describe();
    
    String type();
    
    String defult();
}
