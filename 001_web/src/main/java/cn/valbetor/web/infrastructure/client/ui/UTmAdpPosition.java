/*
 * Describes the columns of a position record for client-side grids and forms, and turns one row of
 * MapData into a plain key-to-value map. Each accessor builds a fresh column helper from a fixed
 * field key, a label taken from the injected constants, and fixed numeric or flag arguments. The
 * Status column also carries the injected status domain client. The helpers and buildValueMap use
 * the same string keys, so a renamed key must change in both places. The injector must set both
 * fields before any accessor is called.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EnumColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.domain.StatusDomainClient;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpPositionConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

@Singleton
public class UTmAdpPosition implements HasRandomAlias {

    /**
     * Supplies every column label. If the class is built with new rather than by the injector,
     * this stays null and each accessor throws NullPointerException.
     */
    @Inject
    private TmAdpPositionConstants constants;

    @Inject
    private StatusDomainClient statusDomainClient;

    /**
     * Returns a new helper on every call, even though the class is a singleton, so callers never
     * share one helper instance. The upper bound 999999999 is the largest nine-digit value,
     * matching the 9 passed before it.
     */
    public final IntegerColumnHelper Id() {
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    public final TextColumnHelper PositionCode() {
        return new TextColumnHelper("positionCode", constants.positionCode(), 32);
    }

    public final TextColumnHelper PositionName() {
        return new TextColumnHelper("positionName", constants.positionName(), 64);
    }

    public final TextColumnHelper ParentOrgCode() {
        return new TextColumnHelper("parentOrgCode", constants.parentOrgCode(), 32);
    }

    public final TextColumnHelper OrgPath() {
        return new TextColumnHelper("orgPath", constants.orgPath(), 128);
    }

    public final TextColumnHelper RootOrgCode() {
        return new TextColumnHelper("rootOrgCode", constants.rootOrgCode(), 32);
    }

    public final IntegerColumnHelper PositionSequence() {
        return new IntegerColumnHelper("positionSequence", constants.positionSequence(), 9, 0, 999999999);
    }

    public final TextColumnHelper Remark() {
        // Passes 2000 where the other text columns in this class pass between 30 and 255.
        return new TextColumnHelper("remark", constants.remark(), 2000);
    }

    public final TextColumnHelper Creator() {
        return new TextColumnHelper("creator", constants.creator(), 32);
    }

    public final DateColumnHelper CreateTime() {
        // The created and modified time columns pass the same two true flags.
        return new DateColumnHelper("createTime", constants.createTime(), true, true);
    }

    public final TextColumnHelper LastModifyPerson() {
        return new TextColumnHelper("lastModifyPerson", constants.lastModifyPerson(), 32);
    }

    public final DateColumnHelper LastModifyTime() {
        return new DateColumnHelper("lastModifyTime", constants.lastModifyTime(), true, true);
    }

    public final EnumColumnHelper<Status> Status() {
        // The anonymous subclass reads statusDomainClient each time getDomain runs, so it returns
        // whatever the injector placed in the field, not a value captured when the helper was
        // built.
        return new EnumColumnHelper<Status>("status", constants.status(), Status.class) {

            @Override
            public DomainClientSupport<String> getDomain() {
                return statusDomainClient;
            }

        };
    }

    public final TextColumnHelper Ext1() {
        return new TextColumnHelper("ext1", constants.ext1(), 255);
    }

    public final TextColumnHelper Ext2() {
        return new TextColumnHelper("ext2", constants.ext2(), 255);
    }

    public final TextColumnHelper Ext3() {
        return new TextColumnHelper("ext3", constants.ext3(), 255);
    }

    public final TextColumnHelper PositionType() {
        return new TextColumnHelper("positionType", constants.positionType(), 30);
    }

    @Override
    public int getAlias() {
        // Returns the same fixed value on every call, and it differs from the values returned by
        // the sibling column classes.
        return -1868640829;
    }

    /**
     * Copies seventeen fields into a new HashMap. Only id and positionSequence go through
     * getInteger; all others, including both time columns and status, go through getString, so
     * dates and the status code travel as strings. Every key is put on each call, even one absent
     * from data, with whatever MapData returns for it.
     */
    public Map buildValueMap(final MapData data) {
        final Map map = new HashMap();
        map.put("id", data.getInteger("id"));
        map.put("positionCode", data.getString("positionCode"));
        map.put("positionName", data.getString("positionName"));
        map.put("parentOrgCode", data.getString("parentOrgCode"));
        map.put("orgPath", data.getString("orgPath"));
        map.put("rootOrgCode", data.getString("rootOrgCode"));
        map.put("positionSequence", data.getInteger("positionSequence"));
        map.put("remark", data.getString("remark"));
        map.put("creator", data.getString("creator"));
        map.put("createTime", data.getString("createTime"));
        map.put("lastModifyPerson", data.getString("lastModifyPerson"));
        map.put("lastModifyTime", data.getString("lastModifyTime"));
        map.put("status", data.getString("status"));
        map.put("ext1", data.getString("ext1"));
        map.put("ext2", data.getString("ext2"));
        map.put("ext3", data.getString("ext3"));
        map.put("positionType", data.getString("positionType"));
        return map;
    }
}
