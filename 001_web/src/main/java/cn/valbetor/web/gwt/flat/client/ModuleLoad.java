/*
 * Client entry point that sets up the application layout when the module loads. It gets the
 * perspective and its top-center designer from a Gin injector and registers the perspective with
 * Flat. It fills the top and center slots with parts and supplies a factory for the menu
 * accordion.
 */
package cn.valbetor.web.gwt.flat.client;

import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.explorer.IDesigner;
import cn.valbetor.web.gwt.core.client.explorer.ITypeReference;
import cn.valbetor.web.gwt.flat.client.explorer.PerspectiveInjector;
import cn.valbetor.web.gwt.flat.client.explorer.part.MainPart;
import cn.valbetor.web.gwt.flat.client.explorer.part.Top1Part;
import cn.valbetor.web.gwt.ui.accordion.client.IAccord;
import cn.valbetor.web.gwt.ui.accordion.client.JqueryAccord1;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;

/**
 * 动态客户端导入入口.
 */
public class ModuleLoad implements EntryPoint {

  /**
   * The entry point method, called automatically by loading a module that
   * declares an implementing class as an entry-point
   */
  @Override
  public void onModuleLoad() {
    
    // GWT.create makes the Gin-generated injector; Perspective is marked as a singleton for it.
    PerspectiveInjector perspectiveInjector = GWT.create(PerspectiveInjector.class);
    
    // 透视图注册
    Flat.get().setCurrentPerspective(perspectiveInjector.getPerspective());
    // The perspective must be registered first, because every following line reaches it through
    // getCurrentPerspective.
    Flat.get().getCurrentPerspective().setDesigner(perspectiveInjector.getPerspectiveDesigner());
    Flat.get().getCurrentPerspective().getDesigner().setPart(IDesigner.TOP, new Top1Part()); // 设置布局上部组件
    Flat.get().getCurrentPerspective().getDesigner().setPart(IDesigner.CENTER, new MainPart()); // 设置布局主要组件
    // 可添加到布局left, right, bottom
    
    Flat.get().getCurrentPerspective().setAccord(new ITypeReference<IAccord>() {

      // Called each time a menu panel is built, so each call yields a new accordion.
      @Override
      public IAccord createClass() {
        return new JqueryAccord1();
      }
      
    });
  }

}
