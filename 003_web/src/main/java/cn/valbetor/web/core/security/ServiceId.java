package cn.valbetor.web.core.security;

/**
 * 服务号对照表
 * String[] serviceId = {"接口代码","功能名称","接口名称"};
 */
public class ServiceId {

	/**
	 * Element 0 repeats the code in the field name.
	 */
	public static final String[] SERVICE_ID_11000108 = {"11000108","aaaaa","aaaaa"};
}
