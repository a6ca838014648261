package cn.valbetor.common.shared;

import java.util.Date;

/**
 * Lenient conversion of map values into property types. The values come from JSON (numbers as
 * Double, dates as epoch milliseconds or text) or from Java objects. Shared with the GWT client,
 * so it uses no reflection and no java.text.
 */
public class DataTypeUtils {

	public static String getStringValue(Object value) {
		if (value == null) {
			return null;
		}
		// JSON numbers arrive as Double, so whole values lose the ".0": 12.0 gives "12", while
		// 12.5 stays "12.5".
		if (value instanceof Double || value instanceof Float) {
			double d = ((Number) value).doubleValue();
			if (d == Math.floor(d) && !Double.isInfinite(d)) {
				return String.valueOf((long) d);
			}
		}
		return value.toString();
	}

	public static Integer getIntegerValue(Object value) {
		Long l = getLongValue(value);
		return l == null ? null : Integer.valueOf(l.intValue());
	}

	public static Long getLongValue(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Number) {
			// Fractions are cut toward zero: 3.9 gives 3 and -3.9 gives -3.
			return Long.valueOf(((Number) value).longValue());
		}
		String s = value.toString().trim();
		if (s.length() == 0 || "null".equals(s)) {
			return null;
		}
		// Text is parsed as a double first and then cut, so "1e3" gives 1000. Text that is not a
		// number throws NumberFormatException.
		return Long.valueOf((long) Double.parseDouble(s));
	}

	/**
	 * Takes a Date, epoch milliseconds (a number or its text), or text of the form
	 * yyyy-MM-dd[ HH:mm[:ss]] or ISO-8601 (a trailing Z is read as UTC).
	 */
	@SuppressWarnings("deprecation")
	public static Date getDateValue(Object value) {
		if (value == null || value instanceof Date) {
			return (Date) value;
		}
		if (value instanceof Number) {
			return new Date(((Number) value).longValue());
		}
		String s = value.toString().trim();
		if (s.length() == 0 || "null".equals(s)) {
			return null;
		}
		// All-digit text counts as epoch milliseconds, not a compact date: "12345" is 12345 ms
		// after the epoch.
		if (s.matches("-?\\d+")) {
			return new Date(Long.parseLong(s));
		}
		// Any run of non-digits separates the fields. Fields that are not given stay 0, so
		// yyyy-MM-dd gives midnight. Anything past the sixth field, such as fractions or an offset
		// like +08:00, is ignored.
		String[] p = s.split("[^0-9]+");
		int[] f = new int[6];
		for (int i = 0; i < f.length && i < p.length; i++) {
			f[i] = Integer.parseInt(p[i]);
		}
		if (s.endsWith("Z")) {
			// Date takes the year minus 1900 and a 0-based month, so month 3 in the text becomes 2
			// here.
			return new Date(Date.UTC(f[0] - 1900, f[1] - 1, f[2], f[3], f[4], f[5]));
		}
		// Without a trailing Z, the fields are read in the local time zone of the running JVM or
		// browser.
		return new Date(f[0] - 1900, f[1] - 1, f[2], f[3], f[4], f[5]);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Enum<T>> T getEnumValue(Object value, Class<T> type) {
		if (value == null) {
			return null;
		}
		if (value instanceof Enum) {
			return (T) value;
		}
		String s = value.toString().trim();
		if (s.length() == 0) {
			return null;
		}
		// The text must match a constant name exactly, case included; any other text throws
		// IllegalArgumentException.
		return Enum.valueOf(type, s);
	}
}
