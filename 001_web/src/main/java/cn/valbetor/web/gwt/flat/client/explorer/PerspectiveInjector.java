/*
 * Gin injector giving the Perspective and its TopCenterDesigner, which ModuleLoad joins at
 * startup.
 */
package cn.valbetor.web.gwt.flat.client.explorer;

import cn.valbetor.web.gwt.flat.client.explorer.designer.TopCenterDesigner;

import com.google.gwt.inject.client.Ginjector;

public interface PerspectiveInjector extends Ginjector {
  
  Perspective getPerspective();
  
  TopCenterDesigner getPerspectiveDesigner();

}
