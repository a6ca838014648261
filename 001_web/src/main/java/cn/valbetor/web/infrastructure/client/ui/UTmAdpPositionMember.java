/*
 * Describes the four columns of a position-member link (id, positionCode, memberId, rootOrgCode)
 * and converts a MapData row into a map under the same keys. Each accessor builds a new helper
 * with a label from the injected constants, so the injector must populate constants before any
 * call.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpPositionMemberConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

@Singleton
public class UTmAdpPositionMember implements HasRandomAlias {

    @Inject
    private TmAdpPositionMemberConstants constants;

    public final IntegerColumnHelper Id() {
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    public final TextColumnHelper PositionCode() {
        return new TextColumnHelper("positionCode", constants.positionCode(), 32);
    }

    public final TextColumnHelper MemberId() {
        return new TextColumnHelper("memberId", constants.memberId(), 32);
    }

    public final TextColumnHelper RootOrgCode() {
        return new TextColumnHelper("rootOrgCode", constants.rootOrgCode(), 32);
    }

    @Override
    public int getAlias() {
        return -1037355162;
    }

    /**
     * Puts all four keys on every call into a new HashMap. Only id is read as an integer; the rest
     * are read as strings.
     */
    public Map buildValueMap(final MapData data) {
        final Map map = new HashMap();
        map.put("id", data.getInteger("id"));
        map.put("positionCode", data.getString("positionCode"));
        map.put("memberId", data.getString("memberId"));
        map.put("rootOrgCode", data.getString("rootOrgCode"));
        return map;
    }
}
