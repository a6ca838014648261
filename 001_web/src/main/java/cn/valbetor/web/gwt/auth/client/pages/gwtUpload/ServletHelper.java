/*
 * Points upload widgets and hidden forms at servlet URLs. Each URL is built from the module base
 * URL, the fixed rpc/ segment, a servlet bean name and an optional query string. urlDirecter and
 * setServletPath both go through setUrl, which hands query building to setAttibutions. The helper
 * has no instance fields, so the Singleton scope only shares one instance.
 */
package cn.valbetor.web.gwt.auth.client.pages.gwtUpload;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FormPanel;
import com.google.inject.Singleton;

import gwtupload.client.MultiUploader;
import gwtupload.client.SingleUploader;

import java.util.Map;

/**
 * 
 * 封装复杂的处理过程
 * 
 * Uploader组件ServletPath的设置  
 * FormPanel组件Action的设置
 *
 */
@Singleton
public class ServletHelper<T extends Composite> {
	
	public static final String MODULE_BASE_URL = GWT.getModuleBaseURL();
	
	/**
	 * Every built URL starts with this prefix; a bean name X becomes <module base>rpc/X.
	 */
	private static final String BASE_URL_PATTERN_NAME = MODULE_BASE_URL + "rpc/";
	
	private static final String EQUAL = "=";
	
	private static final String AND = "&";
	
	private static final String QUESTION = "?";
	
	/**
	 * 创建以post方式提交到servletBeanName对应地址的隐藏表单
	 * @param servletBeanName -- 需要查询对应地址的javaBean最小单位名
	 * @param attibutions -- 设置有关属性
	 * @param completeInter -- 接收表单提交完成事件
	 * @return 创建的表单
	 */
	public FormPanel urlDirecter(String servletBeanName, Map<String, String> attibutions, final FormPanelCompleteInter completeInter){
		
		FormPanel form = new FormPanel();
		
		// The action string is built once, here, so later changes to the map do not affect this
		// form.
		form.setAction(setUrl(servletBeanName, attibutions));
		
		form.setMethod("post");
		
		// Zero size keeps the form out of sight; the caller still has to attach it to the page and
		// submit it.
		form.setSize("0px", "0px");
		
		// Each completion event goes straight to completeInter; a null completeInter only fails
		// once a submit completes.
		form.addSubmitCompleteHandler(new FormPanel.SubmitCompleteHandler() {
			
			@Override
			public void onSubmitComplete(FormPanel.SubmitCompleteEvent event) {
				completeInter.addSubmitCompleteHandler(event);
			};
		});
		return form;
	}
	
	/**
	 * 设置Mutl/SingleUploader组件指向的ServletPath
	 * @param uploader -- 需要进行ServletPath指向设置的uploader
	 * @param servletBeanName -- 需要查询对应地址的javaBean最小单位名
	 * @param attibutions -- 设置有关属性
	 */
	public void setServletPath(T uploader, String servletBeanName, Map<String, String> attibutions){
		
		//对MultiUploader 进行ServletPath设置
		if(uploader instanceof MultiUploader){
			
			((MultiUploader)uploader).setServletPath(setUrl(servletBeanName, attibutions));
		
		}
		//对SingleUploader 进行ServletPath设置
		else if(uploader instanceof SingleUploader){
			
			((SingleUploader)uploader).setServletPath(setUrl(servletBeanName, attibutions));
		
		}
		else{
			
			// T is only bounded by Composite, so any other widget type compiles and is rejected
			// here at run time.
			throw new IllegalArgumentException("不支持的组件设置");
			
		}
		
	}
	
	/**
	 * 设置查询路径(setServletPath, setAction等)
	 * @param servletBeanName -- 需要查询对应地址的javaBean最小单位名
	 * @param attibutions -- 设置有关属性
	 */
	private String setUrl(String servletBeanName, Map<String, String> attibutions){
		
		//拼接URL地址的开头到javaBeanName结尾
		String urlPattern = BASE_URL_PATTERN_NAME + servletBeanName;
		
		//拼接URL地址的attibution部分
		urlPattern = setAttibutions(urlPattern, attibutions);
		
		return urlPattern;
		
	}
	
	/**
	 * 设置查询路径中的后续参数
	 * @param urlPattern -- 只到javaBeanName的地址路径
	 * @param attibutions -- 设置有关属性
	 * @return 追加参数后的地址路径
	 */
	private String setAttibutions(String urlPattern, Map<String, String> attibutions){
		
		// A null or empty map leaves the URL with no question mark.
		if(attibutions != null && !attibutions.isEmpty()){
		
			StringBuilder stringBuilder = new StringBuilder();
			
			//循环将attibution按key=value&的形式拼接
			for(Map.Entry<String, String> attibution : attibutions.entrySet()){
				
				// Pairs follow the map's iteration order, and a null value is appended as the text
				// null.
				stringBuilder.append(attibution.getKey()).append(EQUAL).append(attibution.getValue()).append(AND);
				
			}
			
			// Example: entries a=1 and b=2 build a=1&b=2&; dropping the last character gives
			// <url>?a=1&b=2.
			String attu = stringBuilder.toString();
			
			//在javaBeanName后方追加"?"及参数,并去掉末尾的"&"
			return urlPattern + QUESTION + attu.substring(0, attu.length() - 1);
		
		}
		else {
			
			return urlPattern;
			
		}
		
	}
	
}
