/*
 * Marker interface: an IView type that adds no members of its own.
 */
package cn.valbetor.web.gwt.core.client.res;

public interface IMainView extends IView {
}
