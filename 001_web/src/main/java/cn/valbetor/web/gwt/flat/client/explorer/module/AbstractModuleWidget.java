/*
 * Base module view: a full-size SimplePanel that shows whatever build returns and is rebuilt on
 * refresh. createPage turns the current navigation token into a page widget. It handles cleanup of
 * the old page, button permissions and a per-class cache of display widgets kept in Flat.
 */
package cn.valbetor.web.gwt.flat.client.explorer.module;

import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.explorer.IMenu;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.IPage;
import cn.valbetor.web.gwt.core.client.res.MoudleInfo;

import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;

import java.util.Map;

public abstract class AbstractModuleWidget extends Composite implements IModuleWidget {
  protected IMenu currentMenu;
  protected IPage currentPage;

  private SimplePanel panel = new SimplePanel();

  /**
   * build is called from here, before subclass field initializers run.
   */
  public AbstractModuleWidget() {
    panel.setSize("100%", "100%");
    initWidget(panel);
    IsWidget widget = build();
    panel.add(widget);
  }

  protected abstract IsWidget build();

  protected IsWidget createPage() {
    // The previous page is cleaned up before any check, so it is released even when no new page
    // results.
    if (currentPage != null) {
      currentPage.cleanup();
      currentPage = null;
    }
    
    Token token = Flat.get().getCurrentToken();

    // A token without a page or module gives null, while an unknown module or page throws a
    // FlatException.
    if (token == null || !token.hasPage() || token.getMoudleUUID() == null) {
      return null;
    }

    MoudleInfo moudle = Flat.get().getMoudle(token.getMoudleUUID());

    if (moudle == null) {
      throw new FlatException("AuthException");
    }

    String viewClassName = token.getPage();
    if (viewClassName == null || viewClassName.trim().length() == 0) {
      return null;
    }

    // 创建新页面
    final IPage page = Flat.get().getPage(token.getPage());

    if (page == null) {
      throw new FlatException("URLException");
    }

    // 设置当前按钮权限
    Map<String, String> resourceAuths = Flat.get().getContext()
        .getCurrentUser().getResourceMap();

    // Button permissions are looked up by the page's fully qualified class name; a missing or
    // blank entry leaves the current setting unchanged.
    String currentBtn = resourceAuths.get(page.getClass().getName());

    if (currentBtn != null && currentBtn.trim().length() > 0) {
      Flat.get().setCurrentBtn(currentBtn);
    }

    currentPage = page;

    page.init();
    IsWidget displayWidget = Flat.get().getDisplayWidget(
        page.getClass().getName());
    // A cached widget is reused unless the page asks to be recreated, and only newly created
    // widgets get the attach handler.
    if (displayWidget == null || page.alwaysRecreate()) {
      displayWidget = page.create();
      Flat.get().addDisplayWidget(page.getClass().getName(), displayWidget);
      displayWidget.asWidget().addAttachHandler(new AttachEvent.Handler() {

        @Override
        public void onAttachOrDetach(AttachEvent event) {
          if (event.isAttached()) {
            // Reads the field, not the local page, so a later attachment refreshes whichever page
            // is current then.
            currentPage.refresh();
          }
        }
      });
    }
    return displayWidget;
  }

  @Override
  public void refresh() {
    panel.clear();
    panel.add(this.build());
  }


  @Override
  public IPage getCurrentPage() {
    return currentPage;
  }
}
