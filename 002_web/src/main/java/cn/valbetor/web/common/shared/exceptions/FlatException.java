/*
 * Unchecked web-layer exception with an optional message and cause; AUTH and BAD_PATH are fixed
 * tag strings.
 */
package cn.valbetor.web.common.shared.exceptions;

public class FlatException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	public static final String AUTH = "AuthException";
	public static final String BAD_PATH = "URLException";

	public FlatException() {
	}

	public FlatException(String msg) {
		super(msg);
	}

	public FlatException(String msg, Exception e) {
		super(msg, e);
	}

}
