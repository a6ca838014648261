/*
 * Module view contract: a widget that rebuilds from the current token and reports its current
 * page.
 */
package cn.valbetor.web.gwt.flat.client.explorer.module;

import cn.valbetor.web.gwt.core.client.res.IPage;

import com.google.gwt.user.client.ui.IsWidget;

public interface IModuleWidget extends IsWidget {
  /**
   * 根据token重新刷布局
   */
  void refresh();
  
  /**
   * @return 当前的page
   */
  IPage getCurrentPage();
}
