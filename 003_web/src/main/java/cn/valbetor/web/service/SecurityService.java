package cn.valbetor.web.service;

import cn.valbetor.web.service.model.LoginUser;

import java.util.List;
import java.util.Map;

public interface SecurityService {

	/**
	 * Returns a status code rather than throwing: 0 success, 1 unknown user or wrong password, 3
	 * password change required on first login, 4 locked.
	 */
	int checkLoginUser(String loginId, String password);

	LoginUser getUserInfo(String loginId);

	/**
	 * comforPwd must equal newPassword, and newPassword must differ from password.
	 */
	void changePassword(String org,String loginId, String password, String newPassword, String comforPwd);
	
	/**根据权限类型获取对应的用户*/
	Map<String,String> getUserByAuthority(String auth);

	/**根据权限类型获取对应的角色*/
	List<Integer> getRoleIdsByAuthority(String authority);

	/**
	 * 校验该组织下的用户是否存在
	 * @param org 组织
	 * @param username 用户ID
	 */
	boolean checkUser(String org,String username);

	/**
	 * 获取用户密码历史次数是否超限
	 * @param username 用户ID
	 * @param password 密码
	 */
	boolean pwdHistCountIsOverLimit(String username,String password);

	/**
	 * 获取用户权限机构
	 * @param username 用户ID
	 * @return List<String>
	 */
	List<String> getUserAccessInst(String username);

}
