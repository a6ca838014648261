package cn.valbetor.web.gwt.flat.client.explorer;

import cn.valbetor.web.gwt.core.client.res.IPage;

/**
 * 创建界面集合.
 */
public interface PageCollection
{

  /**
   * 创建界面.
   * @param <T> 界面类型
   * @param pageClass 界面类
   * @return 界面实例
   */
  <T extends IPage> T getPage(Class<T> pageClass);
  
  /**
   * 获得界面类对象.
   * @param <T> 界面类型
   * @param name 类名称
   * @return 界面类
   */
  <T extends IPage> Class<T> getPageClass(String name);

  /**
   * 获得所有界面类.
   * @return 界面类
   */
  <T extends IPage> Class<T>[] getAllPages();
  
  /**
   * 获得所有权限单元ID.
   * @return 权限单元ID数组
   */
  String[] getAllAuthorityUnits();

}
