package cn.valbetor.dbs;

/**
 * 通用查询结果（FetchUtils 转换为 FetchResponse）。
 */
public class QueryResult<T> {
}
