package cn.valbetor.common.shared;

/**
 * A class known by a fixed number of its own.
 */
public interface HasRandomAlias {

	/**
	 * Gives the same number on every call for a given class.
	 */
	int getAlias();
}
