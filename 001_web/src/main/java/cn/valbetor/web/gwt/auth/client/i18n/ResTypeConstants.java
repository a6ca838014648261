/*
 * Exposes one localized value, resType, read from locale properties.
 */
package cn.valbetor.web.gwt.auth.client.i18n;

import com.google.gwt.i18n.client.Constants;

/**
 * 
 * 用于定义资源类型静态数据(通过静态数据准备动态数据)
 *
 */
public interface ResTypeConstants extends Constants {
	String resType();
}
