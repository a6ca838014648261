/*
 * Gin injector interface through which client code obtains a LoginWindow.
 */
package cn.valbetor.web.gwt.flat.client;

import cn.valbetor.web.gwt.flat.client.login.LoginWindow;

import com.google.gwt.inject.client.Ginjector;

public interface FlatInjector extends Ginjector {

    LoginWindow getLoginWindow();

}
