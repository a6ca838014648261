package cn.valbetor.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前请求线程的上下文：登录机构、登录名、用户ID及附加属性。
 * The values live in ThreadLocals, so the static methods and the shared instance KC.threadLocal
 * read and write the same state; a filter calls clear() when the request ends.
 */
public class ThreadLocalContext {

	/**
	 * Static, so every instance reads and writes the same per-thread values.
	 */
	private static final ThreadLocal<String> currentOrg = new ThreadLocal<String>();
	private static final ThreadLocal<String> userName = new ThreadLocal<String>();
	private static final ThreadLocal<String> userId = new ThreadLocal<String>();
	private static final ThreadLocal<Map<String, String>> properties = new ThreadLocal<Map<String, String>>();

	public static String getCurrentOrg() {
		return currentOrg.get();
	}

	public static void setCurrentOrg(String org) {
		currentOrg.set(org);
	}

	/** 当前登录名（登录ID） */
	public static String getUserName() {
		return userName.get();
	}

	public static void setUserName(String name) {
		userName.set(name);
	}

	public static String getUserId() {
		return userId.get();
	}

	public static void setUserId(String id) {
		userId.set(id);
	}

	public static String getProperties(String key) {
		Map<String, String> map = properties.get();
		// A thread that has set nothing gets null, and no map is created.
		return map == null ? null : map.get(key);
	}

	public static void setProperties(String key, String value) {
		Map<String, String> map = properties.get();
		if (map == null) {
			// The map is created on the first write in each thread.
			map = new HashMap<String, String>();
			properties.set(map);
		}
		map.put(key, value);
	}

	/** 清除当前线程的上下文 */
	public static void clear() {
		// remove() drops the entries from the thread, so a pooled thread does not carry the last
		// request's org and user into the next one.
		currentOrg.remove();
		userName.remove();
		userId.remove();
		properties.remove();
	}
}
