/*
 * Describes the columns of an organization record and flattens one record into a plain map. Each
 * capitalized method builds a new column helper from a field key, a label from the injected
 * constants and numeric limits. Two of the columns, OrgType and Status, are enum columns whose
 * getDomain hands back one of the two injected domain clients. buildValueMap reads all twenty-five
 * keys from a MapData, using getInteger for id and orgSequence and getString for the rest. All
 * three fields are set by the injector on this singleton, and every method reads at least one of
 * them, so none should be called before injection.
 */
package cn.valbetor.web.infrastructure.client.ui;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.common.shared.HasRandomAlias;
import cn.valbetor.web.common.def.enums.OrgType;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.gwt.ark.client.helper.DateColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.EnumColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.IntegerColumnHelper;
import cn.valbetor.web.gwt.ark.client.helper.TextColumnHelper;
import cn.valbetor.web.gwt.ui.core.client.data.MapData;
import cn.valbetor.web.infrastructure.client.domain.OrgTypeDomainClient;
import cn.valbetor.web.infrastructure.client.domain.StatusDomainClient;
import cn.valbetor.web.infrastructure.client.ui.i18n.TmAdpOrgConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * 机构信息表
 * @see 类名：TmAdpOrg
 * @see 描述：机构信息表
 */
@Singleton
public class UTmAdpOrg implements HasRandomAlias{

    /**
     * Supplies the label for all twenty-five column helpers.
     */
    @Inject
    private TmAdpOrgConstants constants;

    /**
     * Returned only by the OrgType column's getDomain.
     */
    @Inject
    private OrgTypeDomainClient orgTypeDomainClient;

    /**
     * Returned only by the Status column's getDomain; the field type matches the one UTmAdpCode
     * injects for its own status column.
     */
    @Inject
    private StatusDomainClient statusDomainClient;

    /**
     * id
     */
    public final IntegerColumnHelper Id() {
        // 999999999 has nine digits, which matches the 9; OrgSequence passes the same numbers.
        return new IntegerColumnHelper("id", constants.id(), 9, 0, 999999999);
    }

    /**
     * orgCode
     */
    public final TextColumnHelper OrgCode() {
    return new TextColumnHelper("orgCode", constants.orgCode(), 32);}

    /**
     * orgName
     */
    public final TextColumnHelper OrgName() {
    return new TextColumnHelper("orgName", constants.orgName(), 64);}

    /**
     * parentOrgCode
     */
    public final TextColumnHelper ParentOrgCode() {
    return new TextColumnHelper("parentOrgCode", constants.parentOrgCode(), 32);}

    /**
     * rootOrgCode
     */
    public final TextColumnHelper RootOrgCode() {
    return new TextColumnHelper("rootOrgCode", constants.rootOrgCode(), 32);}

    /**
     * orgPath
     */
    public final TextColumnHelper OrgPath() {
    return new TextColumnHelper("orgPath", constants.orgPath(), 128);}

    /**
     * telephone
     */
    public final TextColumnHelper Telephone() {
    // Telephone uses 12, smaller than the 32 used by the code columns.
    return new TextColumnHelper("telephone", constants.telephone(), 12);}

    /**
     * orgType
     */
    public final EnumColumnHelper<OrgType> OrgType() {return new EnumColumnHelper<OrgType>("orgType", constants.orgType(), OrgType.class) {
        // Each OrgType() call builds a new anonymous helper whose getDomain reads
        // orgTypeDomainClient at call time, so the value comes from the injected field.
        @Override
        public DomainClientSupport<String> getDomain() {
            return orgTypeDomainClient;
        }
    };}

    /**
     * orgKind
     */
    public final TextColumnHelper OrgKind() {
    return new TextColumnHelper("orgKind", constants.orgKind(), 32);}

    /**
     * province
     */
    public final TextColumnHelper Province() {
    // Province, City and Area each pass 10, the smallest value of any text column here.
    return new TextColumnHelper("province", constants.province(), 10);}

