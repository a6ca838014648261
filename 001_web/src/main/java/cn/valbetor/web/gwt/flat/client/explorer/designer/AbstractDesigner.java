/*
 * Base for layouts with five slots (top, left, right, center, bottom). It stores one part per slot
 * and has subclasses create the widget during construction. It maps slot numbers onto build and
 * refresh hooks that do nothing by default. build calls a hook only for a slot holding a part,
 * then returns the widget, while refresh calls every hook whatever the slots hold.
 */
package cn.valbetor.web.gwt.flat.client.explorer.designer;

import cn.valbetor.web.gwt.core.client.explorer.IDesigner;
import cn.valbetor.web.gwt.core.client.explorer.IPart;

import com.google.gwt.user.client.ui.IsWidget;

/**
 * 抽像样例布局.
 */
public abstract class AbstractDesigner implements IDesigner {

  protected IPart leftPart;
  protected IPart topPart;
  protected IPart rightPart;
  protected IPart centerPart;
  protected IPart bottomPart;

  /**
   * 构造函数.
   * @param position 位置
   */
  public AbstractDesigner(int position) {
    // This runs the subclass override before the subclass's own field initializers. A subclass
    // field set here keeps its value only if it is declared without an initializer, as
    // TopCenterDesigner's layout is.
    widget = createDesignerWidget(position);
  }

  /**
   * 获取指定位置的组件.
   * @param flag 组件位置
   */
  @Override
  public IPart getPart(int flag) {
    // An unknown slot number yields null here; setPart and refresh(int) ignore it.
    switch (flag) {
    case TOP:
      return topPart;
    case RIGHT:
      return rightPart;
    case CENTER:
      return centerPart;
    case BOTTOM:
      return bottomPart;
    case LEFT:
      return leftPart;
    default:
      return null;
    }
  }

  @Override
  public void setPart(int position, IPart part) {
    switch (position) {
    case TOP:
      topPart = part;
      break;
    case RIGHT:
      rightPart = part;
      break;
    case CENTER:
      centerPart = part;
      break;
    case BOTTOM:
      bottomPart = part;
      break;
    case LEFT:
      leftPart = part;
      break;
    default:
      break;
    }
  }
  
  @Override
  public void refresh(int position) {
    switch (position) {
    case TOP:
      refreshTopPart();
      break;
    case RIGHT:
      refreshRightPart();
      break;
    case CENTER:
      refreshCenterPart();
      break;
    case BOTTOM:
      refreshBottomPart();
      break;
    case LEFT:
      refreshLeftPart();
      break;
    default:
      break;
    }
  }

  @Override
  public IsWidget build() {
    // Center is built last, after left, right, top and bottom, and an empty slot's hook is
    // skipped.
    if (leftPart != null) {
      buildLeftPart();
    }
    if (rightPart != null) {
      buildRightPart();
    }
    if (topPart != null) {
      buildTopPart();
    }
    if (bottomPart != null) {
      buildBottomPart();
    }
    if (centerPart != null) {
      buildCenterPart();
    }
    return widget;
  }
  
  /**
   * 创建设计窗口.
   * @param position 布局位置
   */
  protected abstract IsWidget createDesignerWidget(int position);

  /**
   * 中间部分组件刷新.
   */
  protected void refreshCenterPart() {
    // do nothing
  }

  /**
   * 中间组件载入.
   */
  protected void buildCenterPart() {
    // do nothing
  }

  /**
   * 顶部组件载入.
   */
  protected void buildTopPart() {
    // do nothing
  }
  
  /**
   * 顶部组件刷新.
   */
  protected void refreshTopPart() {
    // do nothing
  }
  
  /**
   * 底部组件载入.
   */
  protected void buildBottomPart() {
    // do nothing
  }
  
  /**
   * 底部组件刷新.
   */
  protected void refreshBottomPart() {
    // do nothing
  }
  
  /**
   * 右侧组件载入.
   */
  protected void buildRightPart() {
    // do nothing
  }
  
  /**
   * 右侧组件刷新.
   */
  protected void refreshRightPart() {
    // do nothing
  }
  
  /**
   * 左侧组件载入.
   */
  protected void buildLeftPart() {
    // do nothing
  }

  /**
   * 左侧组件刷新.
   */
  protected void refreshLeftPart() {
    // do nothing
  }
  
  public IsWidget asWidget() {
    return widget;
  }
  
  /**
   * Set once in the constructor from createDesignerWidget; build and asWidget return this same
   * widget.
   */
  protected IsWidget widget;
  
  /**
   * Unlike build, this calls each hook without checking the slot, in the order bottom, left,
   * right, center, top.
   */
  public void refresh() {
    refreshBottomPart();
    refreshLeftPart();
    refreshRightPart();
    refreshCenterPart();
    refreshTopPart();
  }
}
