package cn.valbetor.rpc.http.server;

/**
 * 服务端HTTP请求处理器（SecurityFacility 注入）。
 */
public class HttpHandler {
}
