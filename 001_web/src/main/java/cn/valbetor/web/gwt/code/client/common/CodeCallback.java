/*
 * Abstract callback that receives one asynchronous result through onBack.
 */
package cn.valbetor.web.gwt.code.client.common;

public abstract class CodeCallback<T> {


    public abstract void onBack(T data);


}
