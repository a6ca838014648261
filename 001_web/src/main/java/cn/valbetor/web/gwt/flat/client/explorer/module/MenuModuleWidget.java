/*
 * Module view with an accordion menu on the left and the token's page in the center. build lays
 * out the regions and defers filling them. buildMenuPanel creates the accordion from the
 * perspective's factory and fills it with the module's visible groups and menus. It handles item
 * clicks by opening a dialog or a browser window, or by navigating to the menu's page. refresh
 * swaps only the center page and re-selects the menu item.
 */
package cn.valbetor.web.gwt.flat.client.explorer.module;

import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.explorer.IMenu;
import cn.valbetor.web.gwt.core.client.explorer.ITypeReference;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.IGroup;
import cn.valbetor.web.gwt.core.client.res.IPage;
import cn.valbetor.web.gwt.core.client.res.MoudleInfo;
import cn.valbetor.web.gwt.flat.client.perspective.MenuDialog;
import cn.valbetor.web.gwt.ui.accordion.client.IAccord;
import cn.valbetor.web.gwt.ui.accordion.client.IAccordItemClickHanlder;
import cn.valbetor.web.gwt.ui.event.client.IClosedEventListener;
import cn.valbetor.web.gwt.ui.layout.client.Layout;
import cn.valbetor.web.gwt.ui.layout.client.LayoutSetting;
import cn.valbetor.web.gwt.ui.layout.client.listener.IHeightChangedEventListener;
import cn.valbetor.web.gwt.ui.layout.client.listener.LayoutHeightChangedParam;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * 模块window组件.
 */
public class MenuModuleWidget extends AbstractModuleWidget {
  /**
   * Set by build and reused by refresh, which clears and refills only its center region.
   */
  protected Layout layout;
  /**
   * Null until the deferred command in build has run buildMenuPanel, which is why refresh checks
   * it.
   */
  protected IAccord accord;
  
  @Override
  public IsWidget build() {
    // Assumes a current token exists; its module UUID picks the module whose label titles the left
    // region.
    Token token = Flat.get().getCurrentToken();
    // When the token names no known module, both module and menu stay null.
    final MoudleInfo moudle = Flat.get().getMoudle(token.getMoudleUUID());
    final IMenu menu = moudle == null ? null : moudle.getMenu(token.getMenu());
    String lable = "";
    if (moudle != null) {
      lable = moudle.getMoudle().getLabel();
    }
    LayoutSetting setting = new LayoutSetting();
    // A 200-wide left menu beside the center only; the height listener does nothing.
    setting.leftWidth(200).centerBottomHeight(0).hasTop(false).space(2)
            .hasRight(false).hasBottom(false).leftTitle(lable).centerTitle(" ")
            .onHeightChanged(new IHeightChangedEventListener() {
              
              @Override
              public void onHeightChanged(LayoutHeightChangedParam layoutHeightChangedParam) {
              }
            });

    layout = new Layout(setting);
    layout.getLeft().getElement().getStyle().setOverflowY(Style.Overflow.AUTO);
    layout.getLeft().setHeight("95%");
    
    // A final copy so the anonymous command below can capture it.
    final Token tk = token;
    
    // scheduleFinally runs after the current event code. The layout is therefore returned and
    // placed first, and the menu and page are added only after the constructor that called build
    // has finished.
    Scheduler.get().scheduleFinally(new Scheduler.ScheduledCommand() {
      
      @Override
      public void execute() {
        layout.getLeft().add(buildMenuPanel(moudle,menu,tk));
        layout.getCenter().add(createPage());
      }
    });

    return layout;
  }

