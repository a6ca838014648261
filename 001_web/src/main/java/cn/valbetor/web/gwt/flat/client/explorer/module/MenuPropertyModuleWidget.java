/*
 * Variant of the menu module view that adds a 300-wide right region showing the module's own
 * current page beside the menu and the token's page. Unlike its parent, it builds the menu and the
 * center during construction and defers only the right region.
 */
package cn.valbetor.web.gwt.flat.client.explorer.module;

import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.explorer.IMenu;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.IPage;
import cn.valbetor.web.gwt.core.client.res.MoudleInfo;
import cn.valbetor.web.gwt.ui.layout.client.Layout;
import cn.valbetor.web.gwt.ui.layout.client.LayoutSetting;
import cn.valbetor.web.gwt.ui.layout.client.listener.IHeightChangedEventListener;
import cn.valbetor.web.gwt.ui.layout.client.listener.LayoutHeightChangedParam;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * 模块window组件.
 */
public class MenuPropertyModuleWidget extends MenuModuleWidget {

  @Override
  public IsWidget build() {
    Token token = Flat.get().getCurrentToken();
    MoudleInfo moudle = Flat.get().getMoudle(token.getMoudleUUID());
    IMenu menu = moudle == null ? null : moudle.getMenu(token.getMenu());
    String lable = "";
    if (moudle != null) {
      lable = moudle.getMoudle().getLabel();
    }
    LayoutSetting setting = new LayoutSetting();
    setting.leftWidth(200).centerBottomHeight(0).hasTop(false).space(2).hasRight(true).rightWidth(300).hasBottom(false).leftTitle(lable).centerTitle(" ").onHeightChanged(new IHeightChangedEventListener() {
      
      @Override
      public void onHeightChanged(LayoutHeightChangedParam layoutHeightChangedParam) {
      }
    });

    layout = new Layout(setting);
    layout.getLeft().getElement().getStyle().setOverflowY(Style.Overflow.AUTO);
    layout.getLeft().setHeight("100%");
    // Added at once, so buildMenuPanel and createPage run inside the constructor.
    layout.getLeft().add(buildMenuPanel(moudle,menu,token));
    layout.getCenter().add(createPage());
    if (moudle != null) {
      // Needs a current page whenever the module is found. The page is initialized now, but its
      // widget is created and refreshed in the deferred command after construction ends.
      final IPage page = moudle.getMoudle().getCurrentPage();
      page.init();
      Scheduler.get().scheduleFinally(new Scheduler.ScheduledCommand() {
        
        @Override
        public void execute() {
          layout.getRight().add(page.create());
          page.refresh();
        }
      });
    }

    return layout;
  }
}
