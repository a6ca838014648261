/*
 * Describes the columns of a password history entry (id, org, loginId, password, pwdCreTime) and
 * copies one MapData row into a map under the same keys. Each accessor creates a new helper from a
 * field key, a label from the injected constants and fixed arguments, so constants must be
 * injected before use.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpPwdHistConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

@Singleton
public class UTmAdpPwdHist implements HasRandomAlias {

    @Inject
    private TmAdpPwdHistConstants constants;

    public final IntegerColumnHelper Id() {
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    public final TextColumnHelper Org() {
        return new TextColumnHelper("org", constants.org(), 32);
    }

    public final TextColumnHelper LoginId() {
        return new TextColumnHelper("loginId", constants.loginId(), 32);
    }

    public final TextColumnHelper Password() {
        return new TextColumnHelper("password", constants.password(), 64);
    }

    public final DateColumnHelper PwdCreTime() {
        // Passes the same two true flags as every other date column in these classes.
        return new DateColumnHelper("pwdCreTime", constants.pwdCreTime(), true, true);
    }

    @Override
    public int getAlias() {
        return 766527378;
    }

    /**
     * Returns a new map with five entries. Only id goes through getInteger, and pwdCreTime is read
     * with getString, so the creation time travels as a string.
     */
    public Map buildValueMap(final MapData data) {
        final Map map = new HashMap();
        map.put("id", data.getInteger("id"));
        map.put("org", data.getString("org"));
        map.put("loginId", data.getString("loginId"));
        map.put("password", data.getString("password"));
        map.put("pwdCreTime", data.getString("pwdCreTime"));
        return map;
    }
}
