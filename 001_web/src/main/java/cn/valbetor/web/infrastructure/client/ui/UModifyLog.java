/*
 * Describes the columns of a modify-log record for the client UI and flattens one record into a
 * plain map. Each capitalized method builds a fresh column helper from a field key, a label taken
 * from the injected constants and its own numeric arguments, while buildValueMap copies the
 * record's values out of a MapData under the same keys. The class is a singleton whose two fields
 * are filled by the injector, so every method relies on injection having run first. The keys are
 * repeated as string literals in the helpers and in buildValueMap, so renaming a field means
 * changing both places.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.common.def.enums.ModifyLogType;
import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.DecimalColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EnumColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.domain.ModifyLogTypeDomainClient;
import cn.valbetor.web.infrastructure.client.ui.i18n.ModifyLogConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改日志
 * @see 类名：ModifyLog
 * @see 描述：修改日志
 */
@Singleton
public class UModifyLog implements HasRandomAlias{

    /**
     * Supplies the label for every column; each helper method calls it, so a helper built before
     * injection would fail on a null reference.
     */
    @Inject
    private ModifyLogConstants constants;

    /**
     * Returned by the ModifyLogType column's getDomain; its DomainClientSupport<String> type
     * matches buildValueMap reading modifyLogType with getString.
     */
    @Inject
    private ModifyLogTypeDomainClient modifyLogTypeDomainClient;

    /**
     * Org
     */
    public final TextColumnHelper Org() {
        return new TextColumnHelper("org", constants.org(), 12);
    }

    /**
     * modLogId
     */
    public final DecimalColumnHelper ModLogId() {
        // The upper bound is eighteen nines, which matches the 18 passed before it, and the last
        // argument is 0; the literal needs its l suffix because it is past the int range.
        return new DecimalColumnHelper("modLogId",
            constants.modLogId(), 18, BigDecimal.ZERO,
                BigDecimal.valueOf(999999999999999999l), 0);
    }

    /**
     * 修改用户ID
     */
    public final TextColumnHelper ModifyUserId() {
    return new TextColumnHelper("modifyUserId", constants.modifyUserId(), 32);}

    /**
     * 修改界面名称
     */
    public final TextColumnHelper PageCode() {
    return new TextColumnHelper("pageCode", constants.pageCode(), 64);}

    /**
     * 修改用户名称
     */
    public final TextColumnHelper ModifyUserName() {
    return new TextColumnHelper("modifyUserName", constants.modifyUserName(), 32);}

    /**
     * 修改时间
     */
    public final DateColumnHelper ModifyTime() {
        return new DateColumnHelper("modifyTime", constants.modifyTime(), true, true);
    }

    /**
     * 修改日志类型
     */
    public final EnumColumnHelper<ModifyLogType> ModifyLogType() {return new EnumColumnHelper<ModifyLogType>("modifyLogType", constants.modifyLogType(), ModifyLogType.class) {
        // Each ModifyLogType() call creates a new anonymous helper, and getDomain reads the
        // injected field when it runs, not when the helper is built.
        @Override
        public DomainClientSupport<String> getDomain() {
            return modifyLogTypeDomainClient;
        }
    };}

    /**
     * 原始值
     */
    public final TextColumnHelper OriginalValue() {
        // Passes null where the other text columns pass a number; NewValue does the same.
        return new TextColumnHelper("originalValue", constants.originalValue(), null);
    }

    /**
     * 新值
     */
    public final TextColumnHelper NewValue() {
        return new TextColumnHelper("newValue", constants.newValue(), null);
    }

    /**
     * 关联记录主键
     */
    public final TextColumnHelper RecordId() {
    return new TextColumnHelper("recordId", constants.recordId(), 64);}

    @Override
    public int getAlias() {
        // A fixed constant that differs from the ones returned by the sibling helper classes in
        // this package.
        return -1589533107;
    }

    /**
     * Returns a new raw HashMap on each call; all ten values, modLogId, modifyTime and
     * modifyLogType included, are read with getString, so none of them is converted to a number or
     * date here.
     */
    public Map buildValueMap(MapData mapData){
        Map vmap = new HashMap();
        vmap.put("org", mapData.getString("org"));
        vmap.put("modLogId", mapData.getString("modLogId"));
        vmap.put("modifyUserId", mapData.getString("modifyUserId"));
        vmap.put("pageCode", mapData.getString("pageCode"));
        vmap.put("modifyUserName", mapData.getString("modifyUserName"));
        vmap.put("modifyTime", mapData.getString("modifyTime"));
        vmap.put("modifyLogType", mapData.getString("modifyLogType"));
        vmap.put("originalValue", mapData.getString("originalValue"));
        vmap.put("newValue", mapData.getString("newValue"));
        vmap.put("recordId", mapData.getString("recordId"));
        return vmap;
    }

}
