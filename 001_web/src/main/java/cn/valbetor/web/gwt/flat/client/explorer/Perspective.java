/*
 * Holds the current layout designer and the accordion factory. It hands build, refresh and
 * history-container requests straight to the designer, so setDesigner must run before any of
 * those.
 */
package cn.valbetor.web.gwt.flat.client.explorer;

import cn.valbetor.web.gwt.core.client.explorer.IDesigner;
import cn.valbetor.web.gwt.core.client.explorer.IPerspective;
import cn.valbetor.web.gwt.core.client.explorer.ITypeReference;
import cn.valbetor.web.gwt.core.client.util.FlatUtil;
import cn.valbetor.web.gwt.ui.accordion.client.IAccord;

import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.inject.Singleton;

/**
 * 页面布局.
 * <p> 单个应用的显示模板
 */
@Singleton
public class Perspective implements IPerspective {

  private IDesigner designer;
  
  private ITypeReference<IAccord> accordClass;
  
  @Override
  public IDesigner getDesigner() {
    return designer;
  }

  /**
   * The UUID is derived from the runtime class name, so subclasses get distinct ids.
   */
  @Override
  public String getUUID() {
    return FlatUtil.getClassName(getClass());
  }

  @Override
  public void setDesigner(IDesigner layout) {
    this.designer = layout;
  }

  @Override
  public void refresh() {
    designer.refresh();
  }

  @Override
  public IsWidget build() {
    return designer.build();
  }
  
  @Override
  public AcceptsOneWidget getHistorySpace() {
    // Pages shown through history go into the designer's container; for TopCenterDesigner that is
    // the layout's center region.
    return designer.getContainer();
  }

  @Override
  public void setAccord(ITypeReference<IAccord> accord) {
    this.accordClass = accord;
  }
  
  @Override
  public ITypeReference<IAccord> getAccord() {
    return accordClass;
  }
  
  
}
