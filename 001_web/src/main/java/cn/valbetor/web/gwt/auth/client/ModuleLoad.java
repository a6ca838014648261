/*
 * GWT entry point whose onModuleLoad does nothing at load.
 */
package cn.valbetor.web.gwt.auth.client;

import com.google.gwt.core.client.EntryPoint;

public class ModuleLoad implements EntryPoint {
    public void onModuleLoad() {
    }
}
