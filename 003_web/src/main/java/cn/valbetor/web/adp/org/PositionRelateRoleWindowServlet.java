/*
 * Manages role assignments for positions: it lists the roles of an organisation, and it reads and
 * replaces the position-role rows for a position code within a root organisation code. Queries are
 * built from Querydsl Q types and run through Spring Data repositories. savePositionRole reuses
 * getPositionRole and the private deletePositionRole, so the stored set for a position and root
 * organisation is replaced as a whole rather than merged. The handlers log failures and rethrow
 * them as FlatException.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpPositionRole;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpPositionRole;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRole;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/positionRelateRoleWindowServlet")
public class PositionRelateRoleWindowServlet {

	Logger logger = LoggerFactory
			.getLogger(getClass());

	@Autowired
	private RTmAdpRole rTmAdpRole;

	@Autowired
	private RTmAdpPositionRole rTmAdpPositionRole;

	@PersistenceContext(unitName = "default")
	private EntityManager em;

	@ResponseBody
	@RequestMapping(value = "/getRoleList", method = RequestMethod.POST)
	public FetchResponse<TmAdpRole> getRoleList(
			@RequestBody String org1) throws FlatException {
		try {
			List<TmAdpRole> list = new ArrayList<TmAdpRole>();
			QTmAdpRole qTmAdpRole = QTmAdpRole.tmAdpRole;
			Iterable<TmAdpRole> iterable = rTmAdpRole.findAll(
					qTmAdpRole.org.eq(org1));
			for (TmAdpRole tmAdpRole : iterable) {
				list.add(tmAdpRole);
			}
			FetchResponse<TmAdpRole> fetchResponse = new FetchResponse<TmAdpRole>();
			fetchResponse.setRows(list);
			fetchResponse.setTotal(list.size());

			return fetchResponse;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取角色失败", e);
		}

	}

	@ResponseBody
	@RequestMapping(value = "/savePositionRole", method = RequestMethod.POST)
	public void savePositionRole(
			@RequestBody List<TmAdpPositionRole> tmAdpPositionRoleList,
			@RequestBody String positionCode,
			@RequestBody String rootOrgCode) throws FlatException {

		try {
			// Replacement happens in three steps: existing rows are read, deleted if there are
			// any, and then the new list is saved. An empty incoming list therefore clears the
			// position's roles without adding new ones.
			List<TmAdpPositionRole> pRoleList = this.getPositionRole(
					positionCode, rootOrgCode);
			if (pRoleList != null && pRoleList.size() != 0) {
				deletePositionRole(positionCode, rootOrgCode);
			}
			// A null list would fail here, and the failure is wrapped in the FlatException below.
			if (tmAdpPositionRoleList.size() != 0) {
				rTmAdpPositionRole.save(tmAdpPositionRoleList);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("保存岗位角色信息失败", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/getPositionRole", method = RequestMethod.POST)
	public List<TmAdpPositionRole> getPositionRole(
			@RequestBody String positionCode,
			@RequestBody String rootOrgCode) throws FlatException {
		try {
			List<TmAdpPositionRole> tmAdpPositionRole = new ArrayList<TmAdpPositionRole>();
			QTmAdpPositionRole qTmAdpPositionRole = QTmAdpPositionRole.tmAdpPositionRole;
			Iterable<TmAdpPositionRole> iterable = rTmAdpPositionRole
					.findAll(qTmAdpPositionRole.positionCode.eq(positionCode)
							.and(qTmAdpPositionRole.rootOrgCode.eq(rootOrgCode)));
			for (Iterator<TmAdpPositionRole> iterator = iterable.iterator(); iterator
					.hasNext();) {
				tmAdpPositionRole.add(iterator.next());
			}
			return tmAdpPositionRole;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取岗位关联的角色信息失败", e);
		}

	}

	/**
	 * Not exposed as an endpoint; the delete uses the same position-code and root-org filter as
	 * getPositionRole, so it removes exactly the rows that method would return.
	 */
	private void deletePositionRole(String positionCode, String rootOrgCode) {

		QTmAdpPositionRole qTmAdpPositionRole = QTmAdpPositionRole.tmAdpPositionRole;

		rTmAdpPositionRole.delete(rTmAdpPositionRole.findAll(qTmAdpPositionRole.positionCode
				.eq(positionCode).and(qTmAdpPositionRole.rootOrgCode.eq(rootOrgCode))));
	}
}
