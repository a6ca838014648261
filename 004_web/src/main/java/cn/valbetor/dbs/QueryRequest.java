package cn.valbetor.dbs;

/**
 * 通用查询请求（FetchUtils 由 FetchRequest 转换而来）。
 */
public class QueryRequest {
}
