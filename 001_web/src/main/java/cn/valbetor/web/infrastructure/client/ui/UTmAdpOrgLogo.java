/*
 * Describes the columns of an organization-logo record and flattens one record into a plain map.
 * Each capitalized method builds a new column helper from a field key, a label from the injected
 * constants and numeric limits. buildValueMap reads the same seven keys from a MapData, with
 * getInteger for id and version and getString otherwise. The single injected field must be set
 * before any method runs.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpOrgLogoConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * 机构logo表
 * @see 类名：TmAdpOrgLogo
 * @see 描述：机构logo表
 */
@Singleton
public class UTmAdpOrgLogo implements HasRandomAlias{

    /**
     * Supplies the label for every column helper below; it is null until the injector fills it.
     */
    @Inject
    private TmAdpOrgLogoConstants constants;

    /**
     * ID
     */
    public final IntegerColumnHelper Id() {
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    /**
     * 机构代码
     */
    public final TextColumnHelper OrgCode() {
    return new TextColumnHelper("orgCode", constants.orgCode(), 32);}

    /**
     * LOGO图片
     */
    public final TextColumnHelper LogoImg() {
        // Passes null where the other text columns pass a number.
        return new TextColumnHelper("logoImg", constants.logoImg(), null);
    }

    /**
     * 最后修改时间
     */
    public final DateColumnHelper LastModifiedDatetime() {
        return new DateColumnHelper("lastModifiedDatetime", constants.lastModifiedDatetime(), true, true);
    }

    /**
     * 最后修改人id
     */
    public final TextColumnHelper LastModifierId() {
    return new TextColumnHelper("lastModifierId", constants.lastModifierId(), 32);}

    /**
     * 版本号
     */
    public final IntegerColumnHelper Version() {
        // Five nines, 99999, matches the 5 before it, so Version has narrower bounds than Id's
        // nine-digit range.
        return new IntegerColumnHelper("version", constants.version(), 5, 0, 99999);
    }

    /**
     * 图片名称
     */
    public final TextColumnHelper ImgName() {
    return new TextColumnHelper("imgName", constants.imgName(), 50);}

    @Override
    public int getAlias() {
        // A fixed constant that differs from the values in the sibling helper classes.
        return 1601499955;
    }

    /**
     * Builds a new HashMap with one entry per helper key; logoImg is copied as a string like the
     * other text fields, and version as an integer.
     */
    public Map buildValueMap(MapData mapData){
        Map vmap = new HashMap();
        vmap.put("id", mapData.getInteger("id"));
        vmap.put("orgCode", mapData.getString("orgCode"));
        vmap.put("logoImg", mapData.getString("logoImg"));
        vmap.put("lastModifiedDatetime", mapData.getString("lastModifiedDatetime"));
        vmap.put("lastModifierId", mapData.getString("lastModifierId"));
        vmap.put("version", mapData.getInteger("version"));
        vmap.put("imgName", mapData.getString("imgName"));
        return vmap;
    }

}
