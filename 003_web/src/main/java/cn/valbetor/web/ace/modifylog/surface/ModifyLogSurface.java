/*
 * Declares the read side of the change log. Three lookups are keyed by page code and record id:
 * the latest entries, a paged grid and a total count. A fourth fetches a single entry by its id.
 */
package cn.valbetor.web.ace.modifylog.surface;

import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.ace.core.RequestGrid;
import cn.valbetor.web.ace.core.ResponseGrid;
import cn.valbetor.web.infrastructure.shared.model.ModifyLog;

import java.util.List;

public interface ModifyLogSurface {
    /**
     *取最近的三条数据进行展示
     */
    public List<ModifyLog> modifyLogList(String pageUrl, String recordId) throws ProcessException;
    
    /**
     * 查看变更日志
     */
    ModifyLog getModifyLogDetail(Long modifyLogId) throws ProcessException ;
    
    
    public ResponseGrid modifyListData(RequestGrid page, String pageCode,String recordId) throws ProcessException ;
    /**
     * 查看变更日志变更条数
     */
    int dataCount(String pageCode,String recordId) throws ProcessException;
}
