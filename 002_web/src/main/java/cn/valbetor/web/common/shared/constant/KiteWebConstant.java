/*
 * Shared web-layer constant holding the key string for the organization root.
 */
package cn.valbetor.web.common.shared.constant;

public class KiteWebConstant {

	public static final String OrgRoot = "root";
}
