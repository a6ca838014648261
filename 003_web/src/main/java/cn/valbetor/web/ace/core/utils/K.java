package cn.valbetor.web.ace.core.utils;

/**
 * MVC 中需要使用的公用组件集合
 *
 */
final public class K {

    /**
     * 注意： 继承 MvcView 类的目的，在于 不要在程序中 显示的 调用 父类的方法
     * 仍然 通过 mvc 类 获取通用方法
     **/
    final static public class mvc extends MvcView {

    }
}
