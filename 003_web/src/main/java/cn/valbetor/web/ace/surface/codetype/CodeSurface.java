/*
 * Service contract for code records. It offers lookups by type, by id or by code, type and org,
 * together with paged grid queries, a full listing and add, update and delete by id.
 */
package cn.valbetor.web.ace.surface.codetype;

import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.ace.core.RequestGrid;
import cn.valbetor.web.ace.core.ResponseGrid;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public interface CodeSurface {
	
	List<TmAdpCode> findCodeByType(String codeType) throws ProcessException;
	
	ResponseGrid codeListData(RequestGrid page, String org) throws ProcessException;
	
	ResponseGrid findByCodeType(RequestGrid requestPage,String codeType) throws ProcessException;
	
	List<TmAdpCode> findCodeAll() throws ProcessException;
	
	@Transactional
	long addCode(TmAdpCode tmAdpCode) throws ProcessException;
	
	TmAdpCode findById(Integer id) throws ProcessException;
	
	@Transactional
	void codeDelById(Integer id) throws ProcessException;
	
	@Transactional
	void updateCode(TmAdpCode tac) throws ProcessException;
	
	/**
	 * This lookup is also marked transactional, unlike the other finders.
	 */
	@Transactional
	TmAdpCode findByCodeAndCodeType(String code, String codeType, String org) throws ProcessException;
}
