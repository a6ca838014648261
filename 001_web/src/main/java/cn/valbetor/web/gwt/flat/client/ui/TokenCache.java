/*
 * Single-method contract: implementors hand back the Token they currently hold.
 */
package cn.valbetor.web.gwt.flat.client.ui;

import cn.valbetor.web.gwt.core.client.mvp.Token;

/**
 * 非ActivityCenter中关闭的Token 缓存器
 *
 */
public interface TokenCache {
	
	Token getToken();
}
