/*
 * Authenticates logins against stored login records, builds the Spring Security user for a
 * logged-in id, and changes passwords. getUserInfo and checkLoginUser take the organisation from
 * the current thread context, while changePassword and checkUser receive it as an argument.
 * Passwords are compared as SHA-256 hashes salted with the login id, using one shared encoder.
 * checkLoginUser counts failed attempts, locks the login once failures exceed a configured limit,
 * and reports the outcome as an integer code. getUserInfo turns the LoginService result into a
 * LoginUser with its resources, roles, positions and org properties, and every login state change
 * is saved through OrganizationService.saveTmAdpLogin.
 */
package cn.valbetor.web.service.impl;

import cn.valbetor.common.KC;
import cn.valbetor.common.ThreadLocalContext;
import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.common.def.enums.LoginStatus;
import cn.valbetor.web.core.filter.CacheOrgFilter;
import cn.valbetor.web.infrastructure.shared.model.TmAdpLogin;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;
import cn.valbetor.web.service.LoginService;
import cn.valbetor.web.service.OrganizationService;
import cn.valbetor.web.service.SecurityService;
import cn.valbetor.web.service.model.KiteGrantedAuthority;
import cn.valbetor.web.service.model.LoginInfo;
import cn.valbetor.web.service.model.LoginUser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.authentication.encoding.ShaPasswordEncoder;
import org.springframework.web.context.support.XmlWebApplicationContext;

public class SecurityServiceImpl implements SecurityService {
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private OrganizationService organizationService;
	@Autowired
	private LoginService loginService;

	@PersistenceContext(unitName = "default")
	private EntityManager em;

	@Autowired
	private XmlWebApplicationContext context;

	@Value("#{env['projectName']}")
	private String projectName;

	@Value("#{env['instanceType']}")
	private String instanceType;

	/**
	 * Shared SHA-256 encoder; every hash here uses the login id as salt, so the same password
	 * hashes differently for different logins.
	 */
	private ShaPasswordEncoder passwordEncoder = new ShaPasswordEncoder(256);


	@Override
	public LoginUser getUserInfo(String loginId) {
		String org = ThreadLocalContext.getCurrentOrg();
		LoginInfo info = loginService.login(org, loginId, instanceType);
		// resources become the authorities held by the parent User and are split by LoginUser into
		// URL, unit and data maps, while allResources are stored alongside without any split.
		List<KiteGrantedAuthority> authorities = getKiteGrantedAuthority(info.getResources());
		List<KiteGrantedAuthority> allAuthorities = getKiteGrantedAuthority(info.getAllResources());
		TmAdpLogin login = info.getLogin();
		TmAdpUser user = info.getUser();
		LoginUser loginUser = new LoginUser(loginId, login.getLoginPwd(), user.getUserId(), org, authorities, allAuthorities);
		loginUser.setUserName(info.getUser().getUserName());

		//用户角色
		Map<String, String> userRoles = new HashMap<>();
		// Role code is the key, so a repeated code keeps the last role's Chinese name; positions
		// below follow the same rule.
		for (TmAdpRole role : info.getRoles()) {
			userRoles.put(role.getRoleCode(), role.getRoleNameCn());
		}
		loginUser.setUserRoles(userRoles);

		//用户岗位
		Map<String, String> userPositions = new HashMap<>();
		for (TmAdpPosition position : info.getPositions()) {
			userPositions.put(position.getPositionCode(), position.getPositionName());
		}
		loginUser.setUserPositions(userPositions);

		// These properties carry the org hierarchy keys parentOrg, rootOrg and branchId plus the
		// single value read from CacheOrgFilter; a null value is stored as is.
		HashMap<String, String> props = new HashMap<>();
		props.put("parentOrg", user.getParentOrgCode());
		props.put("rootOrg", user.getRootOrgCode());
		props.put("branchId", user.getBranchId());
		props.put("single", CacheOrgFilter.single.get());
		loginUser.setProperties(props);
		return loginUser;
	}

	private List<KiteGrantedAuthority> getKiteGrantedAuthority(List<TmAdpResource> resources) {
		List<KiteGrantedAuthority> authorities = new ArrayList<KiteGrantedAuthority>();
		for (TmAdpResource resource : resources) {
			KiteGrantedAuthority auth = new KiteGrantedAuthority(resource);
			authorities.add(auth);
		}
		return authorities;
	}

