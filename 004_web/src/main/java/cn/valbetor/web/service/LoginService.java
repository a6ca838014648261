package cn.valbetor.web.service;

import cn.valbetor.web.service.model.LoginInfo;

import java.util.HashSet;

/**
 * 登录服务
 */
public interface LoginService {

	/**
	 * 验证用户名密码是否正确
	 *
	 * @param loginId
	 *            登录名
	 * @param password
	 *            密码
	 * @param org
	 *            机构
	 * @return 登录信息
	 */
	LoginInfo login(String loginId, String password, String org);

	/**
	 * 获取用户相关的所有URL
	 * 
	 * @param userId
	 *            用户编号
	 * @return 所有权限URL
	 */
	HashSet<String> getAllUrl(String userId);
}
