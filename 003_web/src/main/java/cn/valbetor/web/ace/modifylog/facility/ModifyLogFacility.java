package cn.valbetor.web.ace.modifylog.facility;

import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.common.def.enums.ModifyLogType;

import java.util.Map;

/**
 * Records before and after snapshots as change log entries. The shorter overloads fill in the
 * user, then the org, from the current thread context. pageUrl and recordId together name the
 * series that the surface queries by.
 */
public interface ModifyLogFacility {

	/**
     * 记录修改日志
     * 修改人为缺省引用form头部的username
     * @param originalObject
     *        变更前内容
     * @param newObject
     *        变更后内容
     * @param pageUrl
     *        访问路径
     * @param modifyLogType
     *        数据变更类型  新增/修改/删除
     * @param recordId
     *        内容唯一ID
     * @return void
     */
    void saveModifyLog(Object originalObject, Object newObject,String pageUrl, ModifyLogType modifyLogType, String recordId) throws ProcessException;

    /**
     * 记录修改日志
     * @param originalObject
     *        变更前内容
     * @param newObject
     *        变更后内容
     * @param pageUrl
     *        访问路径
     * @param modifyLogType
     *        数据变更类型  新增/修改/删除
     * @param user
     *        用户名ID
     * @param recordId
     *        内容唯一ID
     * @return void
     */
    void saveModifyLog(Object originalObject, Object newObject,String pageUrl, ModifyLogType modifyLogType, String user, String recordId) throws ProcessException;

    /**
     * 记录修改日志
     * @param originalObject
     *        变更前内容
     * @param newObject
     *        变更后内容
     * @param pageUrl
     *        访问路径
     * @param modifyLogType
     *        数据变更类型  新增/修改/删除
     * @param user
     *        用户名ID
     * @param org
     *        机构号
     * @param recordId
     *        内容唯一ID
     * @return void
     */
    void saveModifyLog(Object originalObject, Object newObject,String pageUrl, ModifyLogType modifyLogType, String user, String org, String recordId) throws ProcessException;

    /**
     * 查看变更日志
     * @param modifyLogId
     */
    Map<String, Object> getModifyLogDetail(Long modifyLogId);

}
