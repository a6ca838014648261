/*
 * Describes the four columns that link a position to a role (id, positionCode, rootOrgCode,
 * roleCode) and copies a MapData row into a map keyed the same way. Labels come from the injected
 * constants, which must be set before any accessor runs.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpPositionRoleConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

@Singleton
public class UTmAdpPositionRole implements HasRandomAlias {

    @Inject
    private TmAdpPositionRoleConstants constants;

    public final IntegerColumnHelper Id() {
        // As in the sibling classes, 999999999 is the largest nine-digit value, matching the 9
        // passed before it.
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    public final TextColumnHelper PositionCode() {
        return new TextColumnHelper("positionCode", constants.positionCode(), 32);
    }

    public final TextColumnHelper RootOrgCode() {
        return new TextColumnHelper("rootOrgCode", constants.rootOrgCode(), 32);
    }

    public final TextColumnHelper RoleCode() {
        return new TextColumnHelper("roleCode", constants.roleCode(), 32);
    }

    @Override
    public int getAlias() {
        return 1224194134;
    }

    /**
     * Builds a fresh HashMap on each call with all four keys, reading id as an integer and the
     * three codes as strings.
     */
    public Map buildValueMap(final MapData data) {
        final Map map = new HashMap();
        map.put("id", data.getInteger("id"));
        map.put("positionCode", data.getString("positionCode"));
        map.put("rootOrgCode", data.getString("rootOrgCode"));
        map.put("roleCode", data.getString("roleCode"));
        return map;
    }
}
