/*
 * Sends form data to the server and hands the reply back to an RpcCallback. The public ajax and
 * ajaxMask methods turn their arguments into the request body with transition and add the module
 * base URL. They then call the native ajax, which POSTs JSON text through XMLHttpRequest with a
 * 120 second timeout. A 200 reply has the form "status*data": "true" leads to onSuccess, and
 * anything else leads to onException. The HTTP statuses 502, 403 and 0 get their own handling, and
 * any other status goes to Flat.dealHttpAjaxError.
 */
package cn.valbetor.web.gwt.core.client.rpc;

import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.util.FlatUtil;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.dialog.client.listener.ConfirmCallbackFunction;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;

public class RPC
{
	
	
	private final static String METHOD_P = "post";
	
	private final static String CONTENT_TYPE = "application/json";
	
	private final static int TIMEOUT = 120000;
	
	/**
	 * The url is relative: it is appended to GWT.getModuleBaseURL(). No mask is shown while the
	 * request runs.
	 */
	public static void ajax(String url, RpcCallback<Data> callback, Object... params)
	{
		String sendContent = RPC.transition(params);
		String sendUrl = GWT.getModuleBaseURL() + url;
		ajax(sendUrl, sendContent, callback, false);
	}

	/**
	 * Same request as ajax, but the page mask is added before sending and removed once readyState
	 * reaches 4, whatever the status.
	 */
	public static void ajaxMask(String url, RpcCallback<Data> callback, Object... params)
	{
		String sendContent = RPC.transition(params);
		String sendUrl = GWT.getModuleBaseURL() + url;
		ajax(sendUrl, sendContent, callback, true);
	}
	
	/**
	 * beforehttp is read once, before the request is sent. When it is set, a "true" reply's data
	 * is stored as the session key and onSuccess gets null. Otherwise the data is parsed by
	 * FlatUtil.transition and passed through success.
	 */
	private static native <T> void ajax(String url, String content, RpcCallback<T> callback, boolean mask) /*-{
		var beforehttp = @cn.valbetor.web.gwt.ui.core.client.mask.BaseMaskUtil::getBeforehttp()();
		var mask = mask;
		if(mask)
		{
			@cn.valbetor.web.gwt.ui.core.client.mask.BaseMaskUtil::addMask()();
		}
		var xmlhttp = null;
		if (window.XMLHttpRequest) {
			xmlhttp = new XMLHttpRequest();
		} else {
			xmlhttp = new ActiveXObject("Microsoft.XMLHTTP");
		}
		xmlhttp.timeout = @cn.valbetor.web.gwt.core.client.rpc.RPC::TIMEOUT;
		xmlhttp.open(@cn.valbetor.web.gwt.core.client.rpc.RPC::METHOD_P,url,true);
		xmlhttp.setRequestHeader("Content-Type",@cn.valbetor.web.gwt.core.client.rpc.RPC::CONTENT_TYPE);
		xmlhttp.onreadystatechange = $entry(function(){
		
			if (xmlhttp.readyState == 4) {
				if(mask)
				{
					@cn.valbetor.web.gwt.ui.core.client.mask.BaseMaskUtil::removeMask()();
				}
				if (xmlhttp.status == 200) {
					var htmldata = xmlhttp.responseText.split('*');
	
					var status = htmldata[0];
					var data = htmldata[1];
					if(status=="true")
					{
					    if(beforehttp)
					    {
					      @cn.valbetor.web.gwt.core.client.Flat::setSessionKey(Ljava/lang/String;)(data);
					      callback.@cn.valbetor.web.gwt.core.client.rpc.RpcCallback::onSuccess(Ljava/lang/Object;)(null);
					    }else
					    {
					      var object = @cn.valbetor.web.gwt.core.client.util.FlatUtil::transition(Ljava/lang/String;)(data);
					       @cn.valbetor.web.gwt.core.client.rpc.RPC::success(Lcom/google/gwt/user/client/rpc/AsyncCallback;Ljava/lang/Object;)(callback, object);
					    }
					    
					}
					else
					{   
					    var error = @cn.valbetor.web.gwt.core.client.util.FlatUtil::transition(Ljava/lang/String;)(data);
					    callback.@cn.valbetor.web.gwt.core.client.rpc.RpcCallback::onException(Lcn/valbetor/web/gwt/ui/core/client/data/Data;)(error); 
					}
	
				} else {
					
					if (xmlhttp.status == 502) {
						
						@cn.valbetor.web.gwt.core.client.rpc.RPC::showSessionTimeOut()() ;

					}
					else if (xmlhttp.status == 403) {

						@cn.valbetor.web.gwt.core.client.rpc.RPC::showNoAuthWithIp()() ;
					}
					else if (xmlhttp.status == 0) {

						
					} else {

						@cn.valbetor.web.gwt.core.client.Flat::dealHttpAjaxError(Lcom/google/gwt/user/client/rpc/AsyncCallback;II)
						(callback, xmlhttp.status,xmlhttp.readyState )
					}

				}
			}
		});
		xmlhttp.send(content);
	}-*/;

	/**
	 * Shown for an HTTP 403 reply.
	 */
	private static void showNoAuthWithIp()
	{
		Dialog.alertWarn("请求被拒绝！", "警告");
	}
	
	/**
	 * Shown for an HTTP 502 reply; the page reloads only if the user confirms.
	 */
	private static void showSessionTimeOut()
	{
		Dialog.confirm("Session超时，请重新登录.", "错误", new ConfirmCallbackFunction()
		{
			@Override
			public void corfimCallback(boolean value)
			{
				if (value)
				{
					Window.Location.reload();
				}

			}

		});
	}

	/**
	 * Marked unused because it is called only from the native method. It catches exceptions from
	 * onSuccess so they end in a dialog rather than escaping the readystate handler.
	 */
	@SuppressWarnings("unused")
	private static void success(AsyncCallback callback, Object value)
	{
		try
		{
			callback.onSuccess(value);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Flat.get().showDialog("获得服务器数据后，处理过程中出错！", e.toString());
			
		}

	}

	/**
	 * 将参数拼成请求内容：单个参数为 "0|json"，多个参数为 "1|个数|各参数字节长度...|json串"
	 */
	private static String transition(Object... objs)
	{
		// A null argument array gives an empty body.
		String value = "";
		if (objs == null)
		{
			return value;
		}
		boolean notCommon = false;
		if (objs.length == 1)
		{
			value += "0";
		}
		else
		{
			// Example: params ("a", 5) serialize to "\"a\"" (3 bytes) and "5" (1 byte), giving
			// "1|2|3|1|\"a\"5". A single "a" gives "0|\"a\"". An empty array gives "1|0|".
			value += "1|" + objs.length;
			notCommon = true;
		}
		String valueString = "";
		for (Object obj : objs)
		{
			String str = FlatUtil.transitionJson(obj);
			if (notCommon)
			{
				// The byte lengths let the receiver cut the joined JSON text back into separate
				// arguments, since no separator is placed between them.
				value += "|" + str.getBytes().length;

			}
			valueString += str;
		}
		value += "|" + valueString;
		return value;
	}
}
