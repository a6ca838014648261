/*
 * Two-slot layout designer. It builds a Layout whose regions follow the constructor's slot flags
 * and places the top and center parts into the matching regions when built. It exposes the center
 * region as the container for history-driven pages.
 */
package cn.valbetor.web.gwt.flat.client.explorer.designer;

import cn.valbetor.web.gwt.ui.layout.client.Layout;
import cn.valbetor.web.gwt.ui.layout.client.LayoutSetting;

import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * 头部中间布局.
 * <pre>
 *  +------------------------------+
 * 	|              top             |
 * 	+------------------------------+
 * 	|              center          |
 *  +------------------------------+
 * </pre>
 */
public class TopCenterDesigner extends AbstractDesigner {

  /**
   * Assigned inside createDesignerWidget during the super constructor; having no initializer keeps
   * it from being reset afterwards.
   */
  private Layout layout;

  /**
   * 构造函数.
   */
  public TopCenterDesigner() {
    // 顶部(1) + 中间(2)
    super(3);
  }

  @Override
  public AcceptsOneWidget getContainer() {
    return layout.getCenter();
  }

  @Override
  protected IsWidget createDesignerWidget(int flag) {
    LayoutSetting layoutSetting = new LayoutSetting().topHeight(88).centerBottomHeight(0).space(1);
    // Each slot flag is tested as a bit of the position value passed to the constructor.
    if( (flag & TOP) > 0 ) {
      layoutSetting.hasTop(true);
    }else {
      layoutSetting.hasTop(false);
    }
    if( (flag&LEFT) > 0 ) {
      layoutSetting.hasLeft(true);
    }else {
      layoutSetting.hasLeft(false);
    }
    if( (flag&RIGHT) > 0 ) {
      layoutSetting.hasRight(true);
    }else {
      layoutSetting.hasRight(false);
    }
    if( (flag&BOTTOM) > 0 ) {
      layoutSetting.hasBottom(true);
    }else {
      layoutSetting.hasBottom(false);
    }
    layout = new Layout(layoutSetting);
    layout.setStyleName("rootLayout");
    layout.addAttachHandler(new AttachEvent.Handler() {
      
      @Override
      public void onAttachOrDetach(AttachEvent event) {
        if (event.isAttached()) {
          // Runs on every attach and replaces the class of the center region's parent element.
          layout.getCenter().getElement().getParentElement().setClassName("l-layout-center root-layout-center");
        }
      }
    });
    return layout;
  }

  @Override
  protected void refreshCenterPart() {
    getPart(CENTER).refresh();
  }

  /**
   * Overrides the base order and requires both a TOP and a CENTER part to be set.
   */
  @Override
  public void refresh() {
    getPart(TOP).refresh();
    getPart(CENTER).refresh();
  }

  @Override
  protected void buildCenterPart() {
    // Clearing first lets a repeated build replace the old part widget instead of adding a second
    // one; a null build result leaves the region empty.
    layout.getCenter().clear();

    IsWidget mainWidget = getPart(CENTER).build();
    if (mainWidget != null)
      layout.getCenter().add(mainWidget);
  }

  @Override
  protected void buildTopPart() {
    layout.getTop().clear();

    IsWidget mainWidget = getPart(TOP).build();
    if (mainWidget != null)
      layout.getTop().add(mainWidget);
  }

}
