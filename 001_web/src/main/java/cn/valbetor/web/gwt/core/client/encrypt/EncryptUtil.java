package cn.valbetor.web.gwt.core.client.encrypt;

public class EncryptUtil {
	/**
	 * Shifts each char code up by the digit sum of salt. Salt 123 gives 6, so "a" (97) becomes "g"
	 * (103). Codes above 0xff are alerted and dropped.
	 */
	public static native String encrypt(String text, int salt) /*-{
		var s = salt.toString();
		var n = 0;
		for (var x = 0; x < s.length; x ++){
			n += parseInt(s.charAt(x));
		}
		var str = "";
		if (n < 0) n = -n;
		for (var x = 0; x < text.length; x ++){
			var c = text.charAt(x);
			var code = c.charCodeAt(0);
			if (code > 0xff){
				$wnd.WEB.alert("参数编码仅支持0xff");
				continue;
			}
			str += String.fromCharCode(code + n);
		}
		return str;
	}-*/;
	
	/**
	 * Reverses encrypt only when given the same salt; no range check is done here.
	 */
	public static native String decipher(String text, int salt) /*-{
		var s = salt.toString();
		var n = 0;
		for (var x = 0; x < s.length; x ++){
			n += parseInt(s.charAt(x));
		}
		var str = "";
		if (n < 0) n = -n;
		for (var x = 0; x < text.length; x ++){
			var c = text.charAt(x);
			var code = c.charCodeAt(0);
			str += String.fromCharCode(code - n);
		}
		return str;
	}-*/;
}
