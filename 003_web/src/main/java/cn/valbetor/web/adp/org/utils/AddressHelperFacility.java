package cn.valbetor.web.adp.org.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * 中国行政区划（bean addressHelperFacility，OrgServlet.getCityCode 调用）：6位区划代码 → 名称。
 * The data is the plain file address/region.txt on the classpath, one "code name" a line; it holds a
 * few provinces with their cities and districts, and more lines of the same form extend it.
 */
public class AddressHelperFacility {

	private static final String REGIONS = "/address/region.txt";

	public TreeMap<String, String> loadChineseAddress() throws IOException {
		TreeMap<String, String> map = new TreeMap<String, String>();
		// The leading slash makes the path resolve from the classpath root, not from this class's
		// package.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				getClass().getResourceAsStream(REGIONS), StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				// Splits only at the first run of whitespace, so a name may contain spaces. Blank
				// or one-word lines are skipped. A repeated code keeps the last name.
				String[] parts = line.trim().split("\\s+", 2);
				if (parts.length == 2) {
					map.put(parts[0], parts[1]);
				}
			}
		}
		return map;
	}
}
