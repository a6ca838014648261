/*
 * Serves dictionary-type records (TmAdpCodeType) and the dictionary codes (TmAdpCode) that belong
 * to them. Lookups, saves and deletes go through Spring Data repositories, while filtered lists
 * are QueryDSL queries built on the injected EntityManager. Types form a tree through parentCode
 * and codePath, and updating a type rewrites the path and parent of its direct children. Deleting
 * a type first removes its codes matched by type code and org, then removes the type itself. Every
 * public method catches failures, logs them and rethrows them as FlatException or
 * ProcessException.
 */
package cn.valbetor.web.ace.surface.impl.codetype;

import cn.valbetor.common.KC;
import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.ace.core.JPAQueryBuilder;
import cn.valbetor.web.ace.core.RequestGrid;
import cn.valbetor.web.ace.core.ResponseGrid;
import cn.valbetor.web.ace.surface.codetype.CodeTypeSurface;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpCode;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpCodeType;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpCodeType;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCodeType;

import com.querydsl.jpa.impl.JPAQuery;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>字典类型表服务实现类</p> 
 */
@Service
public class CodeTypeSurfaceImpl implements CodeTypeSurface {
	
	/**
	 * Logger named after the runtime class; each catch block below records the failure here before
	 * rethrowing.
	 */
	Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@Autowired
	private RTmAdpCodeType rTmAdpCodeType;
	@Autowired
	private RTmAdpCode rTmAdpCode;
	/**
	 * EntityManager bound to the "default" persistence unit; every QueryDSL query in this class is
	 * built on it, while saves and deletes use the two repositories.
	 */
	@PersistenceContext(unitName="default") 
	private EntityManager em;
	
	@Override
	public ResponseGrid codeTypeData(RequestGrid page,String org) throws ProcessException {
		try {
			// 构造查询条件           
			JPAQuery<TmAdpCodeType> query = new JPAQuery<TmAdpCodeType>(em);
			QTmAdpCodeType qTmAdpCodeType = QTmAdpCodeType.tmAdpCodeType;
			// Only rows of the given org are paged; unlike findByOrg, rows of the shared "root"
			// org are not included.
			query.from(qTmAdpCodeType).where(qTmAdpCodeType.org.eq(org));
			// Each mapping ties a grid field name sent by the client to a QueryDSL path, which the
			// builder uses to apply the page's filtering, sorting and paging before returning the
			// grid.
			JPAQueryBuilder builder = new JPAQueryBuilder(page, query);
			return builder.addFieldMapping("id", qTmAdpCodeType.id)
					.addFieldMapping("typeCode", qTmAdpCodeType.typeCode)
					.addFieldMapping("typeNameCn", qTmAdpCodeType.typeNameCn)
					.addFieldMapping("typeIndex", qTmAdpCodeType.typeIndex)
					.addFieldMapping("parentCode", qTmAdpCodeType.parentCode)
					.addFieldMapping("remark", qTmAdpCodeType.remark)
					.addFieldMapping("org", qTmAdpCodeType.org).build();
		
		} catch (Exception e) {
			logger.error("查询codeTypeData信息失败", e);
			throw new FlatException("查询codeTypeData信息失败", e);
		}
	}

