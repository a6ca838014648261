/*
 * Names the editor kinds a callback can target; each constant carries a string value equal to its
 * own name.
 */
package cn.valbetor.web.gwt.ui.core.client.enums;

public enum CallbackEidtorType
{
    ComboBox("ComboBox"),
    DateEditor("DateEditor"),
    Spinner("Spinner"),
    TextBox("TextBox"),
    PopupEdit("PopupEdit"),
    CheckBoxList("CheckBoxList"),
    RadioList("RadioList");
    
    private String value;
    
    CallbackEidtorType(String value)
    {
        this.value = value;
    }
    
    public String getValue()
    {
        return value;
    }
}
