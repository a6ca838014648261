package cn.valbetor.web.gwt.core.client.explorer;

/** 页面展示标记接口 */
public interface IPresentable {
}
