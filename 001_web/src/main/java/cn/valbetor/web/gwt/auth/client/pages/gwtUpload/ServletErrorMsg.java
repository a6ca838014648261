/*
 * Holds the error code strings for server-side upload checks as public constants. All five share
 * one bracketed prefix and differ only in the suffix after ERROR:.
 */
package cn.valbetor.web.gwt.auth.client.pages.gwtUpload;

/**
 * 记录自定义在服务器端页面验证的异常信息字符串码
 *
 */
public class ServletErrorMsg {

	/**
	 * 记录文件类型错误
	 */
	public static final String TYPEERROR = "[10000]ERROR:TYPE";
	
	/**
	 * 记录文件名长度错误
	 */
	public static final String LENGTHERROR = "[10000]ERROR:LENGTH";
	
	/**
	 * 记录servlet执行过程中的其他错误
	 */
	public static final String SEVLETERROR = "[10000]ERROR:SERVLET";
	
	/**
	 * 记录文件长度错误
	 */
	public static final String FILELENGTHERROR = "[10000]ERROR:FILELENGTH";
	
	public static final String NONFILEERROR = "[10000]ERROR:NONFILECHOOSE";
	
}
