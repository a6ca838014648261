/*
 * Names one resource inside a page; getPath joins the page's runtime class name with the name into
 * the key that Authorization checks.
 */
package cn.valbetor.web.gwt.core.client.authority;

import cn.valbetor.web.gwt.core.client.res.IPage;

public class ResourceUnit {
	protected IPage page;
	protected String name;
	
	public ResourceUnit(IPage page, String name){
		this.page = page;
		this.name = name;
	}
	
	public IPage getPage() {
		return page;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * For a page of class a.B and the name save, this returns a.B[save].
	 */
	public String getPath(){
		return page.getClass().getName() + "[" + name + "]";
	}
}
