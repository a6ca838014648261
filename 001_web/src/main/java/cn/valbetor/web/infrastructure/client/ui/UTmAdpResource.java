/*
 * Describes the columns of a resource record and copies one MapData row into a map with the same
 * keys. Three columns are enum columns, each bound through an anonymous subclass to its own
 * injected domain client. The others are plain integer, text or date helpers labelled from the
 * injected constants. Accessors build new helpers per call, so the four injected fields must be
 * set before any of them is used.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.common.def.enums.DelFlag;
import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.common.def.enums.ResourceType;
import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EnumColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.domain.DelFlagDomainClient;
import cn.valbetor.web.infrastructure.client.domain.ResStatusDomainClient;
import cn.valbetor.web.infrastructure.client.domain.ResourceTypeDomainClient;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpResourceConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

@Singleton
public class UTmAdpResource implements HasRandomAlias {

    /**
     * Provides every column label. A null value here makes every accessor fail.
     */
    @Inject
    private TmAdpResourceConstants constants;

    /**
     * The three domain clients are each used by exactly one enum column: resType, status and
     * delFlag.
     */
    @Inject
    private ResourceTypeDomainClient resourceTypeDomainClient;

    @Inject
    private ResStatusDomainClient resStatusDomainClient;

    @Inject
    private DelFlagDomainClient delFlagDomainClient;

    public final IntegerColumnHelper Id() {
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    public final TextColumnHelper ResCode() {
        return new TextColumnHelper("resCode", constants.resCode(), 32);
    }

    public final TextColumnHelper ResName() {
        return new TextColumnHelper("resName", constants.resName(), 64);
    }

    public final TextColumnHelper ResNameCn() {
        return new TextColumnHelper("resNameCn", constants.resNameCn(), 128);
    }

    public final IntegerColumnHelper ResSequence() {
        // resSequence uses the same nine-digit bounds, 0 to 999999999, as id.
        return new IntegerColumnHelper("resSequence", constants.resSequence(), 9, 0, 999999999);
    }

    public final EnumColumnHelper<ResourceType> ResType() {
        // getDomain returns the injected resourceTypeDomainClient, read from the field each time
        // it is called.
        return new EnumColumnHelper<ResourceType>("resType", constants.resType(), ResourceType.class) {

            @Override
            public DomainClientSupport<String> getDomain() {
                return resourceTypeDomainClient;
            }

        };
    }

    public final TextColumnHelper ResParent() {
        return new TextColumnHelper("resParent", constants.resParent(), 32);
    }

    public final TextColumnHelper Remark() {
        // Passes 255 here, whereas the remark column in UTmAdpPosition passes 2000.
        return new TextColumnHelper("remark", constants.remark(), 255);
    }

    public final EnumColumnHelper<ResStatus> Status() {
        // Uses the ResStatus enum and its own domain client, not the Status enum used by
        // UTmAdpPosition, even though both columns share the key status.
        return new EnumColumnHelper<ResStatus>("status", constants.status(), ResStatus.class) {

            @Override
            public DomainClientSupport<String> getDomain() {
                return resStatusDomainClient;
            }

        };
    }

    public final TextColumnHelper ResContent() {
        return new TextColumnHelper("resContent", constants.resContent(), 255);
    }

    public final TextColumnHelper ResIcon() {
        return new TextColumnHelper("resIcon", constants.resIcon(), 128);
    }

    public final TextColumnHelper CreatorId() {
        return new TextColumnHelper("creatorId", constants.creatorId(), 32);
    }

    public final DateColumnHelper CreatedDatetime() {
        return new DateColumnHelper("createdDatetime", constants.createdDatetime(), true, true);
    }

    public final TextColumnHelper LastModifierId() {
        return new TextColumnHelper("lastModifierId", constants.lastModifierId(), 32);
    }

    public final DateColumnHelper LastModifiedDatetime() {
        return new DateColumnHelper("lastModifiedDatetime", constants.lastModifiedDatetime(), true, true);
    }

    public final EnumColumnHelper<DelFlag> DelFlag() {
        // delFlag is bound to DelFlagDomainClient the same way the other two enum columns are
        // bound to theirs.
        return new EnumColumnHelper<DelFlag>("delFlag", constants.delFlag(), DelFlag.class) {

            @Override
            public DomainClientSupport<String> getDomain() {
                return delFlagDomainClient;
            }

        };
    }

    public final TextColumnHelper BelongSys() {
        // belongSys passes 16, the smallest numeric argument among this class's text columns.
        return new TextColumnHelper("belongSys", constants.belongSys(), 16);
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

    @Override
    public int getAlias() {
        // Returns one fixed value on every call, different from the values in the sibling column
        // classes.
        return -747470327;
    }

    /**
     * Copies twenty fields into a new HashMap. Only id and resSequence go through getInteger. The
     * enum columns resType, status and delFlag are read with getString, so the map carries their
     * raw codes rather than enum constants, and both datetime columns also arrive as strings.
     */
    public Map buildValueMap(final MapData data) {
        final Map map = new HashMap();
        map.put("id", data.getInteger("id"));
        map.put("resCode", data.getString("resCode"));
        map.put("resName", data.getString("resName"));
        map.put("resNameCn", data.getString("resNameCn"));
        map.put("resSequence", data.getInteger("resSequence"));
        map.put("resType", data.getString("resType"));
        map.put("resParent", data.getString("resParent"));
        map.put("remark", data.getString("remark"));
        map.put("status", data.getString("status"));
        map.put("resContent", data.getString("resContent"));
        map.put("resIcon", data.getString("resIcon"));
        map.put("creatorId", data.getString("creatorId"));
        map.put("createdDatetime", data.getString("createdDatetime"));
        map.put("lastModifierId", data.getString("lastModifierId"));
        map.put("lastModifiedDatetime", data.getString("lastModifiedDatetime"));
        map.put("delFlag", data.getString("delFlag"));
        map.put("belongSys", data.getString("belongSys"));
        map.put("ext1", data.getString("ext1"));
        map.put("ext2", data.getString("ext2"));
        map.put("ext3", data.getString("ext3"));
        return map;
    }
}
