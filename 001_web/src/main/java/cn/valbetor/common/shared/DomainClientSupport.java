package cn.valbetor.common.shared;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The codes of one domain with their labels, for select boxes and column rendering; subclasses
 * fill the map in the order the options are shown.
 */
public abstract class DomainClientSupport<T> {

	/**
	 * valueWithinLabel puts the code in front of each label.
	 */
	protected abstract void fill(Map<T, String> map, boolean valueWithinLabel);

	/**
	 * Returns a new LinkedHashMap on every call, so callers may change it freely; iteration keeps
	 * the order in which fill put the entries.
	 */
	public LinkedHashMap<T, String> asLinkedHashMap(boolean valueWithinLabel) {
		LinkedHashMap<T, String> map = new LinkedHashMap<T, String>();
		fill(map, valueWithinLabel);
		return map;
	}
}
