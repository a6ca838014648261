/*
 * Describes the columns of a login record and turns one record into a plain map. Each capitalized
 * method returns a new column helper built from a field key, a label from the injected constants
 * and numeric limits, and the Status column gets its domain from the injected
 * LoginStatusDomainClient. buildValueMap reads the same keys from a MapData, using getInteger for
 * id and failedCount and getString for all other fields, dates and status included. Both fields
 * are filled by the injector on this singleton, so the helpers and buildValueMap assume injection
 * has already happened.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.common.def.enums.LoginStatus;
import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EnumColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.domain.LoginStatusDomainClient;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpLoginConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * adp登录控制表
 * @see 类名：TmAdpLogin
 * @see 描述：adp登录控制表
 */
@Singleton
public class UTmAdpLogin implements HasRandomAlias{

    /**
     * Supplies the label for every column helper below.
     */
    @Inject
    private TmAdpLoginConstants constants;

    /**
     * Read by the Status column's getDomain; the String type parameter fits status being read with
     * getString in buildValueMap.
     */
    @Inject
    private LoginStatusDomainClient loginStatusDomainClient;

    /**
     * id
     */
    public final IntegerColumnHelper Id() {
        // The bounds 0 and 999999999 pair with 9, the digit count of the upper bound; FailedCount
        // uses the same three values.
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    /**
     * org
     */
    public final TextColumnHelper Org() {
    return new TextColumnHelper("org", constants.org(), 32);}

    /**
     * loginId
     */
    public final TextColumnHelper LoginId() {
    return new TextColumnHelper("loginId", constants.loginId(), 32);}

    /**
     * userId
     */
    public final TextColumnHelper UserId() {
    return new TextColumnHelper("userId", constants.userId(), 32);}

    /**
     * loginPwd
     */
    public final TextColumnHelper LoginPwd() {
    // loginPwd gets 64 where the id-like text columns get 32.
    return new TextColumnHelper("loginPwd", constants.loginPwd(), 64);}

    /**
     * effectiveDate
     */
    public final DateColumnHelper EffectiveDate() {
        // EffectiveDate, PwdExpDate and LstUpdPwdTime all pass the same two flags.
        return new DateColumnHelper("effectiveDate", constants.effectiveDate(), true, true);
    }

    /**
     * pwdExpDate
     */
    public final DateColumnHelper PwdExpDate() {
        return new DateColumnHelper("pwdExpDate", constants.pwdExpDate(), true, true);
    }

    /**
     * failedCount
     */
    public final IntegerColumnHelper FailedCount() {
        return new IntegerColumnHelper("failedCount", constants.failedCount(), 9, 0, 999999999);
    }

    /**
     * lstUpdPwdTime
     */
    public final DateColumnHelper LstUpdPwdTime() {
        return new DateColumnHelper("lstUpdPwdTime", constants.lstUpdPwdTime(), true, true);
    }

    /**
     * ext1
     */
    public final TextColumnHelper Ext1() {
    return new TextColumnHelper("ext1", constants.ext1(), 255);}

    /**
     * ext2
     */
    public final TextColumnHelper Ext2() {
    return new TextColumnHelper("ext2", constants.ext2(), 255);}

    /**
     * ext3
     */
    public final TextColumnHelper Ext3() {
    return new TextColumnHelper("ext3", constants.ext3(), 255);}

    /**
     * status
     */
    public final EnumColumnHelper<LoginStatus> Status() {return new EnumColumnHelper<LoginStatus>("status", constants.status(), LoginStatus.class) {
        // An anonymous subclass is made on each Status() call, and getDomain reads the injected
        // field at call time.
        @Override
        public DomainClientSupport<String> getDomain() {
            return loginStatusDomainClient;
        }
    };}

    @Override
    public int getAlias() {
        // A fixed constant, distinct from the values returned by the sibling helper classes.
        return 854293791;
    }

    /**
     * Builds a new HashMap with one entry per helper key; status is declared last both here and
     * among the helpers, but HashMap keeps no insertion order, so the order of the puts does not
     * matter.
     */
    public Map buildValueMap(MapData mapData){
        Map vmap = new HashMap();
        vmap.put("id", mapData.getInteger("id"));
        vmap.put("org", mapData.getString("org"));
        vmap.put("loginId", mapData.getString("loginId"));
        vmap.put("userId", mapData.getString("userId"));
        vmap.put("loginPwd", mapData.getString("loginPwd"));
        vmap.put("effectiveDate", mapData.getString("effectiveDate"));
        vmap.put("pwdExpDate", mapData.getString("pwdExpDate"));
        vmap.put("failedCount", mapData.getInteger("failedCount"));
        vmap.put("lstUpdPwdTime", mapData.getString("lstUpdPwdTime"));
        vmap.put("ext1", mapData.getString("ext1"));
        vmap.put("ext2", mapData.getString("ext2"));
        vmap.put("ext3", mapData.getString("ext3"));
        vmap.put("status", mapData.getString("status"));
        return vmap;
    }

}
