/*
 * Spring MVC controller with POST endpoints that create, soft-delete, update and query resource
 * records; each handler logs a failure and rethrows it as a FlatException with a fixed message.
 * Writes go through the RTmAdpResource repository and are stamped with the user name from
 * KC.threadLocal, while the two list queries build QueryDSL queries over the injected
 * EntityManager. Soft deletion sets delFlag to D: the list queries skip such rows, save reclaims
 * their resource code, and delete also removes role-resource links keyed by that code. The static
 * aroundBody methods are the targets called by the AjcClosure classes.
 */
package cn.valbetor.web.adp.auth.resource;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.def.enums.DelFlag;
import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpResource;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpRoleRes;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpResource;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpRoleRes;
import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRoleRes;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 资源维护
 *
 */
@Controller
@RequestMapping(value = "/resourceServlet")
public class ResourceServlet {

	Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private RTmAdpResource rTmAdpResource;
	@Autowired
	private RTmAdpRoleRes rTmAdpRoleRes;

	/**
	 * Used only by the two QueryDSL list queries; the other handlers go through the repositories.
	 */
	@PersistenceContext(unitName = "default")
	private EntityManager em;

	/**
	 * Shared query path for role-resource links, used by deleteResManage to find every link of a
	 * resource code.
	 */
	private QTmAdpRoleRes qTmAdpRoleRes = QTmAdpRoleRes.tmAdpRoleRes;

	/**
	 * 保存资源数据
	 *
	 * @param tmAdpResource
	 * @throws FlatException
	 */
	@Transactional
	@ResponseBody
	@RequestMapping(value = "/saveResManage", method = RequestMethod.POST)
	public void saveResManage(@RequestBody(required = false) TmAdpResource tmAdpResource) throws FlatException {
		try {
			QTmAdpResource qTmAdpResource = QTmAdpResource.tmAdpResource;
			// Looks up by resource code regardless of delFlag, so a soft-deleted row with the same
			// code is found too; a null body fails here with a NullPointerException that the catch
			// wraps.
			TmAdpResource resource = rTmAdpResource.findOne(qTmAdpResource.resCode.eq(tmAdpResource.getResCode()));
			if (resource != null) {
				// 如果已经存在
				if (resource.getDelFlag() != DelFlag.D) {
					// This exception is also caught below, so the caller gets the generic
					// save-failure message with this one attached as its cause.
					throw new FlatException("资源编码已存在！");
				} else {
					// A soft-deleted record is physically removed so the new row can reuse its
					// code.
					rTmAdpResource.delete(resource);
				}
			}

			String modifier;
			String creator;
			Date modifiedDate;
			Date creationDate;
			modifier = KC.threadLocal.getUserName();
			modifiedDate = new Date();
			tmAdpResource.setLastModifierId(modifier);
			tmAdpResource.setLastModifiedDatetime(modifiedDate);
			// Only a missing status defaults to N; a status sent by the client is kept.
			if (tmAdpResource.getStatus() == null) {
				tmAdpResource.setStatus(ResStatus.N);
			}
			// Creator and last modifier are both the current thread's user, and the two timestamps
			// come from separate Date objects taken a moment apart.
			creator = KC.threadLocal.getUserName();
			creationDate = new Date();
			tmAdpResource.setCreatorId(creator);
			tmAdpResource.setCreatedDatetime(creationDate);
			// Forces the new record to be live whatever delFlag the request carried.
			tmAdpResource.setDelFlag(DelFlag.N);
			rTmAdpResource.save(tmAdpResource);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("保存资源失败", e);
		}
	}

