/*
 * JPA entity for TM_ADP_USER_APP: each row ties a user id and an org to an app, with an optional
 * one-character controller value. The id is filled by a Hibernate generator that is handed the
 * table name. The P_ constants are the keys that convertToMap writes and updateFromMap reads, so a
 * map from one can be fed back to the other. Calling fillDefaultValues before a save gives the
 * three not-null text columns "" instead of null.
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
 * An app that a user of an org may use.
 */
@Entity
@Table(name = TmAdpUserApp.TABLE_NAME)
public class TmAdpUserApp implements PrimaryKey<Integer>, Serializable, HasMapping {

    private static final long serialVersionUID = 1L;

    /** 表名：用户App权限表 */
    public static final String TABLE_NAME = "TM_ADP_USER_APP";

    /** ID */
    @Id
    @GeneratedValue(generator = "idGenerator")
    @GenericGenerator(name = "idGenerator", strategy = "cn.valbetor.dbs.generator.HibernateIdGenerator", parameters = {@Parameter(name = "tableName", value = TABLE_NAME)})
    @Column(name = "ID", nullable = false)
    private Integer id;

    /** 用户ID */
    @Column(name = "USER_ID", nullable = false, length = 32)
    private String userId;

    /** app */
    @Column(name = "APP", nullable = false, length = 32)
    private String app;

    /** 所属机构 */
    @Column(name = "ORG", nullable = false, length = 32)
    private String org;

    /** 控制 */
    @Column(name = "CONTROLLER", nullable = true, length = 1)
    private String controller;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getController() {
        return controller;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    /** 属性：ID */
    public static final String P_Id = "id";

    /** 属性：用户ID */
    public static final String P_UserId = "userId";

    /** 属性：app */
    public static final String P_App = "app";

    /** 属性：所属机构 */
    public static final String P_Org = "org";

    /** 属性：控制 */
    public static final String P_Controller = "controller";

    /**
     * Returns a new map keyed by the P_ constants; enums are written by name.
     */
    public Map<String, Serializable> convertToMap() {
        // Every key is put even when its field is null, so passing this map to updateFromMap
        // rewrites all five fields, not only the ones that are set.
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        map.put(P_Id, this.id);
        map.put(P_UserId, this.userId);
        map.put(P_App, this.app);
        map.put(P_Org, this.org);
        map.put(P_Controller, this.controller);
        return map;
    }

    /**
     * Applies only the keys that are present in the map.
     */
    public void updateFromMap(Map<String, Serializable> map) {
        // Presence decides, not value: a key mapped to null still goes through the converter and
        // setter, while a missing key leaves its field unchanged.
        if (map.containsKey(P_Id)) {
            this.setId(DataTypeUtils.getIntegerValue(map.get(P_Id)));
        }

        if (map.containsKey(P_UserId)) {
            this.setUserId(DataTypeUtils.getStringValue(map.get(P_UserId)));
        }

        if (map.containsKey(P_App)) {
            this.setApp(DataTypeUtils.getStringValue(map.get(P_App)));
        }

        if (map.containsKey(P_Org)) {
            this.setOrg(DataTypeUtils.getStringValue(map.get(P_Org)));
        }

        // CONTROLLER allows null, so fillDefaultValues leaves this field alone whatever the
        // conversion yields.
        if (map.containsKey(P_Controller)) {
            this.setController(DataTypeUtils.getStringValue(map.get(P_Controller)));
        }
    }

    /**
     * Replaces null values of the not-null text columns with the empty string.
     */
    public void fillDefaultValues() {
        // Only userId, app and org are filled: id is left to the generator and controller may stay
        // null. A field already set, even to "", is kept.
        if (userId == null) {userId = "";}
        if (app == null) {app = "";}
        if (org == null) {org = "";}
    }

    /**
     * Same value as getId, exposed for the PrimaryKey interface; null until an id has been set or
     * generated.
     */
    public Integer pk() {
        return id;
    }
}
