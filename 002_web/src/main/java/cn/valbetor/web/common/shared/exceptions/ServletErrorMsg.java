package cn.valbetor.web.common.shared.exceptions;

/**
 * 文件上传给前台提示信息
 */

public class ServletErrorMsg {
	
	//文件类型不合法
	public static final String TYPEERROR="[10000]ERROR:TYPE";
	//文件长度为零
	public static final String LENGTHERROR="[10000]ERROR:LENGTH";
	//不是一个文件流对象
	public static final String SEVLETERROR="[10000]ERROR:SERVLET";
	//文件长度超限
	public static final String FILELENGTHERROR="[10000]ERROR:FILELENGTH";
	//非选择文件错误
	public static final String NONFILEERROR="[10000]ERROR:NONFILECHOOSE";
}
