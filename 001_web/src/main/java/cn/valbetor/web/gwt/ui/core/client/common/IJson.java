/*
 * Contract for settings that yield a script-side object and carry a settable id.
 */
package cn.valbetor.web.gwt.ui.core.client.common;

/**
 * 
 * <div class='description'> 转化成对应的Json对象
 */
public interface IJson {

    public Object getJsonObject();
    
    public String getId();
    
    public void setId(String id);

}
