/*
 * Holds an accordion section's title, set by the constructor or the chained title(). AccordionItem
 * reads it through getTitle, and the JSON object reported is null.
 */
package cn.valbetor.web.gwt.ui.accordion.client;

import cn.valbetor.web.gwt.ui.core.client.common.Setting;

public class AccordionItemSetting extends Setting{
	private String title;
	
	public AccordionItemSetting(String title){
		this.title = title;
	}
	public AccordionItemSetting title(String title){
		this.title = title;
		return this;
	}
	public String getTitle(){
		return title;
	}
	@Override
	public Object getJsonObject() {
		return null;
	}

}
