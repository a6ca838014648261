/*
 * Spring MVC controller under /userServlet that exposes POST endpoints to list, create, read,
 * update and delete user records and to maintain their login credentials and passwords. Each
 * endpoint hands its persistence work to OrganizationService or the role and login repositories,
 * and turns failures into FlatException with a readable message. Create, update and delete first
 * look up an optional listener bean in the ApplicationContext; a non-null message from its
 * before-hook vetoes the call and becomes the error text. Passwords are checked against the
 * current organisation's policy in validatePassword before being hashed with SHA-256, using the
 * login id as salt.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.common.KC;
import cn.valbetor.web.adp.org.model.UserInfo;
import cn.valbetor.web.common.def.enums.LoginStatus;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpLogin;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpLogin;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionMember;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPwdVerify;
import cn.valbetor.web.infrastructure.shared.model.TmAdpReplacePosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUserRole;
import cn.valbetor.web.service.OrganizationService;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.security.authentication.encoding.ShaPasswordEncoder;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.support.XmlWebApplicationContext;

@Controller
@Transactional
@RequestMapping(value = "/userServlet")
public class UserServlet {
	Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Used only to look up the optional add, update and delete listener beans at call time, so a
	 * listener can be registered without changing this class.
	 */
	@Autowired
	private ApplicationContext applicationContext;
	@Autowired
	OrganizationService organizationService;
	
	@Autowired
	private RTmAdpUserRole rTmAdpUserRole;

	@Autowired
	private RTmAdpLogin rTmAdpLogin;
	
	@PersistenceContext(unitName = "default")
    private EntityManager em;
	
	/**
	 * SHA-256 digest; every encodePassword call here passes the login id as salt, so a stored hash
	 * only matches when the same login id is used again.
	 */
	private ShaPasswordEncoder passwordEncoder = new ShaPasswordEncoder(256);
	
	@Autowired
    private XmlWebApplicationContext context;

	/**
	 * Any exception, including a FlatException from the service, is logged and rewrapped with the
	 * generic list-failure message.
	 */
	@ResponseBody
	@RequestMapping(value = "/fetchUserList", method = RequestMethod.POST)
	public FetchResponse<TmAdpUser> fetchUserList(@RequestBody(required = false) FetchRequest req) throws FlatException {
		try {
			return organizationService.fetchUserListForUserServer(req);
		} catch (Exception e) {
			logger.error("查询用户列表异常", e);
			throw new FlatException("查询用户列表异常", e);
		}
	}

	/**
	 * Steps run in this order: listener veto, user stamping, optional login save, user save,
	 * position assignment, then the after-hook.
	 */
	@ResponseBody
	@RequestMapping(value = "/saveUser", method = RequestMethod.POST)
	public void saveUser(@RequestBody(required = false) TmAdpLogin tmAdpLogin, @RequestBody(required = false) String fromPositionCode, @RequestBody TmAdpUser tmAdpUser) throws FlatException {
		String exceptionStr = "保存人员失败";
		try {
			// 用户新增前的操作监听类
			IUserAddListener listener = null;
			// Counting bean names first avoids calling getBean when no listener exists; if two or
			// more are registered, getBean(Class) throws and the save fails with the generic
			// message.
			if (applicationContext.getBeanNamesForType(IUserAddListener.class).length > 0) {
				listener = applicationContext.getBean(IUserAddListener.class);
			}
			if (listener != null) {
				// A non-null message is a veto: it replaces exceptionStr, and the bare Exception
				// is caught below and wrapped with that message.
				String message = listener.beforeAdd(tmAdpLogin, fromPositionCode, tmAdpUser);
				if (message != null) {
					exceptionStr = message;
					throw new Exception();
				}
			}
			// A null userId throws NullPointerException here, which surfaces as the generic save
			// failure.
			tmAdpUser.setUserId(tmAdpUser.getUserId().trim());
			tmAdpUser.setCreatedDatetime(new Date());
			tmAdpUser.setCreatorId(KC.threadLocal.getUserName());
			tmAdpUser.setLastModifiedDatetime(new Date());
			tmAdpUser.setLastModifierId(KC.threadLocal.getUserName());
			// 未设置状态时默认为 N
			if (tmAdpUser.getStatus() == null || "".equals(tmAdpUser.getStatus())) {

				tmAdpUser.setStatus(Status.N);
			}
			// The login is optional; its org is set to the user's root org, so getLogin, which
			// searches by root org and userId, can find it later.
			if (tmAdpLogin != null) {
				tmAdpLogin.setOrg(tmAdpUser.getRootOrgCode());
				// A new login starts with zero failed attempts and status N unless the request
				// already set a status.
				tmAdpLogin.setFailedCount(0);
				if (tmAdpLogin.getStatus() == null) {
					tmAdpLogin.setStatus(LoginStatus.N);
				}
				// Validation must run before hashing, because the length and character checks need
				// the raw text.
				validatePassword(tmAdpLogin.getLoginPwd());
				tmAdpLogin.setLoginPwd(passwordEncoder.encodePassword(tmAdpLogin.getLoginPwd(), tmAdpLogin.getLoginId()));
				organizationService.saveTmAdpLoginAdnCheck(tmAdpLogin);
			}
			organizationService.saveTmAdpUserAndCheck(tmAdpUser);
			// Runs only after the user row is saved, so the position member refers to a stored
			// user.
			savePosition(tmAdpUser, fromPositionCode);

			// The after-hook is reached only when every save above succeeded.
			if (listener != null) {
				listener.afterAdd(tmAdpLogin, tmAdpUser);
			}
		} catch (FlatException e) {
			// Service errors keep their message but are not logged here, unlike other exceptions.
			throw new FlatException(e.getMessage(), e);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException(exceptionStr, e);
		}
	}

	/**
	 * The key is the numeric primary key as text; a non-numeric key raises NumberFormatException
	 * and yields the generic read-failure message.
	 */
	@ResponseBody
	@RequestMapping(value = "/getUser", method = RequestMethod.POST)
	public UserInfo getUser(@RequestBody(required = false) String key) throws FlatException {
		UserInfo info = new UserInfo();
		try {
			info.setUser(organizationService.findTmAdpUserById(Integer.parseInt(key)));
			// The position is null when the user has no position member in its root org.
			info.setPosition(getPositionMember(info.getUser()));
		} catch (FlatException e) {
			throw new FlatException(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取人员失败",e);
		}
		return info;
	}

	private TmAdpPositionMember getPositionMember(TmAdpUser tmAdpUser) throws FlatException {
		return organizationService.findPositionMemberByIdAndOrg(tmAdpUser.getUserId(), tmAdpUser.getRootOrgCode());
	}

	/**
	 * 人员表单所选岗位：人员尚无此岗位时替换表单所示岗位（getPositionMember），无岗位时新增岗位成员
	 */
	private void savePosition(TmAdpUser tmAdpUser, String positionCode) throws FlatException {
		// Nothing changes when no code is given or the user already holds it; for example, a user
		// holding P1 and sent P1 is left alone, while P2 rewrites the member returned by
		// getPositionMember.
		if (StringUtils.isBlank(positionCode) || organizationService.findPositonCodesTmAdpPositionMemberByUserIdAndRootOrg(
				tmAdpUser.getUserId(), tmAdpUser.getRootOrgCode()).contains(positionCode)) {
			return;
		}
		TmAdpPositionMember member = getPositionMember(tmAdpUser);
		// A new member is keyed by the user's userId and root org, the same pair getPositionMember
		// searches by.
		if (member == null) {
			member = new TmAdpPositionMember();
			member.setMemberId(tmAdpUser.getUserId());
			member.setRootOrgCode(tmAdpUser.getRootOrgCode());
		}
		member.setPositionCode(positionCode);
		organizationService.saveTmPositionMember(member);
	}
	
	@ResponseBody
	@RequestMapping(value = "/updateUser", method = RequestMethod.POST)
	public void updateUser(@RequestBody TmAdpUser tmAdpUser, @RequestBody(required = false) String positionCode) throws FlatException {
		String exceptionStr = "更新人员信息失败";
		try {
			// Loads the stored row by numeric id; only the fields copied below come from the
			// request, so userId, root org and creator stamps keep their stored values.
			TmAdpUser newUser = organizationService.findTmAdpUserById(tmAdpUser.getId());
			TmAdpUser oldUser = new TmAdpUser();
			// Copies into a fresh object before any setter runs, so oldUser keeps the pre-edit
			// values the listener compares against.
			BeanUtils.copyProperties(newUser, oldUser );
			newUser.setUserName(tmAdpUser.getUserName());
			newUser.setContactNo(tmAdpUser.getContactNo());
			newUser.setEmail(tmAdpUser.getEmail());
			newUser.setLastModifierId(KC.threadLocal.getUserName());
			newUser.setLastModifiedDatetime(new Date());
			// Unlike saveUser, no default is applied here; the request's status is stored as
			// given.
			newUser.setStatus(tmAdpUser.getStatus());
			newUser.setBranchId(tmAdpUser.getBranchId());
			newUser.setUserKind(tmAdpUser.getUserKind());
			newUser.setExt1(tmAdpUser.getExt1());
			newUser.setExt2(tmAdpUser.getExt2());
			newUser.setExt3(tmAdpUser.getExt3());

			IUserUpdateListener listener = null;
			if (applicationContext.getBeanNamesForType(IUserUpdateListener.class).length > 0) {
				listener = applicationContext.getBean(IUserUpdateListener.class);
			}
			if (listener != null) {
				// Same veto rule as saveUser: a non-null message aborts the update with that
				// message as its text.
				String message = listener.beforeUpdate(oldUser, newUser);
				if (message != null) {
					exceptionStr = message;
					throw new Exception();
				}
			}
			organizationService.saveTmAdpUser(newUser);
			savePosition(newUser, positionCode);
			// 同步更新代岗记录中的人员名称
			List<TmAdpReplacePosition> rePositions = organizationService.findReplacePositionByUserId(tmAdpUser.getUserId());
			for (TmAdpReplacePosition position : rePositions) {
				// The old-user side is checked first, so when both ids equal this user only the
				// old name is updated; the row is saved in either case.
				if (position.getOldUserId().equals(tmAdpUser.getUserId())) {
					position.setOldUserName(tmAdpUser.getUserName());
				} else if (position.getNewUserId().equals(tmAdpUser.getUserId())) {
					position.setNewUserName(tmAdpUser.getUserName());
				}
				organizationService.saveTmAdpReplacePosition(position);
			}
			if (listener != null) {
				listener.afterUpdate(oldUser, newUser);
			}
		} catch (FlatException e) {
			throw new FlatException(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException(exceptionStr,e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/deleteUser", method = RequestMethod.POST)
	public void deleteUser(@RequestBody List<Integer> keys, @RequestBody String org) throws FlatException {
		String exceptionStr = "删除人员失败";
		try {
			IUserDeleteListener listener = null;
			// The listener is looked up once and asked about each user before that user's rows are
			// touched; a veto stops the loop, and this method does not undo users already deleted
			// earlier in the list.
			if (applicationContext.getBeanNamesForType(IUserDeleteListener.class).length > 0) {
				listener = applicationContext.getBean(IUserDeleteListener.class);
			}
			for (Integer key : keys) {
				TmAdpUser tmAdpUser = organizationService.findTmAdpUserById(key);
				
				if (listener != null) {
					String message = listener.enableDeleteUser(tmAdpUser);
					if (message != null) {
						exceptionStr = message;
						throw new Exception();
					}
				}
				// Roles are matched by userId and the org argument, and are removed before the
				// user row.
				Iterable<TmAdpUserRole> adpUserRoles = getTmAdpUserRole(key.toString(), org);//先删除该人员的角色，再删除人员及其他相关联系
				if(adpUserRoles!=null)
				rTmAdpUserRole.delete(adpUserRoles);
				// Called directly on this instance, so the login is found by the user's root org
				// and userId.
				TmAdpLogin login = getLogin(key);
				if (login != null) {
					organizationService.deleteTmAdpLogin(login);
				}
				List<TmAdpReplacePosition> positions = organizationService.findReplacePositionByUserId(tmAdpUser.getUserId());
				for (TmAdpReplacePosition tPosition : positions) {
					organizationService.deleteTmAdpReplacePositionById(tPosition.getId());
				}
				organizationService.deleteTmAdpPositionMemberByUserId(tmAdpUser.getUserId(), tmAdpUser.getRootOrgCode());
				organizationService.deleteTmAdpUserAppByUseridAndOrg(tmAdpUser.getUserId(), org);
				organizationService.deleteTmAdpUserByKey(key);
			}
		} catch (FlatException e) {
			throw new FlatException(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException(exceptionStr,e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/getPosition", method = RequestMethod.POST)
	public String getPosition(@RequestBody(required = false) String key) throws FlatException {
		try {
			TmAdpUser adpUser = organizationService.findTmAdpUserById(Integer.parseInt(key));
			TmAdpPositionMember positionMember = getPositionMember(adpUser);
			if (positionMember == null)
				return null;
			else
				return positionMember.getPositionCode();
		} catch (FlatException e) {
			throw new FlatException(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);			
			throw new FlatException("获取岗位失败",e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/getLogin", method = RequestMethod.POST)
	public TmAdpLogin getLogin(@RequestBody(required = false) Integer key) throws FlatException {
		try {
			TmAdpUser tmAdpUser = organizationService.findTmAdpUserById(key);
			return rTmAdpLogin.findByOrgAndUserId(tmAdpUser.getRootOrgCode(), tmAdpUser.getUserId());
		} catch (FlatException e) {
			throw new FlatException(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取人员登录信息失败",e);
		}
	}

	private TmAdpPositionMember getPositionMember(String key) throws FlatException {
		// Same lookup as the TmAdpUser overload, but it first parses the key as the numeric id and
		// loads the user.
		TmAdpUser tmAdpUser = organizationService.findTmAdpUserById(Integer.parseInt(key));
		return organizationService.findPositionMemberByIdAndOrg(tmAdpUser.getUserId(), tmAdpUser.getRootOrgCode());
	}
	
	private Iterable<TmAdpUserRole> getTmAdpUserRole(String key,String org) throws FlatException {
		QTmAdpUserRole qTmAdpUserRoler = QTmAdpUserRole.tmAdpUserRole;
		TmAdpUser tmAdpUser = organizationService.findTmAdpUserById(Integer.parseInt(key));
		// Querydsl predicate: userId equals the loaded user's userId and org equals the given org.
		return rTmAdpUserRole.findAll(qTmAdpUserRoler.userId.eq(tmAdpUser.getUserId()).and(qTmAdpUserRoler.org.eq(org)));
	}

	@ResponseBody
	@RequestMapping(value = "/updateLogin", method = RequestMethod.POST)
	public void updateLogin(@RequestBody TmAdpLogin tmAdpLogin, @RequestBody Integer key) throws FlatException {
		try {
			TmAdpLogin tal = getLogin(key);
			// With an existing login, its id, userId and org are copied onto the request object so
			// the save overwrites that row; otherwise a new login is bound to the user's userId
			// and root org.
			if (tal != null) {
				tmAdpLogin.setId(tal.getId());
				tmAdpLogin.setUserId(tal.getUserId());
				tmAdpLogin.setOrg(tal.getOrg());
				tmAdpLogin.setFailedCount(0);
				if (tmAdpLogin.getStatus() == null) {
					tmAdpLogin.setStatus(LoginStatus.N);
				}
			} else {
				TmAdpUser user = organizationService.findTmAdpUserById(key);
				tmAdpLogin.setUserId(user.getUserId());
				tmAdpLogin.setOrg(user.getRootOrgCode());
				tmAdpLogin.setFailedCount(0);
				if (tmAdpLogin.getStatus() == null) {
					tmAdpLogin.setStatus(LoginStatus.N);
				}
			}
			validatePassword(tmAdpLogin.getLoginPwd());
			// The salt is the loginId from the request body, so changing the login id here also
			// produces a hash salted with the new id.
			tmAdpLogin.setLoginPwd(passwordEncoder.encodePassword(tmAdpLogin.getLoginPwd(), tmAdpLogin.getLoginId()));
			organizationService.saveTmAdpLogin(tmAdpLogin);
		} catch (FlatException e) {
			throw new FlatException(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("更新人员登录信息失败",e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/updatePwd", method = RequestMethod.POST)
	public String updatePwd(@RequestBody String userId, @RequestBody String org, @RequestBody String oldPwd, @RequestBody String newPwd) throws FlatException {
		try {
			String rtn = "0";

			TmAdpLogin tal = rTmAdpLogin.findByOrgAndUserId(org, userId);
			if (tal == null) {
				return "1";
			}
			// The old password is hashed with the stored login id and compared with the stored
			// hash, so no raw password is ever read back.
			String pwd = passwordEncoder.encodePassword(oldPwd,tal.getLoginId());
			if (tal.getLoginPwd().equals(pwd)) {
					validatePassword(newPwd);
					// The raw value is set and then replaced by its hash on the next line, so only
					// the hash is saved.
					tal.setLoginPwd(newPwd);
					tal.setLoginPwd(passwordEncoder.encodePassword(tal.getLoginPwd(), tal.getLoginId()));
					organizationService.saveTmAdpLogin(tal);
            } else {
                rtn = "1";
            }

			return rtn;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			if(e instanceof FlatException){
				throw (FlatException)e;
			}
			throw new FlatException("修改密码失败",e);
		}

	}
	
	/**
	 * 校验密码
	 * @param rawPassword
	 * @throws Exception
	 */
	private void validatePassword(String rawPassword) throws Exception {
		try {
			/** 获取当前机构密码策略参数信息 */
			TmAdpPwdVerify tmAdpPwdVerify = organizationService.findTmAdpPwdVerifyByOrg(KC.threadLocal.getCurrentOrg());
			// With no policy for the current organisation, any password is accepted, including an
			// empty one.
			if (tmAdpPwdVerify == null) {
				return;
			}

			Integer pwdMinLength = tmAdpPwdVerify.getPwdMinLength();
			Integer pwdMaxLength = tmAdpPwdVerify.getPwdMaxLength();
			String complexPwdInd = tmAdpPwdVerify.getComplexPwdInd(); // 是否需要复杂密码
			
			// A null password throws NullPointerException here, which is rethrown below and
			// reaches callers as their generic failure message.
			int length = rawPassword.length();
			// Both bounds are inclusive: with a minimum of 8, "Abc1234" (7 characters) is rejected
			// and "Abc12345" passes.
			if (pwdMinLength != null && length < pwdMinLength) {
				throw new FlatException("密码长度需大于 " + pwdMinLength);
			}
			if (pwdMaxLength != null && length > pwdMaxLength) {
				throw new FlatException("密码长度需小于 " + pwdMaxLength);
			}
			// Only the exact value "Y" turns on the complexity rule.
			if (StringUtils.isNotBlank(complexPwdInd) && "Y".equals(complexPwdInd)) { // 复杂密码校验
				String numbers = "0123456789";
				String charecterLower = "abcdefghijklmnopqrstuvwxyz";
				String charecterUpper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
				// Needs at least one ASCII digit, lowercase letter and uppercase letter;
				// "Abc12345" passes, while "abc12345" fails for lack of an uppercase letter.
				if(!(StringUtils.containsAny(rawPassword, numbers) && StringUtils.containsAny(rawPassword, charecterLower) && StringUtils.containsAny(rawPassword, charecterUpper))){
					throw new FlatException("请输入同时包含大写字母、小写字母和数字的复杂密码");
				}
			}
		} catch (FlatException e) {
			// Policy violations pass through unchanged so the caller shows their specific message.
			throw e;
		} catch (NoSuchBeanDefinitionException e) {
			logger.info("没有获取到parameterFacility服务，不校验密码安全性");
		} catch (Exception e) {
			logger.error("密码安全性校验失败", e);
			throw e;
		}
	}

	/**
	 * Static forwarder that calls fetchUserList on the instance passed as ajc$this with the same
	 * request.
	 */
	static FetchResponse<TmAdpUser> fetchUserList_aroundBody0(UserServlet ajc$this, FetchRequest req) {
		return ajc$this.fetchUserList(req);
	}

	/**
	 * Forwards to saveUser on ajc$this, keeping the argument order.
	 */
	static void saveUser_aroundBody2(UserServlet ajc$this, TmAdpLogin tmAdpLogin, String fromPositionCode, TmAdpUser tmAdpUser) {
		ajc$this.saveUser(tmAdpLogin, fromPositionCode, tmAdpUser);
	}

	static UserInfo getUser_aroundBody4(UserServlet ajc$this, String key) {
		return ajc$this.getUser(key);
	}

	/**
	 * Forwards to updateUser on ajc$this.
	 */
	static void updateUser_aroundBody6(UserServlet ajc$this, TmAdpUser tmAdpUser, String positionCode) {
		ajc$this.updateUser(tmAdpUser, positionCode);
	}

	/**
	 * Forwards to deleteUser on ajc$this with the same key list and org.
	 */
	static void deleteUser_aroundBody8(UserServlet ajc$this, List<Integer> keys, String org) {
		ajc$this.deleteUser(keys, org);
	}

	static String getPosition_aroundBody10(UserServlet ajc$this, String key) {
		return ajc$this.getPosition(key);
	}

	static TmAdpLogin getLogin_aroundBody12(UserServlet ajc$this, Integer key) {
		return ajc$this.getLogin(key);
	}

	/**
	 * Forwards to updateLogin on ajc$this.
	 */
	static void updateLogin_aroundBody14(UserServlet ajc$this, TmAdpLogin tmAdpLogin, Integer key) {
		ajc$this.updateLogin(tmAdpLogin, key);
	}

	/**
	 * Forwards to updatePwd on ajc$this and returns its "0" or "1" result.
	 */
	static String updatePwd_aroundBody16(UserServlet ajc$this, String userId, String org, String oldPwd, String newPwd) {
		return ajc$this.updatePwd(userId, org, oldPwd, newPwd);
	}
}
