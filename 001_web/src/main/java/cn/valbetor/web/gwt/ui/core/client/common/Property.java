/*
 * Holds a description of one configurable property: its name, kind, description text and default
 * value, each with a getter and setter.
 */
package cn.valbetor.web.gwt.ui.core.client.common;

/**
 * <div class='description'> 描述属性
 */
public class Property {

    /**
     * 属性名
     */
    private String propName;

    /**
     * 属性类型
     */
    private PropType propType;

    /**
     * 属性描述
     */
    private String propDesc;

    /**
     * 默认值
     */
    private Object defaultVaule;

    public Property(String propName, PropType propType, String propDesc, Object defaultVaule) {
        this.propName = propName;
        this.propType = propType;
        this.propDesc = propDesc;
        this.defaultVaule = defaultVaule;
    }

    /**
     * Leaves propDesc null; use the four-argument constructor or setPropDesc() to give a
     * description.
     */
    public Property(String propName, PropType propType, Object defaultVaule) {
        this.propName = propName;
        this.propType = propType;
        this.defaultVaule = defaultVaule;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public PropType getPropType() {
        return propType;
    }

    public void setPropType(PropType propType) {
        this.propType = propType;
    }

    public String getPropDesc() {
        return propDesc;
    }

    public void setPropDesc(String propDesc) {
        this.propDesc = propDesc;
    }

    public Object getDefaultVaule() {
        return defaultVaule;
    }

    public void setDefaultVaule(Object defaultVaule) {
        this.defaultVaule = defaultVaule;
    }
}
