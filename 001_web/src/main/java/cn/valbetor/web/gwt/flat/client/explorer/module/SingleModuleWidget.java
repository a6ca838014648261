/*
 * Module view without a menu: its whole content is createPage's result, which may be null.
 */
package cn.valbetor.web.gwt.flat.client.explorer.module;

import com.google.gwt.user.client.ui.IsWidget;

/**
 * 模块window组件.
 */
public class SingleModuleWidget extends AbstractModuleWidget {
  @Override
  protected IsWidget build() {
    return createPage();
  }
}
