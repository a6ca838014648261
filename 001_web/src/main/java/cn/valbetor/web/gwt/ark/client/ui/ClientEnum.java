/*
 * Declares an enum with no constants, so it has no values.
 */
package cn.valbetor.web.gwt.ark.client.ui;

public enum ClientEnum {
	;
}
