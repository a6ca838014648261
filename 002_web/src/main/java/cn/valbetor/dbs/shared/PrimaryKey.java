package cn.valbetor.dbs.shared;

/**
 * A persistent model whose primary key is of type T.
 */
public interface PrimaryKey<T> {

	/**
	 * In the shown entities this returns null until the generator assigns an id.
	 */
	T pk();
}