    /**
     * city
     */
    public final TextColumnHelper City() {
    return new TextColumnHelper("city", constants.city(), 10);}

    /**
     * area
     */
    public final TextColumnHelper Area() {
    return new TextColumnHelper("area", constants.area(), 10);}

    /**
     * address
     */
    public final TextColumnHelper Address() {
    return new TextColumnHelper("address", constants.address(), 255);}

    /**
     * orgSequence
     */
    public final IntegerColumnHelper OrgSequence() {
        return new IntegerColumnHelper("orgSequence", constants.orgSequence(), 9, 0, 999999999);
    }

    /**
     * remark
     */
    public final TextColumnHelper Remark() {
    // Remark passes 2000, the largest value in this class, compared with 255 for Address and the
    // ext columns.
    return new TextColumnHelper("remark", constants.remark(), 2000);}

    /**
     * createTime
     */
    public final DateColumnHelper CreateTime() {
        // CreateTime and LastModifyTime pass identical flags.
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
     * status
     */
    public final EnumColumnHelper<Status> Status() {return new EnumColumnHelper<Status>("status", constants.status(), Status.class) {
        // Same anonymous-subclass pattern as OrgType, but it returns statusDomainClient, so the
        // two enum columns resolve through different clients.
        @Override
        public DomainClientSupport<String> getDomain() {
            return statusDomainClient;
        }
    };}

    /**
     * ext1
     */
    public final TextColumnHelper Ext1() {
    // Ext1 to Ext5 all pass 255; this class has two more extension columns than the other
    // code-table helpers.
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
     * ext4
     */
    public final TextColumnHelper Ext4() {
    return new TextColumnHelper("ext4", constants.ext4(), 255);}

    /**
     * ext5
     */
    public final TextColumnHelper Ext5() {
    return new TextColumnHelper("ext5", constants.ext5(), 255);}

    @Override
    public int getAlias() {
        // A fixed constant that differs from the values returned by the sibling helper classes.
        return 1091112470;
    }

    /**
     * Returns a new HashMap with one entry for each of the twenty-five helper keys. orgType and
     * status are copied as raw strings rather than enum values, and the two time fields are copied
     * as strings as well; only id and orgSequence are read as integers.
     */
    public Map buildValueMap(MapData mapData){
        Map vmap = new HashMap();
        vmap.put("id", mapData.getInteger("id"));
        vmap.put("orgCode", mapData.getString("orgCode"));
        vmap.put("orgName", mapData.getString("orgName"));
        vmap.put("parentOrgCode", mapData.getString("parentOrgCode"));
        vmap.put("rootOrgCode", mapData.getString("rootOrgCode"));
        vmap.put("orgPath", mapData.getString("orgPath"));
        vmap.put("telephone", mapData.getString("telephone"));
        vmap.put("orgType", mapData.getString("orgType"));
        vmap.put("orgKind", mapData.getString("orgKind"));
        vmap.put("province", mapData.getString("province"));
        vmap.put("city", mapData.getString("city"));
        vmap.put("area", mapData.getString("area"));
        vmap.put("address", mapData.getString("address"));
        vmap.put("orgSequence", mapData.getInteger("orgSequence"));
        vmap.put("remark", mapData.getString("remark"));
        vmap.put("createTime", mapData.getString("createTime"));
        vmap.put("creator", mapData.getString("creator"));
        vmap.put("lastModifyTime", mapData.getString("lastModifyTime"));
        vmap.put("lastModifyPerson", mapData.getString("lastModifyPerson"));
        vmap.put("status", mapData.getString("status"));
        vmap.put("ext1", mapData.getString("ext1"));
        vmap.put("ext2", mapData.getString("ext2"));
        vmap.put("ext3", mapData.getString("ext3"));
        vmap.put("ext4", mapData.getString("ext4"));
        vmap.put("ext5", mapData.getString("ext5"));
        return vmap;
    }

}
