/*
 * Maps one row of TM_ADP_CODE_TYPE to a JPA entity whose fields can be read and written through
 * getters and setters or through a map keyed by strings. convertToMap copies every field into a
 * new HashMap under the P_ key constants. updateFromMap writes back only the keys that are
 * present, converting each value with DataTypeUtils, so together the two methods let callers copy
 * or patch records generically. fillDefaultValues swaps null fields for empty strings or zero, so
 * calling it before a save gives the not-null columns other than ID a value.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.common.shared.DataTypeUtils;
import cn.valbetor.common.shared.HasMapping;
import cn.valbetor.dbs.shared.PrimaryKey;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Hibernate stores instances in the table named by TABLE_NAME. pk() overrides an interface method,
 * and every field type is Serializable, so each field can go into the map values unchanged.
 */
@Entity
@Table(name = TmAdpCodeType.TABLE_NAME)
public class TmAdpCodeType implements PrimaryKey<Integer>, Serializable, HasMapping {
    public static final String TABLE_NAME = "TM_ADP_CODE_TYPE";

    /**
     * The custom generator class named in strategy produces the key and receives the table name as
     * a parameter. That string repeats TABLE_NAME instead of referring to it, so renaming the
     * table means changing both. On a new instance id stays null until Hibernate assigns it at
     * persist, unless setId or updateFromMap sets it first.
     */
    @Id
    @GeneratedValue(generator = "idGenerator")
    @GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = @Parameter(name = "tableName", value = "TM_ADP_CODE_TYPE"))
    @Column(name = "ID", nullable = false)
    private Integer id;

    /**
     * The column definitions alone enforce the length limits; no setter here trims or checks a
     * value against them.
     */
    @Column(name = "ORG", nullable = false, length = 32)
    private String org;

    @Column(name = "TYPE_CODE", nullable = false, length = 32)
    private String typeCode;

    @Column(name = "TYPE_NAME", nullable = true, length = 64)
    private String typeName;

    @Column(name = "TYPE_NAME_CN", nullable = true, length = 128)
    private String typeNameCn;

    /**
     * typeIndex is a boxed Integer, so it can be null in memory even though the column is not
     * null; fillDefaultValues turns a null into 0.
     */
    @Column(name = "TYPE_INDEX", nullable = false)
    private Integer typeIndex;

    @Column(name = "PARENT_CODE", nullable = false, length = 32)
    private String parentCode;

    @Column(name = "APP", nullable = true, length = 32)
    private String app;

    @Column(name = "CODE_PATH", nullable = true, length = 128)
    private String codePath;

    @Column(name = "REMARK", nullable = true, length = 255)
    private String remark;

    @Column(name = "EXT1", nullable = true, length = 255)
    private String ext1;

    @Column(name = "EXT2", nullable = true, length = 255)
    private String ext2;

    @Column(name = "EXT3", nullable = true, length = 255)
    private String ext3;

    public Integer getId() {
        return this.id;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    public String getOrg() {
        return this.org;
    }
    
    public void setOrg(String org) {
        this.org = org;
    }
    
    public String getTypeCode() {
        return this.typeCode;
    }
    
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
    
    public String getTypeName() {
        return this.typeName;
    }
    
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    
    public String getTypeNameCn() {
        return this.typeNameCn;
    }
    
    public void setTypeNameCn(String typeNameCn) {
        this.typeNameCn = typeNameCn;
    }
    
    public Integer getTypeIndex() {
        return this.typeIndex;
    }
    
    public void setTypeIndex(Integer typeIndex) {
        this.typeIndex = typeIndex;
    }
    
    public String getParentCode() {
        return this.parentCode;
    }
    
    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
    
    public String getApp() {
        return this.app;
    }
    
    public void setApp(String app) {
        this.app = app;
    }
    
    public String getCodePath() {
        return this.codePath;
    }
    
    public void setCodePath(String codePath) {
        this.codePath = codePath;
    }
    
    public String getRemark() {
        return this.remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public String getExt1() {
        return this.ext1;
    }
    
    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }
    
    public String getExt2() {
        return this.ext2;
    }
    
    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }
    
    public String getExt3() {
        return this.ext3;
    }
    
    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }
    
    /**
     * Each key equals the Java field name, not the column name; for example, P_TypeCode is
     * "typeCode" while the column is TYPE_CODE. A round trip through the map keeps a field only
     * while convertToMap and updateFromMap use the same constant for it.
     */
    public static final String P_Id = "id";

    public static final String P_Org = "org";

    public static final String P_TypeCode = "typeCode";

    public static final String P_TypeName = "typeName";

    public static final String P_TypeNameCn = "typeNameCn";

    public static final String P_TypeIndex = "typeIndex";

    public static final String P_ParentCode = "parentCode";

    public static final String P_App = "app";

    public static final String P_CodePath = "codePath";

    public static final String P_Remark = "remark";

    public static final String P_Ext1 = "ext1";

    public static final String P_Ext2 = "ext2";

    public static final String P_Ext3 = "ext3";

    /**
     * Builds a fresh map with all thirteen fields and stores null values under their keys too.
     * Passing the result to updateFromMap on another instance therefore overwrites every field
     * there, nulls included, not just the fields that were set.
     */
    public Map<String, Serializable> convertToMap() {
        Map<String, Serializable> mapping = new HashMap<String, Serializable>();
        mapping.put(P_Id, id);
        mapping.put(P_Org, org);
        mapping.put(P_TypeCode, typeCode);
        mapping.put(P_TypeName, typeName);
        mapping.put(P_TypeNameCn, typeNameCn);
        mapping.put(P_TypeIndex, typeIndex);
        mapping.put(P_ParentCode, parentCode);
        mapping.put(P_App, app);
        mapping.put(P_CodePath, codePath);
        mapping.put(P_Remark, remark);
        mapping.put(P_Ext1, ext1);
        mapping.put(P_Ext2, ext2);
        mapping.put(P_Ext3, ext3);
        return mapping;
    }

    /**
     * A field changes only when its key is present, so missing keys leave current values alone. A
     * key mapped to null still goes through DataTypeUtils and its result is set. For example, a
     * map holding only typeName and typeIndex updates just those two fields. A null map throws
     * NullPointerException at the first containsKey.
     */
    public void updateFromMap(Map<String, Serializable> mapping) {
        if (mapping.containsKey(P_Id)) {
            setId(DataTypeUtils.getIntegerValue(mapping.get(P_Id)));
        }
        if (mapping.containsKey(P_Org)) {
            setOrg(DataTypeUtils.getStringValue(mapping.get(P_Org)));
        }
        if (mapping.containsKey(P_TypeCode)) {
            setTypeCode(DataTypeUtils.getStringValue(mapping.get(P_TypeCode)));
        }
        if (mapping.containsKey(P_TypeName)) {
            setTypeName(DataTypeUtils.getStringValue(mapping.get(P_TypeName)));
        }
        if (mapping.containsKey(P_TypeNameCn)) {
            setTypeNameCn(DataTypeUtils.getStringValue(mapping.get(P_TypeNameCn)));
        }
        if (mapping.containsKey(P_TypeIndex)) {
            setTypeIndex(DataTypeUtils.getIntegerValue(mapping.get(P_TypeIndex)));
        }
        if (mapping.containsKey(P_ParentCode)) {
            setParentCode(DataTypeUtils.getStringValue(mapping.get(P_ParentCode)));
        }
        if (mapping.containsKey(P_App)) {
            setApp(DataTypeUtils.getStringValue(mapping.get(P_App)));
        }
        if (mapping.containsKey(P_CodePath)) {
            setCodePath(DataTypeUtils.getStringValue(mapping.get(P_CodePath)));
        }
        if (mapping.containsKey(P_Remark)) {
            setRemark(DataTypeUtils.getStringValue(mapping.get(P_Remark)));
        }
        if (mapping.containsKey(P_Ext1)) {
            setExt1(DataTypeUtils.getStringValue(mapping.get(P_Ext1)));
        }
        if (mapping.containsKey(P_Ext2)) {
            setExt2(DataTypeUtils.getStringValue(mapping.get(P_Ext2)));
        }
        if (mapping.containsKey(P_Ext3)) {
            setExt3(DataTypeUtils.getStringValue(mapping.get(P_Ext3)));
        }
    }

    /**
     * Only null fields change, and existing values are kept. id is never touched, so a null id is
     * still left for the generator.
     */
    public void fillDefaultValues() {
        if (org == null) {
            org = "";
        }
        if (typeCode == null) {
            typeCode = "";
        }
        if (typeName == null) {
            typeName = "";
        }
        if (typeNameCn == null) {
            typeNameCn = "";
        }
        if (typeIndex == null) {
            typeIndex = 0;
        }
        if (parentCode == null) {
            parentCode = "";
        }
        if (app == null) {
            app = "";
        }
        if (codePath == null) {
            codePath = "";
        }
        if (remark == null) {
            remark = "";
        }
        if (ext1 == null) {
            ext1 = "";
        }
        if (ext2 == null) {
            ext2 = "";
        }
        if (ext3 == null) {
            ext3 = "";
        }
    }

    /**
     * Returns the id field itself, so the result is null until an id is assigned.
     */
    @Override
    public Integer pk() {
        return id;
    }

}