  protected IsWidget buildMenuPanel(final MoudleInfo moudle,final IMenu menu,final Token token){
    // A new accordion is made on every call, from the factory set at startup.
    ITypeReference<IAccord> ref = Flat.get().getCurrentPerspective().getAccord();
    accord = ref.createClass();

    accord.addItemClickHandler(new IAccordItemClickHanlder() {
      
      @Override
      public void onClick(String itemId) {
        // A copy: a navigation cancelled at the leave prompt leaves the current token as it was.
        Token tk = new Token(Flat.get().getCurrentToken().toString());
        // The module comes from the current token, not the one captured at build, and the clicked
        // item id selects its menu.
        MoudleInfo mod = Flat.get().getMoudle(tk.getMoudleUUID());
        IMenu menu = mod.getMenu(itemId);
        
        // Menu parameters are copied into the token copy, so they travel with a navigation in the
        // last branch.
        if (menu.getParamters() != null) {
          for (String key : menu.getParamters().keySet()) {
            tk.addParam(key, menu.getParamters().get(key));
          }
        }
        
        Class<IPage> page = menu.getPage();
        // Trace: w=800 sets height to 800 and h=500 sets width to 500. The dialog setting below
        // passes width to height() and height to width(), so the dialog is 800 wide and 500 high.
        // A missing or non-numeric value falls back to 600 wide and 400 high.
        int height = 600;
        int width = 400;
        if (menu.getParamters() != null) {
          try {
            String w = menu.getParamters().get("w");
            height = Integer.parseInt(w);
          } catch (Exception e) {
            height = 600;
          }
          try {
            String h = menu.getParamters().get("h");
            width = Integer.parseInt(h);
          } catch (Exception e) {
            width = 400;
          }
        }
        // A dialog opens only for a menu with a page, and it stays registered as Flat's current
        // dialog until it closes.
        if(page != null && menu.isDialog()){
          final KylinDialog dialog = new MenuDialog(menu);
          dialog.getDialogSetting().height(width).width(height);
          Flat.get().setCurrentDialog(dialog);
          dialog.getDialogSetting().onClosed(new IClosedEventListener() {
            
            @Override
            public boolean onClosed() {
              Flat.get().setCurrentDialog(null);
              return true;
            }
          });
          dialog.show();
        } else if(menu.isWindow()) {
          String url = menu.getParamters().get("url");
          boolean hasParam = false;
          int h = -1;
          int w = -1;
          for (String key : menu.getParamters().keySet()) {
            if ("w".equals(key)) {
              try {
                w = Integer.parseInt(menu.getParamters().get(key));
              } catch (Exception e) {
                w = -1;
              }

            }
            if ("h".equals(key)) {
              try {
                h = Integer.parseInt(menu.getParamters().get(key));
              } catch (Exception e) {
                h = -1;
              }
            }
            if ("url".equals(key) || "w".equals(key) || "h".equals(key)) {
              continue;
            }
            if (!hasParam) {
              url += "?";
              hasParam = true;
            } else {
              url += "&";
            }
            // The other parameters make the query: for url "/a" with a=1 and b=2 the result is
            // "/a?a=1&b=2".
            url += key + "=" + menu.getParamters().get(key);
          }

          // Missing or unparsable sizes take the browser's client area.
          if (w == -1) {
            w = Window.getClientWidth();
          }
          if (h == -1) {
            h = Window.getClientHeight();
          }
          
          if (url != null) {
            String features = "height=" + h + ",width="
                + w + ",top=0,left=0,toolbar=no,menubar=no,"
                + "scrollbars=no, resizable=no,location=no, "
                + "status=no,depended=yes";
            // A url starting with a slash is prefixed with the server context path.
            if (url.startsWith("/")) {
              Window.open(Flat.get().getContext()
                  .getServerContextPath()
                  + url, menu.getLabel(), features);
            } else {
              Window.open(url, menu.getLabel(),
                  features);
            }
          }
        }else {
          // Plain menus navigate: the header shows the label, and the token copy is pointed at the
          // menu's page before goTo.
          changeCenterHeader(menu.getLabel());
          
          tk.directPage(menu.getUUID(), menu.getPage());
          Flat.get().goTo(tk);
        }
        
      }
    });

    // Groups and menus in state H are left out, as are empty groups and menus without a page; each
    // item carries its group's id, label and icon.
    if (moudle != null && moudle.getAllGroup().length > 0) {
      for (IGroup group : moudle.getAllGroup()) {
        if(!ResStatus.H.equals(group.getState()) && !moudle.isGroupEmpty(group.getUUID())) {
          for (IMenu subMenu : moudle.getMenusByGroup(group.getUUID())) {
            if(!ResStatus.H.equals(subMenu.getState()) && (subMenu.getPage() != null && subMenu.getPage()!=null)){
              accord.addItem(group.getUUID(), group.getLabel(),group.getIcon(), subMenu.getUUID(), subMenu.getLabel(),subMenu.getIcon());
            }
          }
        }
      }
    }

    accord.asWidget().addAttachHandler(new AttachEvent.Handler() {

      @Override
      public void onAttachOrDetach(AttachEvent event) {
        // On attach, the item named by the token captured at build is selected.
        if(event.isAttached() && token != null && token.getMenu() != null){
          accord.selectedItem(token.getMenu());
        }
      }
    });
    return accord;
  }

  /**
   * 根据当前token刷新中间页面及菜单选中项.
   */
  @Override
  public void refresh() {
    // Only the center is rebuilt; the accordion stays and only moves its selection to the current
    // token's menu.
    layout.getCenter().clear();
    layout.getCenter().add(createPage());

    Token tk = Flat.get().getCurrentToken();

    if( accord != null && tk != null && tk.getMenu() != null){
      accord.selectedItem(tk.getMenu());
    }
  }

  public IAccord getAccord(){
    return accord;
  }

  
  /**
   * Works on the first element with class l-layout-center in the document and moves the
   * FLAT_CENTER_HEADER element into its header with the given label; when that element is no
   * longer in the document (it stayed in another module's layout) a new one is made there.
   */
  public static native void changeCenterHeader(String lable)/*-{
    var obj = $doc.getElementsByClassName("l-layout-center");
    var ele = obj[0];
    if(ele){
      if(ele.childNodes.length > 0){
        var peleArr = ele.getElementsByClassName("l-layout-center-header");
        if(peleArr.length > 0){
          var pele = peleArr[0];
          var ele1 = $doc.getElementById("FLAT_CENTER_HEADER");
          if(ele1){
            ele1.innerHTML = lable;
            pele.appendChild(ele1);
          }else{
            var div = $doc.createElement("div");
            div.id = "FLAT_CENTER_HEADER";
            div.innerHTML = lable;
            pele.appendChild(div);
          }
        }
      }
    }
  }-*/;
}
