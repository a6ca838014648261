/*
 * Produces a T on demand; IPerspective holds one for IAccord.
 */
package cn.valbetor.web.gwt.core.client.explorer;

/** 指定类的引用对象，方便产生实例 */
public interface ITypeReference<T> {
	T createClass();
}