	@Override
	public void changePassword(String org,String loginId, String password, String newPassword, String comforPwd) {
		// Both input checks run before any lookup, so reusing the old password or mistyping the
		// confirmation fails without database access.
		if (password.equals(newPassword)) {
			throw new ProcessException("新密码不能和原密码一致！");
		}
		if (!newPassword.equals(comforPwd)) {
			throw new ProcessException("两次新密码输入不一致！");
		}
		TmAdpLogin user = organizationService.findTmAdpLoginByLoginIdAndOrg(loginId,org);
		// The old password is hashed with the given login id and compared to the stored hash as
		// strings; only on a match is the new password hashed and saved.
		String hashedPassword = passwordEncoder.encodePassword(password, loginId);
		if (!StringUtils.equals(hashedPassword, String.valueOf(user.getLoginPwd()))) {
				throw new ProcessException("原密码错误！");
		}
		user.setLoginPwd(passwordEncoder.encodePassword(newPassword, user.getLoginId()));
		organizationService.saveTmAdpLogin(user);
	}

	@Override
	public Map<String, String> getUserByAuthority(String auth) {
		return null;
	}

	@Override
	public boolean checkUser(String org, String username) {
		// True when a login record exists for this id within the given organisation.
		return organizationService.findTmAdpLoginByLoginIdAndOrg(username,org)!=null;
	}

	@Override
	public boolean pwdHistCountIsOverLimit(String username, String password) {
		return false;
	}

	@Override
	public List<String> getUserAccessInst(String username) {
		return null;
	}

	@Override
	public List<Integer> getRoleIdsByAuthority(String authority) {
		return null;
	}

	/**
	 * 返回 0：成功  1：用户不存在或密码错误  3：首次登录需修改密码  4：用户已锁定
	 */
	@Override
	public int checkLoginUser(String loginId, String password) {
		String org = KC.threadLocal.getCurrentOrg();
		TmAdpLogin user = organizationService.findTmAdpLoginByLoginIdAndOrg(loginId,org);
		// An unknown id returns 1, the same code as a wrong password, and no record is touched.
		if (user == null) {
			return 1;
		}
		// Defaults used when the parameter bean is absent or any reflective step fails: -1 turns
		// off locking and false skips the first-login check.
		int pwdtries = -1;
		boolean pwdFirstLoginChgInd = false;
		try {
			// Security parameters are fetched by bean name and reflection:
			// getParameterObject(null, Param class) is called and its public fields pwdtries and
			// pwdFirstLoginChgInd are read.
			Object parameterFacility = context.getBean("parameterFacility");
			if(parameterFacility!=null){
				Method method = parameterFacility.getClass().getMethod("getParameterObject",String.class,Class.class);
				Object param = method.invoke(parameterFacility, null, Class.forName("cn.valbetor.pcm.param.def.Param"));
				Field pwdtriesField = param.getClass().getField("pwdtries");
				Field pwdFirstLoginChgIndField = param.getClass().getField("pwdFirstLoginChgInd");

				pwdtries = (int)pwdtriesField.get(param);
				pwdFirstLoginChgInd = (boolean)pwdFirstLoginChgIndField.get(param);
			}
		} catch (Exception e) {
			logger.debug("为获取到用户登录安全参数");
		}
		// The lock check comes before the password check, so a locked login gets 4 even with the
		// right password and its failure count stops growing.
		if ((user.getStatus() != null) && (LoginStatus.L == user.getStatus())) {
			return 4;
		}
		String hashedPassword = passwordEncoder.encodePassword(password, loginId);
		if (!StringUtils.equals(hashedPassword, String.valueOf(user.getLoginPwd()))) {
			// Example with pwdtries 3: a fourth failure in a row makes the count 4, and since 4 >
			// 3 the status becomes L, so the next attempt returns 4.
			user.setFailedCount(user.getFailedCount() + 1);
			if ((pwdtries > -1) && (user.getFailedCount().compareTo(pwdtries) > 0)) {
				user.setStatus(LoginStatus.L);
			}
			organizationService.saveTmAdpLogin(user);
			return  1;
		}
		// A login still in status N with the first-login flag set returns 3 and keeps both its
		// failure count and its N status, so each later correct login also returns 3 until that
		// status changes.
		if ((pwdFirstLoginChgInd) && (LoginStatus.N == user.getStatus())) {
			organizationService.saveTmAdpLogin(user);
			return 3;
		}
		// Success clears the failure count and moves a new login from N to A; other statuses stay
		// as they are.
		user.setFailedCount(0);
		if (LoginStatus.N == user.getStatus()) {
			user.setStatus(LoginStatus.A);
		}
		organizationService.saveTmAdpLogin(user);
		return  0;
	}
}
