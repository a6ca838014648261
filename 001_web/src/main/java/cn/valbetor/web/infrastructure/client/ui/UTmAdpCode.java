/*
 * Describes the columns of a code-table record and turns one record into a plain map. Each
 * capitalized method returns a new column helper that pairs a field key with a label from the
 * injected constants and with numeric limits, and the Status column also gets its domain from the
 * injected StatusDomainClient. buildValueMap reads a MapData under the same keys, using getInteger
 * for the two integer columns and getString for everything else. Both fields are filled by the
 * injector on this singleton, so calls made before injection would dereference null.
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
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpCodeConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * 字典代码表
 * @see 类名：TmAdpCode
 * @see 描述：字典代码表
 */
@Singleton
public class UTmAdpCode implements HasRandomAlias{

    /**
     * Supplies the label for every column helper below.
     */
    @Inject
    private TmAdpCodeConstants constants;

    /**
     * Used only through the Status column's getDomain; its type parameter String matches the
     * status value that buildValueMap reads with getString.
     */
    @Inject
    private StatusDomainClient statusDomainClient;

    /**
     * id
     */
    public final IntegerColumnHelper Id() {
        // 999999999 is nine nines, which matches the 9 before it, and fits well inside the int
        // range (maximum 2147483647); CodeIndex uses the same bounds.
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    /**
     * code
     */
    public final TextColumnHelper Code() {
    return new TextColumnHelper("code", constants.code(), 32);}

    /**
     * name
     */
    public final TextColumnHelper Name() {
    return new TextColumnHelper("name", constants.name(), 64);}

    /**
     * nameCn
     */
    public final TextColumnHelper NameCn() {
    return new TextColumnHelper("nameCn", constants.nameCn(), 128);}

    /**
     * org
     */
    public final TextColumnHelper Org() {
    return new TextColumnHelper("org", constants.org(), 32);}

    /**
     * codeType
     */
    public final TextColumnHelper CodeType() {
    return new TextColumnHelper("codeType", constants.codeType(), 32);}

    /**
     * codeIndex
     */
    public final IntegerColumnHelper CodeIndex() {
        return new IntegerColumnHelper("codeIndex", constants.codeIndex(), 9, 0, 999999999);
    }

    /**
     * status
     */
    public final EnumColumnHelper<Status> Status() {return new EnumColumnHelper<Status>("status", constants.status(), Status.class) {
        // Overrides getDomain in an anonymous subclass created on each Status() call; the injected
        // field is read when getDomain runs, so the helper sees the client only after injection.
        @Override
        public DomainClientSupport<String> getDomain() {
            return statusDomainClient;
        }
    };}

    /**
     * createTime
     */
    public final DateColumnHelper CreateTime() {
        // CreateTime and LastModifyTime pass the same pair of flags, so a change to one usually
        // applies to both.
        return new DateColumnHelper("createTime", constants.createTime(), true, true);
    }

    /**
     * creator
     */
    public final TextColumnHelper Creator() {
    return new TextColumnHelper("creator", constants.creator(), 32);}

    /**
     * lastModifyTime
     */
    public final DateColumnHelper LastModifyTime() {
        return new DateColumnHelper("lastModifyTime", constants.lastModifyTime(), true, true);
    }

    /**
     * lastModifyPerson
     */
    public final TextColumnHelper LastModifyPerson() {
    return new TextColumnHelper("lastModifyPerson", constants.lastModifyPerson(), 32);}

    /**
     * codeMapping
     */
    public final TextColumnHelper CodeMapping() {
    return new TextColumnHelper("codeMapping", constants.codeMapping(), 32);}

    /**
     * ext1
     */
    public final TextColumnHelper Ext1() {
    // Ext1 to Ext3 share the value 255, the largest one passed to any text column in this class.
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

    @Override
    public int getAlias() {
        // A fixed constant that differs from the values returned by the sibling helper classes.
        return -1234018680;
    }

    /**
     * Builds a new HashMap with one entry per column key. id and codeIndex come from getInteger,
     * matching their IntegerColumnHelper columns, and status is read as a string code, not as a
     * Status value. The two time fields are also copied as strings with no date parsing.
     */
    public Map buildValueMap(MapData mapData){
        Map vmap = new HashMap();
        vmap.put("id", mapData.getInteger("id"));
        vmap.put("code", mapData.getString("code"));
        vmap.put("name", mapData.getString("name"));
        vmap.put("nameCn", mapData.getString("nameCn"));
        vmap.put("org", mapData.getString("org"));
        vmap.put("codeType", mapData.getString("codeType"));
        vmap.put("codeIndex", mapData.getInteger("codeIndex"));
        vmap.put("status", mapData.getString("status"));
        vmap.put("createTime", mapData.getString("createTime"));
        vmap.put("creator", mapData.getString("creator"));
        vmap.put("lastModifyTime", mapData.getString("lastModifyTime"));
        vmap.put("lastModifyPerson", mapData.getString("lastModifyPerson"));
        vmap.put("codeMapping", mapData.getString("codeMapping"));
        vmap.put("ext1", mapData.getString("ext1"));
        vmap.put("ext2", mapData.getString("ext2"));
        vmap.put("ext3", mapData.getString("ext3"));
        return vmap;
    }

}