	/**
	 * 删除资源
	 *
	 * @param reourceIds
	 * @throws FlatException
	 */
	@Transactional
	@ResponseBody
	@RequestMapping(value = "/deleteResManage", method = RequestMethod.POST)
	public void deleteResManage(@RequestBody(required = false) List<Integer> reourceIds) throws FlatException {

		try {
			// A null list, or an id with no record, raises a NullPointerException that ends the
			// loop and surfaces as the generic delete failure.
			for (Integer _resourceId : reourceIds) {
				TmAdpResource tmAdpResource = rTmAdpResource.findOne(_resourceId);

				// 若存在 先将 role_res关联数据删除
				Iterable<TmAdpRoleRes> roleResIte = rTmAdpRoleRes.findAll(qTmAdpRoleRes.resCode.eq(tmAdpResource.getResCode()));
				if (roleResIte != null) {
					rTmAdpRoleRes.delete(roleResIte);
				}

				// No save call follows; the flag reaches the database through JPA change tracking
				// of the entity loaded in this transaction.
				tmAdpResource.setDelFlag(DelFlag.D);
			}
		} catch (FlatException e) {
			// Only the message is carried over; the original cause is not attached.
			throw new FlatException(e.getMessage());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("删除资源失败", e);
		}
	}

	/**
	 * 根据资源Id获取资源对象
	 *
	 * @param keyValue
	 * @return
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/getResManage", method = RequestMethod.POST)
	public TmAdpResource getResManage(@RequestBody String keyValue) throws FlatException {

		try {
			// The raw request body must be a plain integer such as 42; anything else throws
			// NumberFormatException and is reported as a lookup failure.
			Integer k = Integer.parseInt(keyValue);
			TmAdpResource resourcePo = rTmAdpResource.findOne(k);

			return resourcePo;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取资源详细信息失败", e);
		}
	}

	/**
	 * 资源查询
	 *
	 * @return List<TmAdpResource>
	 */
	@ResponseBody
	@RequestMapping(value = "/getAllResource", method = RequestMethod.POST)
	public List<TmAdpResource> getAllResource(@RequestBody TmAdpResource tmAdpResource) throws FlatException {
		try {
			QTmAdpResource qSysRes = QTmAdpResource.tmAdpResource;
			// Every search starts from the not-deleted condition, and each non-empty filter field
			// is ANDed onto it.
			BooleanExpression expression = qSysRes.delFlag.ne(DelFlag.D);
			/* 按资源中文名模糊查询 */
			if (StringUtils.isNotEmpty(tmAdpResource.getResNameCn())) {
				expression = expression.and(qSysRes.resNameCn.like("%" + tmAdpResource.getResNameCn() + "%"));
			}
			// English name and owning system are matched exactly, while the Chinese name and code
			// use substring matching.
			if (StringUtils.isNotEmpty(tmAdpResource.getResName())) {
				if (expression != null) {
					expression = expression.and(qSysRes.resName.eq(tmAdpResource.getResName()));
				} else {
					expression = qSysRes.resName.like("%" + tmAdpResource.getResName() + "%");
				}
			}
			if (StringUtils.isNotEmpty(tmAdpResource.getBelongSys())) {
				if (expression != null) {
					expression = expression.and(qSysRes.belongSys.eq(tmAdpResource.getBelongSys()));
				} else {
					expression = qSysRes.belongSys.like("%" + tmAdpResource.getBelongSys() + "%");
				}
			}
			// With resNameCn "menu" and resCode "sys" set, the condition becomes delFlag <> D and
			// resNameCn like %menu% and resCode like %sys%.
			if (StringUtils.isNotEmpty(tmAdpResource.getResCode())) {
				if (expression != null) {
					expression = expression.and(qSysRes.resCode.like("%" + tmAdpResource.getResCode() + "%"));
				} else {
					expression = qSysRes.resCode.like("%" + tmAdpResource.getResCode() + "%");
				}
			}
			JPAQuery<TmAdpResource> query = new JPAQuery<TmAdpResource>(em);
			// Results come back ordered by resSequence ascending.
			query.from(qSysRes).where(expression).orderBy(qSysRes.resSequence.asc());
			query.select(qSysRes);
			List<TmAdpResource> resList = query.fetch();

			return resList;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取资源失败", e);
		}
	}

