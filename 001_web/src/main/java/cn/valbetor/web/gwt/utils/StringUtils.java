package cn.valbetor.web.gwt.utils;

/**
 * String helpers for the client.
 */
public class StringUtils {

	/**
	 * True when the text holds at least one character that is not white space.
	 */
	public static boolean isNotBlank(String str) {
		// trim drops only characters up to U+0020, so text made of other Unicode spaces counts as
		// not blank.
		return str != null && str.trim().length() > 0;
	}
}
