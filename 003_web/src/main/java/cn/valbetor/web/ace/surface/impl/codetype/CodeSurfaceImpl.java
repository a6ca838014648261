/*
 * Reads and maintains code dictionary rows (TmAdpCode), scoped by organization, for callers that
 * work with the current request's organization. Most queries build a Querydsl JPAQuery on the
 * injected EntityManager and match the caller's organization, often together with rows whose org
 * is "root". Paged grid queries pass the query and a field-name-to-column map to JPAQueryBuilder.
 * Saves and deletes go through the RTmAdpCode repository. Most failures are logged and rethrown as
 * FlatException.
 */
package cn.valbetor.web.ace.surface.impl.codetype;

import cn.valbetor.common.KC;
import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.ace.core.JPAQueryBuilder;
import cn.valbetor.web.ace.core.RequestGrid;
import cn.valbetor.web.ace.core.ResponseGrid;
import cn.valbetor.web.ace.surface.codetype.CodeSurface;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CodeSurfaceImpl implements CodeSurface {

	Logger logger = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private RTmAdpCode rTmAdpCode;
	
	/**
	 * Shared EntityManager of the "default" unit; each method wraps it in a new JPAQuery, so no
	 * query state carries over between calls.
	 */
	@PersistenceContext(unitName = "default")
	private EntityManager em;
	/**
	 * 查询code_type
	 */
	@Override
	public List<TmAdpCode> findCodeByType(String codeType) throws ProcessException {
		JPAQuery<TmAdpCode> query = new JPAQuery<TmAdpCode>(em);
		QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
		// Matches only the current organization's rows, with no "root" fallback, and exceptions
		// propagate unwrapped.
		List<TmAdpCode> list = query.from(qTmAdpCode)
				.where(qTmAdpCode.org.eq(KC.threadLocal.getCurrentOrg()).and(qTmAdpCode.codeType.eq(codeType)))
				.select(qTmAdpCode).fetch();
		
		return list;
	}
	@Override
	public ResponseGrid codeListData(RequestGrid page, String org) throws ProcessException {
		
		try {
			JPAQuery<TmAdpCode> query = new JPAQuery<TmAdpCode>(em);
			QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
			// The organization comes from the argument rather than the thread-local, so any
			// organization plus "root" rows can be listed.
			query.from(qTmAdpCode).where(qTmAdpCode.org.eq(org).or(qTmAdpCode.org.eq("root")));
			// Each mapping ties a grid field name to an entity path, presumably so JPAQueryBuilder
			// can resolve the names the grid request uses.
			return new JPAQueryBuilder(page, query).addFieldMapping("id", qTmAdpCode.id)
				.addFieldMapping("code", qTmAdpCode.code)
				.addFieldMapping("name", qTmAdpCode.name)
				.addFieldMapping("nameCn", qTmAdpCode.nameCn)
				.addFieldMapping("org", qTmAdpCode.org)
				.addFieldMapping("codeType", qTmAdpCode.codeType)
				.addFieldMapping("codeIndex", qTmAdpCode.codeIndex)
				.addFieldMapping("status", qTmAdpCode.status)
				.addFieldMapping("lastModifyPerson", qTmAdpCode.lastModifyPerson)
				.addFieldMapping("lastModifyTime", qTmAdpCode.lastModifyTime)
				.addFieldMapping("creator", qTmAdpCode.creator)
				.build();
		} catch (Exception e) {
			logger.error("查询TmAdpCode信息失败",e);
			throw new FlatException("查询TmAdpCode信息失败",e);
		}
	}
	
	@Override
	public ResponseGrid findByCodeType(RequestGrid page, String codeType) throws ProcessException {
		
		try {
			JPAQuery<TmAdpCode> query = new JPAQuery<TmAdpCode>(em);
			QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
			BooleanExpression where= qTmAdpCode.org.eq(KC.threadLocal.getCurrentOrg()).or(qTmAdpCode.org.eq("root"));
			// Null or empty codeType returns an empty grid without running the query, even though
			// the filter was already built.
			if(null == codeType || "".equals(codeType)) {
				return new ResponseGrid<TmAdpCode>();
			}
			// Resulting filter is codeType = ? AND (org = current OR org = "root").
			query.from(qTmAdpCode).where(qTmAdpCode.codeType.eq(codeType).and(where));
			return new JPAQueryBuilder(page, query).addFieldMapping("id", qTmAdpCode.id)
				.addFieldMapping("code", qTmAdpCode.code)
				.addFieldMapping("name", qTmAdpCode.name)
				.addFieldMapping("nameCn", qTmAdpCode.nameCn)
				.addFieldMapping("org", qTmAdpCode.org)
				.addFieldMapping("codeType", qTmAdpCode.codeType)
				.addFieldMapping("codeIndex", qTmAdpCode.codeIndex)
				.addFieldMapping("status", qTmAdpCode.status)
				.addFieldMapping("lastModifyPerson", qTmAdpCode.lastModifyPerson)
				.addFieldMapping("lastModifyTime", qTmAdpCode.lastModifyTime)
				.addFieldMapping("creator", qTmAdpCode.creator)
				.build();
		} catch (Exception e) {
			logger.error("查询TmAdpCode信息失败",e);
			throw new FlatException("查询TmAdpCode信息失败",e);
		}
	}

	/**
	 *  查询：code_type详情
	 */
	@Override
	public List<TmAdpCode> findCodeAll() throws ProcessException {
		try {
			String org1 = KC.threadLocal.getCurrentOrg();
			
			JPAQuery<TmAdpCode> query = new JPAQuery<TmAdpCode>(em);
			QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
			// Returns every code type for the current organization plus all "root" rows, unpaged.
			List<TmAdpCode> tacList = query.from(qTmAdpCode)
							.where(qTmAdpCode.org.eq(org1).or(qTmAdpCode.org.eq("root")))
							.select(qTmAdpCode)
							.fetch();
			return tacList;
		} catch (Exception e) {
			logger.error("查询所有TmAdpCode字典信息失败",e);
			throw new FlatException("查询所有TmAdpCode字典信息失败",e);
		}
	}

	@Override
	@Transactional
	public long addCode(TmAdpCode tmAdpCode) throws ProcessException {
		try {
			TmAdpCode tac =rTmAdpCode.save(tmAdpCode);
			// The saved entity is returned by the repository, so the id is read from it and not
			// from the argument.
			return tac.getId().intValue();
		} catch (Exception e) {
			logger.error("新增tmAdpCode失败",e);
			throw new FlatException("新增tmAdpCode失败",e);
		}
	}

	@Override
	public TmAdpCode findById(Integer id) throws ProcessException {
		JPAQuery<TmAdpCode> query = new JPAQuery<TmAdpCode>(em);
		QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
		String curOrg = KC.threadLocal.getCurrentOrg();
		BooleanExpression where = qTmAdpCode.id.eq(id);
		// A "root" caller gets the row by id alone; any other caller only sees it if its org is
		// their own or "root". For example, caller "A" asking for a row of org "B" gets null.
		if(!"root".equals(curOrg)) {
			where = where.and(qTmAdpCode.org.eq(curOrg).or(qTmAdpCode.org.eq("root")));
		}
		// Querydsl fetchOne returns null when nothing matches.
		TmAdpCode tac = query.from(qTmAdpCode)
				.where(where)
				.select(qTmAdpCode)
				.fetchOne();
		return tac;
	}

	@Override
	@Transactional
	public void codeDelById(Integer id) throws ProcessException {
		try {
			TmAdpCode tac = rTmAdpCode.findById(id);
			String curOrg = KC.threadLocal.getCurrentOrg();
			// Deletion is allowed only when the row belongs to the caller's organization or the
			// caller is "root".
			if(curOrg.equals(tac.getOrg())|| "root".equals(curOrg)){
				rTmAdpCode.delete(id);
			}else {
				logger.error("没有删除root机构权限,删除失败。");
				throw new FlatException("没有删除root机构权限,删除失败。");
			}
		} catch (Exception e) {
			// Every exception from the block, including the one thrown just above, is rewrapped
			// with this same message.
			logger.error("没有删除root机构权限,删除失败。");
			throw new FlatException("没有删除root机构权限,删除失败。",e);
		}
	}

	@Override
	public void updateCode(TmAdpCode tac) throws ProcessException {
		try {
			TmAdpCode qTac = rTmAdpCode.findById(tac.getId());
			String curOrg = KC.threadLocal.getCurrentOrg();
			// Allowed when the caller is "root", owns the row, or the row is a "root" row. Caller
			// "A" editing a "B" row is refused; editing a "root" row passes.
			if(!"root".equals(curOrg) && !StringUtils.equals(qTac.getOrg(), curOrg)
					&& !StringUtils.equals(qTac.getOrg(), "root")) {
				logger.error("没有修改该机构字典的权限,修改失败。");
				throw new FlatException("没有修改该机构字典的权限,修改失败。");
			}
			// The org is taken from the stored row, so an update can never move an entry to
			// another organization.
			tac.setOrg(qTac.getOrg());
			rTmAdpCode.save(tac);
		} catch (Exception e) {
			// The refusal thrown above is also caught here and rewrapped with this generic
			// message.
			logger.error("TmAdpCode修改失败",e);
			throw new FlatException("TmAdpCode修改失败",e);
		}
	}

	@Override
	public TmAdpCode findByCodeAndCodeType(String code, String codeType, String org) throws ProcessException {
		
		try {
			JPAQuery<TmAdpCode> query = new JPAQuery<TmAdpCode>(em);
			QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
			// Exact match on all three keys, with no "root" fallback; null when absent.
			TmAdpCode tac = query.from(qTmAdpCode)
					.where(qTmAdpCode.code.eq(code).and(qTmAdpCode.codeType.eq(codeType)).and(qTmAdpCode.org.eq(org)))
					.select(qTmAdpCode)
					.fetchOne();
			return tac;
		} catch (Exception e) {
			logger.error("查找字典信息失败", e);
			throw new FlatException("查找字典信息失败", e);
		}
	}

	static long addCode_aroundBody0(CodeSurfaceImpl ajc$this, TmAdpCode tmAdpCode) {
		// Delegates straight to addCode on the given instance.
		return ajc$this.addCode(tmAdpCode);
	}

	static void codeDelById_aroundBody2(CodeSurfaceImpl ajc$this, Integer id) {
		// Delegates straight to codeDelById on the given instance.
		ajc$this.codeDelById(id);
	}
	
}
