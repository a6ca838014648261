/*
 * Writes change-log rows and reads them back for comparison. The three saveModifyLog overloads
 * form a chain. The shortest takes the user name from the thread-local context, the next adds the
 * current org from the same context, and the full one builds the ModifyLog entity, serializes the
 * before and after objects to JSON and saves it through RModifyLog. Callers must run where
 * KC.threadLocal holds these values for the current thread, or the shorter overloads throw
 * ProcessException before anything is saved.
 */
package cn.valbetor.web.ace.modifylog.facility;

import cn.valbetor.common.KC;
import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.common.def.enums.ModifyLogType;
import cn.valbetor.web.infrastructure.server.repos.RModifyLog;
import cn.valbetor.web.infrastructure.shared.model.ModifyLog;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ModifyLogFacilityImpl implements ModifyLogFacility {

    Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private RModifyLog rModifyLog;

    /**
     * 记录修改日志
     * 修改人为缺省引用form头部的username
     *
     * @param originalObject 变更前内容
     * @param newObject      变更后内容
     * @param pageUrl        访问路径
     * @param modifyLogType  数据变更类型  新增/修改/删除
     * @param recordId       内容唯一ID
     */
    @Override
    public void saveModifyLog(Object originalObject, Object newObject, String pageUrl, ModifyLogType modifyLogType, String recordId) throws ProcessException {

        // A blank or null user name stops the chain here, so no row is written without a modifier
        // id.
        String username = KC.threadLocal.getUserName();
        if (StringUtils.isBlank(username)) {
            throw new ProcessException("当前上下文中未获取到username");
        }
        this.saveModifyLog(originalObject, newObject, pageUrl, modifyLogType, username, recordId);
    }

    /**
     * 记录修改日志
     *
     * @param originalObject 变更前内容
     * @param newObject      变更后内容
     * @param pageUrl        访问路径
     * @param modifyLogType  数据变更类型  新增/修改/删除
     * @param user           用户名ID
     */
    @Override
    public void saveModifyLog(Object originalObject, Object newObject, String pageUrl, ModifyLogType modifyLogType, String user, String recordId) throws ProcessException {

        // The org follows the same rule: a blank or missing org throws before the entity is built.
        String org = KC.threadLocal.getCurrentOrg();

        if (StringUtils.isBlank(org)) {
            throw new ProcessException("当前上下文中未获取到org");
        }

        this.saveModifyLog(originalObject, newObject, pageUrl, modifyLogType, user, org, recordId);
    }

    /**
     * 记录修改日志
     *
     * @param originalObject 变更前内容
     * @param newObject      变更后内容
     * @param pageUrl        访问路径
     * @param modifyLogType  数据变更类型  新增/修改/删除
     * @param user           用户名ID
     * @param org            机构号
     */
    @Override
    public void saveModifyLog(Object originalObject, Object newObject, String pageUrl, ModifyLogType modifyLogType, String user, String org, String recordId)
        throws ProcessException {
        // Any failure while building or saving, including serialization or repository errors, is
        // logged with its cause and rethrown as a ProcessException that carries only the message.
        try {
            ModifyLog corModifyLog = new ModifyLog();
            // The timestamp is taken here at save time rather than supplied by the caller, and the
            // surface queries sort on this column.
            corModifyLog.setModifyTime(new Date());
            corModifyLog.setModifyUserId(user);
            corModifyLog.setOrg(org);
            corModifyLog.setModifyLogType(modifyLogType);

            // A null original or new object leaves that column null, and the controller's view
            // handler then omits map1 when the original is empty.
            if (originalObject != null) {
                corModifyLog.setOriginalValue(KC.json.serializerNoType(originalObject));
            }
            if (newObject != null) {
                corModifyLog.setNewValue(KC.json.serializerNoType(newObject));
            }
            //页面变更人中文
            String modifyUserName = KC.threadLocal.getProperties("_userName");
            corModifyLog.setModifyUserName(modifyUserName);
            //内容唯一ID
            corModifyLog.setRecordId(recordId);
            //访问路径
            corModifyLog.setPageCode(pageUrl);
            // The save runs only after every field is set, and pageUrl is stored as pageCode, the
            // column that the surface queries filter on.
            rModifyLog.save(corModifyLog);
        } catch (Exception e) {
            logger.error("记录修改日志发生异常", e);
            throw new ProcessException("记录修改日志发生异常");
        }
    }

    @Override
    public Map<String, Object> getModifyLogDetail(Long modifyLogId) {
        ModifyLog corModifyLog = rModifyLog.findOne(modifyLogId);
        // Only UPDATE logs go on to comparison; every other type returns null at once.
        if (corModifyLog.getModifyLogType() != ModifyLogType.UPDATE) {
            return null;
        }
        // Both sides must be present to compare, so a missing original or new value returns null.
        if (corModifyLog.getOriginalValue() == null || corModifyLog.getNewValue() == null) {
            return null;
        }
        Map<String, Object> originalValueMap = (Map<String, Object>) KC.json.reSerializer(corModifyLog.getOriginalValue(), Map.class);
        Map<String, Object> newValueMap = (Map<String, Object>) KC.json.reSerializer(corModifyLog.getNewValue(), Map.class);
        for (Map.Entry<String, Object> entry : originalValueMap.entrySet()) {
            if (newValueMap.get(entry.getKey()) != null) {
            }
        }
        return null;
    }

}
