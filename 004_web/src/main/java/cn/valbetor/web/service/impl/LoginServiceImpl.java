/*
 * Builds a LoginInfo for one login by checking, in order, the organization, the login record and
 * the user, then loading the user's active positions, roles and resources with QueryDSL queries
 * over the injected EntityManager. Each check either returns an entity or throws ProcessException
 * with a message, so a later step runs only after every earlier check has passed. Roles are the
 * user's direct roles merged with the roles of the user's positions, then filtered by their
 * effective and expiry dates against one timestamp taken when login starts. Resources are loaded
 * twice from those roles: once limited by organization and instance type, once without those
 * limits. getAllUrl separately collects resource content strings.
 */
package cn.valbetor.web.service.impl;

import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.common.def.enums.DelFlag;
import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.common.def.enums.ResourceType;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpLogin;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpOrg;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpUser;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpPositionMember;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpPositionRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpResource;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpRoleRes;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUserRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpLogin;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;
import cn.valbetor.web.service.LoginService;
import cn.valbetor.web.service.model.LoginInfo;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 登录信息Service实现
 * <p>
 *
 */

@Service
public class LoginServiceImpl implements LoginService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private RTmAdpLogin rTmAdpLogin;
	@Autowired
	private RTmAdpOrg rTmAdpOrg;
	@Autowired
	private RTmAdpUser rTmAdpUser;
	/**
	 * These QueryDSL path objects are the static instances of the generated query types and act as
	 * the entity aliases in every query here; listing two entities in from() and equating their
	 * columns in where() joins them.
	 */
	private QTmAdpPosition qTmAdpPosition = QTmAdpPosition.tmAdpPosition;
	private QTmAdpPositionMember qTmPositionMember = QTmAdpPositionMember.tmAdpPositionMember;
	private QTmAdpRole qTmAdpRole = QTmAdpRole.tmAdpRole;
	private QTmAdpUserRole qTmAdpUserRole = QTmAdpUserRole.tmAdpUserRole;
	private QTmAdpPositionRole qTmAdpPositionRole = QTmAdpPositionRole.tmAdpPositionRole;
	private QTmAdpResource qTmAdpResource = QTmAdpResource.tmAdpResource;
	private QTmAdpRoleRes qTmAdpRoleRes = QTmAdpRoleRes.tmAdpRoleRes;
	/**
	 * Each method creates a fresh JPAQuery on this EntityManager, because a JPAQuery keeps its own
	 * select, from and where state and cannot be reused for a second query.
	 */
	@PersistenceContext(unitName = "default") private EntityManager em;

	/**
	 * The SpEL Elvis operator falls back to false when the env map has no isDevMode entry.
	 */
	@Value("#{env['isDevMode']?:false}")
	private boolean isDevMode;
	/**
	 * Defaults to "admin"; when isDevMode is true, a login whose loginId equals this value gets
	 * every non-deleted resource regardless of its roles.
	 */
	@Value("#{env['superAdmin']?:'admin'}")
	private String superAdmin;

	@Override
	public LoginInfo login(String org, String loginId, String instantceType) {
		// ProcessException is rethrown unchanged so its message reaches the caller; any other
		// exception is logged and wrapped in a generic ProcessException, so callers only see that
		// one type.
		try {
			// 验证机构是否存在
			TmAdpOrg tmAdpOrg = this.getOrg(org);

			// One timestamp is shared by the password date checks and the role date filter, so
			// both judge validity at the same instant.
			Date dateTime = new Date();
			// 查询登陆信息
			TmAdpLogin login = this.getLogin(loginId, org, dateTime);
			// 查询用户信息
			TmAdpUser user = this.getUser(login.getUserId(), org, loginId);
			// 查询用户岗位
			List<TmAdpPosition> positions = this.getUserPositions(user);
			// 查询用户角色
			List<TmAdpRole> roles = this.getUserRoles(user, positions, dateTime);
			// 用户后台可用资源
			List<TmAdpResource> resources = this.getUserResources(roles, loginId, org, instantceType);

			// Unlike resources, this list ignores the instance type and does not limit
			// role-resource links to org.
			List<TmAdpResource> allResources = this.getUserAllResources(roles,loginId, org);
			LoginInfo info = new LoginInfo();
			info.setOrg(tmAdpOrg);
			info.setLogin(login);
			info.setUser(user);
			info.setPositions(positions);
			info.setResources(resources);
			info.setRoles(roles);
			info.setAllResources(allResources);
			return info;
		} catch (Exception e) {
			if(e instanceof ProcessException) {
				throw (ProcessException) e;
			}
			logger.error("登录异常", e);
			throw new ProcessException("登录异常", e);
		}

	}

	/**
	 * 查询机构
	 * @param org
	 * @return
	 */
	private TmAdpOrg getOrg(String org) {
		// The same code is passed as both the org code and the root org code, so the lookup only
		// finds a row whose org code equals its root org code.
		TmAdpOrg tmAdpOrg = rTmAdpOrg.findByOrgCodeAndRootOrgCode(org, org);
		if(tmAdpOrg == null) {
			throw new ProcessException("机构不存在");
		}else if(tmAdpOrg == null || tmAdpOrg.getStatus() == Status.F){
			throw new ProcessException("该机构已禁用");
		}
		return tmAdpOrg;
	}

	/**
	 * 查询登录用户信息
	 * @param loginId
	 * @param org
	 * @param dateTime
	 * @return
	 */
	private TmAdpLogin getLogin(String loginId, String org, Date dateTime) {
		TmAdpLogin tmAdpLogin = rTmAdpLogin.findByOrgAndLoginId(org, loginId);
		// A null pwdExpDate or effectiveDate leaves that side open. The comparisons are strict, so
		// a date equal to dateTime passes both checks.
		if (tmAdpLogin == null) {
			throw new ProcessException("登录ID：" + loginId + " 不存在");
		} else {
			// 判断密码是否过期
			if (tmAdpLogin.getPwdExpDate() != null && tmAdpLogin.getPwdExpDate().compareTo(dateTime) < 0) {
				throw new ProcessException("密码已失效:");
			}

			// 是否生效
			if (tmAdpLogin.getEffectiveDate() != null
					&& tmAdpLogin.getEffectiveDate().compareTo(dateTime) > 0) {
				throw new ProcessException("密码未生效:");
			}
		}
		return tmAdpLogin;
	}
	
	/**
	 * 查询用户
	 * @param userId
	 * @param org
	 * @param loginId
	 * @return
	 */
	private TmAdpUser getUser(String userId, String org, String loginId) {
		// userId comes from the login record, and the root org code is the org that login was made
		// under.
		TmAdpUser user = rTmAdpUser.findByUserIdAndRootOrgCode(userId, org);
		if (user == null) {
			throw new ProcessException("登录ID：" + loginId + "没有对应的用户");
		} else if (user.getStatus() != Status.N) {
			throw new ProcessException("该用户已被禁用");
		}
		return user;
	}

	/**
	 * 查询用户岗位
	 * @param user
	 * @return
	 */
	private List<TmAdpPosition> getUserPositions(TmAdpUser user) {
		JPAQuery<TmAdpPosition> positionQuery = new JPAQuery<>(em);
		// Joins positions to membership rows on position code and root org, keeps rows for this
		// user and root org, and drops positions not in status N; no match gives an empty list.
		positionQuery.select(qTmAdpPosition).from(qTmAdpPosition, qTmPositionMember)
				.where(qTmPositionMember.positionCode.eq(qTmAdpPosition.positionCode)
						.and(qTmPositionMember.rootOrgCode.eq(qTmAdpPosition.rootOrgCode))
						.and(qTmPositionMember.memberId.eq(user.getUserId()))
						.and(qTmPositionMember.rootOrgCode.eq(user.getRootOrgCode()))
						.and(qTmAdpPosition.status.eq(Status.N)));

		return positionQuery.fetch();
	}

	/**
	 * 查询用户角色
	 * @param user
	 * @param positions
	 * @param dateTime
	 * @return
	 */
	private List<TmAdpRole> getUserRoles(TmAdpUser user, List<TmAdpPosition> positions, Date dateTime) {
		JPAQuery<TmAdpRole> roleQuery = new JPAQuery<>(em);
		// Direct roles: user-role rows for this user and root org, joined to roles on org and role
		// code, keeping only roles in status N.
		roleQuery.select(qTmAdpRole).from(qTmAdpRole, qTmAdpUserRole)
				.where(qTmAdpUserRole.org.eq(qTmAdpRole.org)
						.and(qTmAdpUserRole.roleCode.eq(qTmAdpRole.roleCode))
						.and(qTmAdpUserRole.userId.eq(user.getUserId()))
						.and(qTmAdpUserRole.org.eq(user.getRootOrgCode()))
						.and(qTmAdpRole.status.eq(Status.N)));

		// 用户角色
		List<TmAdpRole> roles = roleQuery.fetch();

		// Position roles are queried only when the user has positions, so the IN condition never
		// gets an empty code list.
		if (positions.size() > 0) {
			List<String> positionCodes = new ArrayList<>();
			for (TmAdpPosition position : positions) {
				positionCodes.add(position.getPositionCode());
			}
			JPAQuery<TmAdpRole> roleQuery2 = new JPAQuery<>(em);
			roleQuery2.select(qTmAdpRole).from(qTmAdpRole, qTmAdpPositionRole).where(
					qTmAdpPositionRole.rootOrgCode.eq(qTmAdpRole.org)
							.and(qTmAdpPositionRole.roleCode.eq(qTmAdpRole.roleCode))
							.and(qTmAdpPositionRole.positionCode.in(positionCodes))
							.and(qTmAdpPositionRole.rootOrgCode.eq(user.getRootOrgCode()))
							.and(qTmAdpRole.status.eq(Status.N)));

			// 岗位角色
			List<TmAdpRole> roles2 = roleQuery2.fetch();
			// 合并不重复
			if (roles2.size() > 0) {
				// Direct roles keep their place and position roles are appended only when their
				// code is not among the direct-role codes; for example direct [A, B] and position
				// [B, C] give [A, B, C]. roleSet holds direct-role codes only and is not updated
				// inside the loop.
				Set<String> roleSet = new HashSet<>();
				for (TmAdpRole tmAdpRole : roles) {
					roleSet.add(tmAdpRole.getRoleCode());
				}
				for (TmAdpRole tmAdpRole : roles2) {
					if (!roleSet.contains(tmAdpRole.getRoleCode())) {
						roles.add(tmAdpRole);
					}
				}
			}
		}
		// 去掉已过期和未生效的角色

		for (int i = 0; i < roles.size(); i++) {
			// After remove(i) the next element shifts into index i, so i-- makes the loop check it
			// next. For example [expired R1, R2]: R1 is removed, i goes to -1 and then 0, and R2
			// is checked. Expiry and effective dates use the same strict comparisons as the
			// password.
			if(roles.get(i).getExpDate() != null && roles.get(i).getExpDate().compareTo(dateTime) < 0){
				roles.remove(i);
				i--;
			} else if(roles.get(i).getEffectiveDate() != null
					&& roles.get(i).getEffectiveDate().compareTo(dateTime) > 0) {
				roles.remove(i);
				i--;
			}
		}
		return roles;
	}

	/**
	 * 查询用户后台可用资源
	 * @param roles
	 * @param loginId
	 * @param org
	 * @param instantceType
	 * @return
	 */
	private List<TmAdpResource> getUserResources(List<TmAdpRole> roles, String loginId,
												 String org, String instantceType) {
		// Role codes feed the IN condition on role-resource links.
		List<String> rolesCodes = new ArrayList<>();
		for (TmAdpRole tmAdpRole : roles) {
			rolesCodes.add(tmAdpRole.getRoleCode());
		}
		JPAQuery<Tuple> resQuery = new JPAQuery<>(em);
		// Selects eleven columns as a Tuple instead of the entity, so each result below is a new
		// TmAdpResource with only those fields set.
		resQuery.select(qTmAdpResource.id, qTmAdpResource.resContent, qTmAdpResource.resName, qTmAdpResource.resCode,
				qTmAdpResource.resIcon, qTmAdpResource.resNameCn, qTmAdpResource.resParent,
				qTmAdpResource.resType, qTmAdpResource.status, qTmAdpResource.resSequence, qTmAdpResource.belongSys);

		// 权限资源判断条件
		BooleanExpression exp = qTmAdpResource.delFlag.eq(DelFlag.N)
				.and(qTmAdpResource.status.ne(ResStatus.F));

		// With an instance type, a resource passes when belongSys matches it ignoring case or is
		// null; a null instantceType applies no such filter.
		if (instantceType != null) {
			exp = exp.and(qTmAdpResource.belongSys.equalsIgnoreCase(instantceType).or(qTmAdpResource.belongSys.isNull()));
		}
		
		// In dev mode the super admin reads from the resource table alone, so every resource that
		// is not deleted and not in status F is returned (still subject to the instance-type
		// filter).
		if (this.isDevMode && superAdmin.equals(loginId)) {
			// 开发模式 指定超级管理员，所有资源
			resQuery.from(qTmAdpResource);
		} else {
			// distinct() collapses a resource granted by several roles into one row; the
			// role-resource link must also belong to org.
			resQuery.from(qTmAdpResource, qTmAdpRoleRes).distinct();
			exp = exp.and(qTmAdpRoleRes.resCode.eq(qTmAdpResource.resCode))
					.and(qTmAdpRoleRes.roleCode.in(rolesCodes))
					.and(qTmAdpRoleRes.org.eq(org));
		}
		// Results come back in ascending resSequence order, and the loop keeps that order.
		resQuery.where(exp).orderBy(qTmAdpResource.resSequence.asc());
		// 用户后台可用资源
		List<TmAdpResource> resources = new ArrayList<>();
		List<Tuple> results = resQuery.fetch();
		for (Tuple tuple : results) {
			TmAdpResource resource = new TmAdpResource();
			resource.setId(tuple.get(qTmAdpResource.id));
			resource.setResContent(tuple.get(qTmAdpResource.resContent));
			resource.setResName(tuple.get(qTmAdpResource.resName));
			resource.setResCode(tuple.get(qTmAdpResource.resCode));
			resource.setResIcon(tuple.get(qTmAdpResource.resIcon));
			resource.setResNameCn(tuple.get(qTmAdpResource.resNameCn));
			resource.setResParent(tuple.get(qTmAdpResource.resParent));
			resource.setResType(tuple.get(qTmAdpResource.resType));
			resource.setStatus(tuple.get(qTmAdpResource.status));
			resource.setResSequence(tuple.get(qTmAdpResource.resSequence));
			resource.setBelongSys(tuple.get(qTmAdpResource.belongSys));
			resources.add(resource);
		}
		return resources;
	}

	/**
	 * 查询用户所有资源
	 */
	private List<TmAdpResource> getUserAllResources(List<TmAdpRole> roles, String loginId, String org) {
		// Mirrors getUserResources except that there is no belongSys filter and no org condition
		// on role-resource links.
		List<String> rolesCodes = new ArrayList<>();
		for (TmAdpRole tmAdpRole : roles) {
			rolesCodes.add(tmAdpRole.getRoleCode());
		}
		JPAQuery<Tuple> resQuery = new JPAQuery<>(em);
		resQuery.select(qTmAdpResource.id, qTmAdpResource.resContent, qTmAdpResource.resName, qTmAdpResource.resCode,
				qTmAdpResource.resIcon, qTmAdpResource.resNameCn, qTmAdpResource.resParent,
				qTmAdpResource.resType, qTmAdpResource.status, qTmAdpResource.resSequence, qTmAdpResource.belongSys);

		// 权限资源判断条件
		BooleanExpression exp = qTmAdpResource.delFlag.eq(DelFlag.N)
				.and(qTmAdpResource.status.ne(ResStatus.F));

		// Same dev-mode super-admin shortcut as in getUserResources: no role join, so every
		// resource that is not deleted and not in status F is returned.
		if (this.isDevMode && superAdmin.equals(loginId)) {
			// 开发模式 指定超级管理员，所有资源
			resQuery.from(qTmAdpResource);
		} else {
			// Any role-resource row whose role code is in rolesCodes grants its resource, whatever
			// its org.
			resQuery.from(qTmAdpResource, qTmAdpRoleRes).distinct();
			exp = exp.and(qTmAdpRoleRes.resCode.eq(qTmAdpResource.resCode))
					.and(qTmAdpRoleRes.roleCode.in(rolesCodes));
		}
		resQuery.where(exp).orderBy(qTmAdpResource.resSequence.asc());
		// 用户所有资源
		List<TmAdpResource> resources = new ArrayList<>();
		List<Tuple> results = resQuery.fetch();
		for (Tuple tuple : results) {
			TmAdpResource resource = new TmAdpResource();
			resource.setId(tuple.get(qTmAdpResource.id));
			resource.setResContent(tuple.get(qTmAdpResource.resContent));
			resource.setResName(tuple.get(qTmAdpResource.resName));
			resource.setResCode(tuple.get(qTmAdpResource.resCode));
			resource.setResIcon(tuple.get(qTmAdpResource.resIcon));
			resource.setResNameCn(tuple.get(qTmAdpResource.resNameCn));
			resource.setResParent(tuple.get(qTmAdpResource.resParent));
			resource.setResType(tuple.get(qTmAdpResource.resType));
			resource.setStatus(tuple.get(qTmAdpResource.status));
			resource.setResSequence(tuple.get(qTmAdpResource.resSequence));
			resource.setBelongSys(tuple.get(qTmAdpResource.belongSys));
			resources.add(resource);
		}
		return resources;
	}

	@Override
	public HashSet<String> getAllUrl(String instanceType) {
		// Unlike the login queries, this one ignores resource status, and belongSys must equal
		// instanceType exactly, so null belongSys rows are left out when instanceType is given.
		JPAQuery<String> query = new JPAQuery<>(em);
		query.select(qTmAdpResource.resContent);
		query.from(qTmAdpResource);
		// Data-authorization resources and rows flagged D are excluded.
		BooleanExpression exp = qTmAdpResource.resType.notIn(ResourceType.dataAuth)
				.and(qTmAdpResource.delFlag.ne(DelFlag.D));
		if (instanceType != null) {
			exp = exp.and(qTmAdpResource.belongSys.eq(instanceType));
		}
		query.where(exp);
		List<String> results = query.fetch();

		// The set drops blank content and duplicate URLs; its iteration order is unspecified.
		HashSet<String> urlSet = new HashSet<>();
		for (String url : results) {
			if (StringUtils.isNotBlank(url)) urlSet.add(url);
		}
		return  urlSet;
	}
}
