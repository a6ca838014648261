/*
 * Single-method contract for producing a FetchResponse.
 */
package cn.valbetor.web.gwt.ark.client.data;

import cn.valbetor.web.common.shared.rpc.FetchResponse;

public interface FetchResponseBuilder {
	FetchResponse build();
}
