/*
 * Describes the columns of an organisation's password rule settings and copies a MapData row into
 * a map keyed the same way. Five of the columns are integers sharing one set of bounds, and two
 * are text columns given a numeric argument of 1. Every helper is created fresh per call, with its
 * label from the injected constants.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpPwdVerifyConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

@Singleton
public class UTmAdpPwdVerify implements HasRandomAlias {

    @Inject
    private TmAdpPwdVerifyConstants constants;

    public final IntegerColumnHelper Id() {
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    public final TextColumnHelper Org() {
        return new TextColumnHelper("org", constants.org(), 32);
    }

    public final IntegerColumnHelper PwdExpireDays() {
        // The integer rule columns each get the same bounds, 9, 0 and 999999999, independently;
        // nothing in this class relates pwdMinLength to pwdMaxLength.
        return new IntegerColumnHelper("pwdExpireDays", constants.pwdExpireDays(), 9, 0, 999999999);
    }

    public final IntegerColumnHelper PwdTries() {
        return new IntegerColumnHelper("pwdTries", constants.pwdTries(), 9, 0, 999999999);
    }

    public final IntegerColumnHelper PwdMinLength() {
        return new IntegerColumnHelper("pwdMinLength", constants.pwdMinLength(), 9, 0, 999999999);
    }

    public final IntegerColumnHelper PwdMaxLength() {
        return new IntegerColumnHelper("pwdMaxLength", constants.pwdMaxLength(), 9, 0, 999999999);
    }

    public final IntegerColumnHelper PwdCycleCnt() {
        return new IntegerColumnHelper("pwdCycleCnt", constants.pwdCycleCnt(), 9, 0, 999999999);
    }

    public final TextColumnHelper PwdFirstLoginChgInd() {
        // The two indicator columns pass 1, the smallest numeric argument of any text column in
        // these classes.
        return new TextColumnHelper("pwdFirstLoginChgInd", constants.pwdFirstLoginChgInd(), 1);
    }

    public final TextColumnHelper ComplexPwdInd() {
        return new TextColumnHelper("complexPwdInd", constants.complexPwdInd(), 1);
    }

    @Override
    public int getAlias() {
        return -743840290;
    }

    /**
     * Fills nine entries. Six are read with getInteger (id, pwdExpireDays, pwdTries, pwdMinLength,
     * pwdMaxLength, pwdCycleCnt), and org and the two indicators with getString, so the map holds
     * Integer and String values under one raw Map type.
     */
    public Map buildValueMap(final MapData data) {
        final Map map = new HashMap();
        map.put("id", data.getInteger("id"));
        map.put("org", data.getString("org"));
        map.put("pwdExpireDays", data.getInteger("pwdExpireDays"));
        map.put("pwdTries", data.getInteger("pwdTries"));
        map.put("pwdMinLength", data.getInteger("pwdMinLength"));
        map.put("pwdMaxLength", data.getInteger("pwdMaxLength"));
        map.put("pwdCycleCnt", data.getInteger("pwdCycleCnt"));
        map.put("pwdFirstLoginChgInd", data.getString("pwdFirstLoginChgInd"));
        map.put("complexPwdInd", data.getString("complexPwdInd"));
        return map;
    }
}
