/*
 * Describes the columns of a code-type record and flattens one record into a plain map. Each
 * capitalized method builds a new column helper from a field key, a label from the injected
 * constants and numeric limits. No column here uses an enum domain, so constants is the only
 * injected field. buildValueMap reads the same keys from a MapData, with getInteger for id and
 * typeIndex and getString for the rest. Helper keys and map keys are separate literals and must be
 * kept in step by hand.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpCodeTypeConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * 字典代码类型表
 * @see 类名：TmAdpCodeType
 * @see 描述：字典代码类型表
 */
@Singleton
public class UTmAdpCodeType implements HasRandomAlias{

    /**
     * Supplies every label; it is null until the injector fills it, and every helper method
     * dereferences it.
     */
    @Inject
    private TmAdpCodeTypeConstants constants;

    /**
     * id
     */
    public final IntegerColumnHelper Id() {
        // Nine nines as the upper bound matches the 9 before it; TypeIndex repeats the same three
        // numbers.
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    /**
     * org
     */
    public final TextColumnHelper Org() {
    return new TextColumnHelper("org", constants.org(), 32);}

    /**
     * typeCode
     */
    public final TextColumnHelper TypeCode() {
    return new TextColumnHelper("typeCode", constants.typeCode(), 32);}

    /**
     * typeName
     */
    public final TextColumnHelper TypeName() {
    return new TextColumnHelper("typeName", constants.typeName(), 64);}

    /**
     * typeNameCn
     */
    public final TextColumnHelper TypeNameCn() {
    return new TextColumnHelper("typeNameCn", constants.typeNameCn(), 128);}

    /**
     * typeIndex
     */
    public final IntegerColumnHelper TypeIndex() {
        return new IntegerColumnHelper("typeIndex", constants.typeIndex(), 9, 0, 999999999);
    }

    /**
     * parentCode
     */
    public final TextColumnHelper ParentCode() {
    return new TextColumnHelper("parentCode", constants.parentCode(), 32);}

    /**
     * app
     */
    public final TextColumnHelper App() {
    return new TextColumnHelper("app", constants.app(), 32);}

    /**
     * codePath
     */
    public final TextColumnHelper CodePath() {
    // CodePath allows 128 like TypeNameCn, twice the 64 of TypeName.
    return new TextColumnHelper("codePath", constants.codePath(), 128);}

    /**
     * remark
     */
    public final TextColumnHelper Remark() {
    return new TextColumnHelper("remark", constants.remark(), 255);}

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

    @Override
    public int getAlias() {
        // A fixed constant that differs from the values in the sibling helper classes.
        return -1149579547;
    }

    /**
     * Returns a new HashMap with thirteen entries, one for each helper key; id and typeIndex are
     * read as integers to match their IntegerColumnHelper columns.
     */
    public Map buildValueMap(MapData mapData){
        Map vmap = new HashMap();
        vmap.put("id", mapData.getInteger("id"));
        vmap.put("org", mapData.getString("org"));
        vmap.put("typeCode", mapData.getString("typeCode"));
        vmap.put("typeName", mapData.getString("typeName"));
        vmap.put("typeNameCn", mapData.getString("typeNameCn"));
        vmap.put("typeIndex", mapData.getInteger("typeIndex"));
        vmap.put("parentCode", mapData.getString("parentCode"));
        vmap.put("app", mapData.getString("app"));
        vmap.put("codePath", mapData.getString("codePath"));
        vmap.put("remark", mapData.getString("remark"));
        vmap.put("ext1", mapData.getString("ext1"));
        vmap.put("ext2", mapData.getString("ext2"));
        vmap.put("ext3", mapData.getString("ext3"));
        return vmap;
    }

}
