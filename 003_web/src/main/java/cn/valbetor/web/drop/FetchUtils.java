/*
 * Static helpers between the RPC fetch request and response types and the database query types.
 * Each returns a new default-constructed object without reading its arguments.
 */
package cn.valbetor.web.drop;

import cn.valbetor.dbs.QueryRequest;
import cn.valbetor.dbs.QueryResult;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;

public abstract class FetchUtils {

    public static QueryRequest toQueryRequest(FetchRequest request) {
        QueryRequest q = new QueryRequest();

        return q;
    }

    public static <T> FetchResponse toFetchResponse(FetchRequest fetchRequest, QueryResult<T> result) {
        FetchResponse response = new FetchResponse();

        return response;
    }

}