	@Override
	public TmAdpCodeType findByTypeCodeAndOrg(String codeType, String org) throws ProcessException {
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("");
			}
			TmAdpCodeType tact = rTmAdpCodeType.findByTypeCodeAndOrg(codeType, org);
			// 返回查询成功的信息 
			return tact;
		} catch (Exception e) {
			logger.error("获取codeType异常", e);
			throw new ProcessException("获取codeType异常");
		}
	}
	
	@Transactional
	@Override
	public void codeTypeDel(String codeType, String org) throws ProcessException {
		try {
			// A missing type yields null here, so the getTypeCode call below throws and the call
			// ends in ProcessException before anything is deleted.
			TmAdpCodeType tact = rTmAdpCodeType.findByTypeCodeAndOrg(codeType, org);
			
			//删除字典表（tm_adp_code）中所有字典类型为该类型的字典信息
			JPAQuery<TmAdpCode> query = new JPAQuery<TmAdpCode>(em);
			QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;
			// Codes are matched on the stored type's own typeCode and org rather than on the raw
			// arguments.
			List<TmAdpCode> tacs = query.from(qTmAdpCode).where(qTmAdpCode.codeType.eq(tact.getTypeCode()).and(qTmAdpCode.org.eq(tact.getOrg()))).select(qTmAdpCode).fetch();
			if(tacs.size() == 0) {
				//字典表中已经没有属于本字典类型的字典信息，直接删除字典类型表中的该字典类型信息。
			}else {
				for(TmAdpCode tac : tacs) {
					rTmAdpCode.delete(tac.getId());
				}
			}
			// The codes go first and the type row last, by its id.
			rTmAdpCodeType.delete(tact.getId());
		} catch (Exception e) {
			logger.error("删除字典code失败", e);
			throw new ProcessException("获取字典code异常");
		}	
	}
	
	@Transactional
	@Override
	public void updateCodeType(TmAdpCodeType tmAdpCodeType) throws ProcessException {
		try {
			// The stored row is loaded by id to recover its old typeCode and org, which the
			// incoming object may not carry.
			TmAdpCodeType tact = rTmAdpCodeType.findById(tmAdpCodeType.getId());
			//保持原记录的org不变
			tmAdpCodeType.setOrg(tact.getOrg());
			// Example: a codePath of "a/" and a typeCode of "X" give "a/X/" for every child.
			String childCodePathNew = tmAdpCodeType.getCodePath() + tmAdpCodeType.getTypeCode() + "/";
			//子节点的路径为“当前节点路径” + “当前节点的typeCode” + “/”
			List<TmAdpCodeType> childListOld = findByOrgAndParentCode(tact.getTypeCode(), KC.threadLocal.getCurrentOrg());
			if(childListOld.size() > 0) {
				// Children are changed in place and never passed to save; their changes are
				// written only because they are entities managed within this transaction.
				for(TmAdpCodeType childTact : childListOld) {
					childTact.setCodePath(childCodePathNew);
					childTact.setParentCode(tmAdpCodeType.getTypeCode());
				}
			}
			// Saves the incoming object with its org reset to the stored one, so an org posted by
			// the client is dropped.
			rTmAdpCodeType.save(tmAdpCodeType);
		} catch (Exception e) {
			logger.error("TmAdpCodeType修改失败", e);
			throw new FlatException("TmAdpCodeType修改失败", e);
		}		
	}
	
	@Transactional
	@Override
	public void addCodeType(TmAdpCodeType tmAdpCodeType) throws ProcessException {
		try {
			// Saved exactly as given; no org, path or parent fields are filled in here.
			rTmAdpCodeType.save(tmAdpCodeType);
		} catch (Exception e) {
			logger.error("新增checklist失败", e);
			throw new FlatException("新增失败", e);
		}		
	}
	
	@Override
	public List<TmAdpCodeType> findByOrg(String org) throws ProcessException {
		try {
			QTmAdpCodeType tact = QTmAdpCodeType.tmAdpCodeType;
			JPAQuery<TmAdpCodeType> query = new JPAQuery<TmAdpCodeType>(em);
			// Rows of the "root" org are returned together with the given org's own rows.
			return query.from(tact).where(tact.org.eq(org).or(tact.org.eq("root"))).select(tact).fetch();
		} catch (Exception e) {
			logger.error("查询List<TmAdpCodeType>失败", e);
			throw new FlatException("查询List<TmAdpCodeType>失败", e);
		}		
	}

	@Override
	public List<TmAdpCodeType> findByOrgAndParentCode(String parentCode, String org) throws ProcessException {
		try {
			QTmAdpCodeType tact = QTmAdpCodeType.tmAdpCodeType;
			JPAQuery<TmAdpCodeType> query = new JPAQuery<TmAdpCodeType>(em);
			// Only direct children are returned; deeper descendants are not searched.
			return query.from(tact).where(tact.org.eq(org).and(tact.parentCode.eq(parentCode))).select(tact).fetch();
		} catch (Exception e) {
			logger.error("查询TmAdpCodeType子节点失败", e);
			throw new FlatException("查询TmAdpCodeType子节点失败", e);
		}		
	}
	
	@Override
	public TmAdpCodeType findByCodePath(String codePath,String typeCode) throws ProcessException {
		try {
			QTmAdpCodeType tact = QTmAdpCodeType.tmAdpCodeType;
			JPAQuery<TmAdpCodeType> query = new JPAQuery<TmAdpCodeType>(em);
			List<TmAdpCodeType> findTact = query.from(tact).where(tact.codePath.eq(codePath).and(tact.typeCode.eq(typeCode))).select(tact).fetch();
			// The first match is returned; when nothing matches, get(0) throws and the caller
			// receives a FlatException.
			return findTact.get(0);
		} catch (Exception e) {
			logger.error("查询TmAdpCodeType子节点失败", e);
			throw new FlatException("查询TmAdpCodeType子节点失败", e);
		}		
	}

}
