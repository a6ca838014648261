/*
 * GWT module entry point whose onModuleLoad does nothing at startup.
 */
package cn.valbetor.web.gwt.code.client;

import com.google.gwt.core.client.EntryPoint;

public class ModuleLoad implements EntryPoint {

	@Override
	public void onModuleLoad() {
	}
}
