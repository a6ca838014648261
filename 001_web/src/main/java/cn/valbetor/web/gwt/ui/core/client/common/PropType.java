/*
 * Kinds a Property can have; each constant's value text equals its name, except INT, whose value
 * is lower-case int.
 */
package cn.valbetor.web.gwt.ui.core.client.common;

/**
 * <div class='description'> 属性类型
 */
public enum PropType {
    JsFunction("JsFunction"),

    Boolean("Boolean"),

    Number("Number"),

    String("String"),

    JsObject("JsObject"),

    INT("int"),

    JavaScriptObject("JavaScriptObject"),

    List("List"),
    ;

    private String value;

    private PropType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
