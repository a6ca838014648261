/*
 * Describes the columns of a position handover record, naming the previous and new user, the
 * position, and a begin and end time. It also flattens one MapData row into a map under the same
 * keys. Each accessor returns a new helper built from a field key, a label from the injected
 * constants and fixed arguments, so constants must be injected before any accessor or
 * buildValueMap caller relies on labels.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpReplacePositionConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

@Singleton
public class UTmAdpReplacePosition implements HasRandomAlias {

    @Inject
    private TmAdpReplacePositionConstants constants;

    public final IntegerColumnHelper Id() {
        // Uses the same nine-digit bounds as every id column in these classes: 9 digits, 0 to
        // 999999999.
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    public final TextColumnHelper Org() {
        return new TextColumnHelper("org", constants.org(), 32);
    }

    public final TextColumnHelper OldUserId() {
        // The four user columns and positionCode all pass 32, while positionName passes 64,
        // matching the value used for positionName in UTmAdpPosition.
        return new TextColumnHelper("oldUserId", constants.oldUserId(), 32);
    }

    public final TextColumnHelper OldUserName() {
        return new TextColumnHelper("oldUserName", constants.oldUserName(), 32);
    }

    public final TextColumnHelper NewUserId() {
        return new TextColumnHelper("newUserId", constants.newUserId(), 32);
    }

    public final TextColumnHelper NewUserName() {
        return new TextColumnHelper("newUserName", constants.newUserName(), 32);
    }

    public final TextColumnHelper PositionCode() {
        return new TextColumnHelper("positionCode", constants.positionCode(), 32);
    }

    public final TextColumnHelper PositionName() {
        return new TextColumnHelper("positionName", constants.positionName(), 64);
    }

    public final DateColumnHelper BeginTime() {
        // The begin, end, created and modified time columns all pass the same two true flags.
        // Nothing here requires endTime to come after beginTime.
        return new DateColumnHelper("beginTime", constants.beginTime(), true, true);
    }

    public final DateColumnHelper EndTime() {
        return new DateColumnHelper("endTime", constants.endTime(), true, true);
    }

    public final DateColumnHelper CreatedDatetime() {
        return new DateColumnHelper("createdDatetime", constants.createdDatetime(), true, true);
    }

    public final DateColumnHelper LastModifiedDatetime() {
        return new DateColumnHelper("lastModifiedDatetime", constants.lastModifiedDatetime(), true, true);
    }

    @Override
    public int getAlias() {
        return 1076345841;
    }

    /**
     * Copies twelve fields into a new HashMap. Only id is read with getInteger; all four time
     * fields, as well as the user and position fields, are read with getString, so times reach
     * callers as strings, not dates.
     */
    public Map buildValueMap(final MapData data) {
        final Map map = new HashMap();
        map.put("id", data.getInteger("id"));
        map.put("org", data.getString("org"));
        map.put("oldUserId", data.getString("oldUserId"));
        map.put("oldUserName", data.getString("oldUserName"));
        map.put("newUserId", data.getString("newUserId"));
        map.put("newUserName", data.getString("newUserName"));
        map.put("positionCode", data.getString("positionCode"));
        map.put("positionName", data.getString("positionName"));
        map.put("beginTime", data.getString("beginTime"));
        map.put("endTime", data.getString("endTime"));
        map.put("createdDatetime", data.getString("createdDatetime"));
        map.put("lastModifiedDatetime", data.getString("lastModifiedDatetime"));
        return map;
    }
}
