/*
 * Spring controller under /positionServlet whose POST handlers create, list, update, read and
 * delete positions and turn a parent/root org pair into select options. Most reads and writes go
 * through OrganizationService, but role records are queried and removed directly through the role
 * repository with a QueryDSL predicate. Updates copy the new position name onto replacement
 * records with the same position code. Deletes also remove each position's roles, members and
 * replacement records. Every handler except the list fetch logs a failure and rethrows it as a
 * FlatException carrying a fixed message.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.model.SelectOptionEntry;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpPositionRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpPositionRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPosition;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionMember;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpReplacePosition;
import cn.valbetor.web.service.OrganizationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/positionServlet")
public class PositionServlet {

	/**
	 * Used by every catch block to log the cause with its stack trace before it is wrapped.
	 */
	Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	OrganizationService organizationService;

	@Autowired
	private RTmAdpPositionRole rTmAdpPositionRole;

	@PersistenceContext(unitName = "default")
	private EntityManager em;

	@ResponseBody
	@RequestMapping(value = "/savePosition", method = RequestMethod.POST)
	public void savePosition(
			@RequestBody(required = false) TmAdpPosition tmAdpPosition)
			throws FlatException {

		// The body is optional, so a missing body makes the first setter throw
		// NullPointerException, which the general catch reports as a save failure.
		try {
			// Create and modify times come from two separate Date instances, so they can differ by
			// a few milliseconds.
			tmAdpPosition.setCreateTime(new Date());
			tmAdpPosition.setCreator(KC.threadLocal.getUserName());
			tmAdpPosition.setLastModifyTime(new Date());
			tmAdpPosition.setLastModifyPerson(KC.threadLocal.getUserName());
			// A client that omits the status gets Status.N.
			if (tmAdpPosition.getStatus() == null) {
				tmAdpPosition.setStatus(Status.N);
			}
			organizationService.saveTmAdpPosition(tmAdpPosition);
		} catch (DataIntegrityViolationException e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("重复插入数据！", e);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("保存岗位失败", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/fetchPositionList", method = RequestMethod.POST)
	public FetchResponse<TmAdpPosition> fetchPositionList(
			@RequestBody(required = false) FetchRequest request)
			throws FlatException {

		return organizationService.fetchPositionListForPositionServer(request);
	}

	@ResponseBody
	@RequestMapping(value = "/updatePosition", method = RequestMethod.POST)
	public void updatePosition(
			@RequestBody(required = false) TmAdpPosition tmAdpPosition)
			throws FlatException {

		try {
			// The stored entity is loaded, and only the editable fields below are copied onto it,
			// so creator, create time and any other field not listed keep their stored values.
			TmAdpPosition tp = organizationService.findTmAdpPositionById(tmAdpPosition
					.getId());
			tp.setPositionCode(tmAdpPosition.getPositionCode());
			tp.setPositionName(tmAdpPosition.getPositionName());
			tp.setPositionSequence(tmAdpPosition.getPositionSequence());
			tp.setRemark(tmAdpPosition.getRemark());
			tp.setLastModifyPerson(KC.threadLocal.getUserName());
			tp.setLastModifyTime(new Date());
			tp.setStatus(tmAdpPosition.getStatus());
			tp.setPositionType(tmAdpPosition.getPositionType());
			// Applies the same default as savePosition when the submitted status is null.
			if (tp.getStatus() == null) {
				tp.setStatus(Status.N);
			}
			organizationService.saveTmAdpPosition(tp);
			// keep the position name of replacement records in sync
			List<TmAdpReplacePosition> rePositions = organizationService.findAllReplacePositionByPostion(tmAdpPosition
					.getPositionCode());
			for (TmAdpReplacePosition position : rePositions) {
				position.setPositionName(tmAdpPosition.getPositionName());
				organizationService.saveTmAdpReplacePosition(position);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("更新岗位失败", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/getPosition", method = RequestMethod.POST)
	public TmAdpPosition getPosition(
			@RequestBody(required = false) String key)
			throws FlatException {

		try {
			// The raw request body is the id; a non-numeric or missing key throws during parsing
			// and is reported as a detail-fetch failure.
			return organizationService
					.findTmAdpPositionById(Integer.parseInt(key));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取岗位详细信息失败", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/deletePosition", method = RequestMethod.POST)
	public void deletePosition(@RequestBody List<Integer> keys)
			throws FlatException {

		try {
			// The fetched positions are deleted first, but the same in-memory objects are then
			// read for their position code and root org code to find dependent records.
			Iterable<TmAdpPosition> positions = organizationService
					.findAllTmAdpPositionInKeys(keys);
			organizationService.deleteTmAdpPositionInBatch(positions);

			// remove roles, members and replacement records of each deleted position
			for (TmAdpPosition tmAdpPosition : positions) {
				// Roles are matched on both position code and root org code; for example, code P01
				// under root A deletes only role rows with P01 and A.
				QTmAdpPositionRole qTmAdpPositionRole = QTmAdpPositionRole.tmAdpPositionRole;
				Iterable<TmAdpPositionRole> positionRoles = rTmAdpPositionRole
						.findAll(qTmAdpPositionRole.positionCode
								.eq(tmAdpPosition.getPositionCode())
								.and(qTmAdpPositionRole.rootOrgCode
										.eq(tmAdpPosition.getRootOrgCode())));
				rTmAdpPositionRole.deleteInBatch(positionRoles);

				// Members are matched on the same code and root org pair as roles.
				List<TmAdpPositionMember> positionMembers = organizationService
						.findAllTmPositionMemberByPositionCodeAndRootOrg(tmAdpPosition
								.getPositionCode(), tmAdpPosition.getRootOrgCode());
				organizationService.deleteTmPositionMemberBatch(positionMembers);
				// Replacement records are matched on position code alone and are deleted one id at
				// a time.
				List<TmAdpReplacePosition> replacePositions = organizationService
						.findAllReplacePositionByPostion(tmAdpPosition.getPositionCode());
				for (TmAdpReplacePosition position : replacePositions) {
					organizationService.deleteTmAdpReplacePositionById(position.getId());
				}
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("删除岗位失败", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/getSelectPosition", method = RequestMethod.POST)
	public List<SelectOptionEntry> getSelectPosition(
			@RequestBody String parentOrgCode,
			@RequestBody String rootOrgCode)
			throws FlatException {

		try {
			List<SelectOptionEntry> list = new ArrayList<SelectOptionEntry>();
			// A null parent org code returns null, whereas a lookup that finds nothing returns an
			// empty list.
			if (parentOrgCode == null) {
				return null;
			}
			List<TmAdpPosition> positionCodetList = (List<TmAdpPosition>) organizationService
					.findTmAdpPositionByParentCodeAndRootCode(parentOrgCode, rootOrgCode);

			SelectOptionEntry selectOptionEntry = null;
			if (positionCodetList != null) {
				Iterator<TmAdpPosition> iter = positionCodetList.iterator();
				TmAdpPosition tmAdpPosition = null;
				while (iter.hasNext()) {
					tmAdpPosition = iter.next();
					// Each position becomes one option built from its code and its name, in the
					// order the lookup returned them; for example, code P01 named Manager yields
					// an entry from P01 and Manager.
					selectOptionEntry = new SelectOptionEntry(
							tmAdpPosition.getPositionCode(), tmAdpPosition
							.getPositionName());
					list.add(selectOptionEntry);
				}
			}
			return list;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取岗位失败", e);
		}
	}
}
