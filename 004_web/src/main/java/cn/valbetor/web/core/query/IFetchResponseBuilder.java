package cn.valbetor.web.core.query;

import cn.valbetor.web.common.shared.rpc.FetchResponse;

/**
 * 构造{@link FetchResponse}对象的工具类
 *
 */
public interface IFetchResponseBuilder {
	
	/**
	 * 创建FetchResponse对象实例
	 * @return
	 */
	public FetchResponse<?> build();
	
}