	/**
	 * 资源更新
	 *
	 * @param tmAdpResource
	 * @throws FlatException
	 */
	@Transactional
	@ResponseBody
	@RequestMapping(value = "/updateRes", method = RequestMethod.POST)
	public void updateRes(@RequestBody(required = false) TmAdpResource tmAdpResource) throws FlatException {
		try {
			QTmAdpResource qTmAdpResource = QTmAdpResource.tmAdpResource;
			// Matches by resource code, soft-deleted rows included; with no match, resource is
			// null and the first setter's NullPointerException is wrapped as an update failure.
			TmAdpResource resource = rTmAdpResource.findOne(qTmAdpResource.resCode.eq(tmAdpResource.getResCode()));
			// Only these fields are copied, and null values overwrite stored ones; resource code,
			// creator fields and delFlag keep their stored values.
			resource.setRemark(tmAdpResource.getRemark());
			resource.setResContent(tmAdpResource.getResContent());
			resource.setResName(tmAdpResource.getResName());
			resource.setResNameCn(tmAdpResource.getResNameCn());
			resource.setResParent(tmAdpResource.getResParent());
			resource.setResType(tmAdpResource.getResType());
			resource.setResSequence(tmAdpResource.getResSequence());
			resource.setStatus(tmAdpResource.getStatus());
			resource.setResIcon(tmAdpResource.getResIcon());
			resource.setBelongSys(tmAdpResource.getBelongSys());
			resource.setLastModifierId(KC.threadLocal.getUserName());
			resource.setLastModifiedDatetime(new Date());

			rTmAdpResource.save(resource);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("更新资源失败", e);
		}
	}

	/**
	 * 获取全部资源的编码与中文名映射
	 *
	 * @return 资源编码 -> 资源中文名
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/getResParent", method = RequestMethod.POST)
	public LinkedHashMap<String, String> getResParent() throws FlatException {
		try {
			// findAll applies no delFlag filter, so soft-deleted resources appear in the map too.
			List<TmAdpResource> resList = rTmAdpResource.findAll();
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			if (resList != null) {

				for (TmAdpResource tmAdpResource : resList) {
					String key = tmAdpResource.getResCode();
					String value = tmAdpResource.getResNameCn();
					// Entries keep the repository's result order; a repeated resource code keeps
					// the name of its last occurrence.
					map.put(key, value);
				}
			}
			return map;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取父资源失败", e);
		}
	}

	/**
	 * 根据所属系统获取未删除的资源列表
	 *
	 * @param belongSys
	 * @return 资源列表
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/getParentResourceList", method = RequestMethod.POST)
	public List<TmAdpResource> getParentResourceList(@RequestBody(required = false) String belongSys) throws FlatException {

		try {
			QTmAdpResource qTmAdpResource = QTmAdpResource.tmAdpResource;

			JPAQuery<TmAdpResource> query = new JPAQuery<TmAdpResource>(em);

			BooleanExpression condition = qTmAdpResource.delFlag.ne(DelFlag.D);
			// A missing or blank body, such as spaces only, returns every non-deleted resource.
			if (StringUtils.isNotBlank(belongSys)) {
				condition = condition.and(qTmAdpResource.belongSys.eq(belongSys));
			}
			// Sorted by resSequence ascending, the same order getAllResource uses.
			query.select(qTmAdpResource).from(qTmAdpResource).where(condition).orderBy(qTmAdpResource.resSequence.asc());
			List<TmAdpResource> resources = query.fetch();

			return resources;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取资源失败", e);
		}

	}

	/**
	 * Static entry point called from AjcClosure1.run; it passes the instance and resource straight
	 * to saveResManage.
	 */
	static void saveResManage_aroundBody0(ResourceServlet ajc$this, TmAdpResource tmAdpResource) {
		ajc$this.saveResManage(tmAdpResource);
	}

	/**
	 * Static entry point called from AjcClosure3.run; it hands the id list to deleteResManage
	 * unchanged.
	 */
	static void deleteResManage_aroundBody2(ResourceServlet ajc$this, List<Integer> reourceIds) {
		ajc$this.deleteResManage(reourceIds);
	}

	/**
	 * Static entry point called from AjcClosure5.run; it hands the edited resource to updateRes
	 * unchanged.
	 */
	static void updateRes_aroundBody4(ResourceServlet ajc$this, TmAdpResource tmAdpResource) {
		ajc$this.updateRes(tmAdpResource);
	}
}
