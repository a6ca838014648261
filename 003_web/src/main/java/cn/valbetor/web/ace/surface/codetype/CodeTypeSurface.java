/*
 * Service contract for code type records. They are addressed by type code together with org, and
 * the contract provides a paged grid query, add, update and delete, and lookups by org, by org and
 * parent code, or by code path.
 */
package cn.valbetor.web.ace.surface.codetype;

import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.ace.core.RequestGrid;
import cn.valbetor.web.ace.core.ResponseGrid;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCodeType;

import java.util.List;

public interface CodeTypeSurface {
	/**
	 * Paging input arrives in a RequestGrid and the page is returned in a ResponseGrid.
	 */
	ResponseGrid codeTypeData(RequestGrid requestPage, String org) throws ProcessException;
	
	TmAdpCodeType findByTypeCodeAndOrg(String typeCode, String org)throws ProcessException;
	
	void codeTypeDel(String typeCode, String org) throws ProcessException;
	
	void updateCodeType(TmAdpCodeType tmAdpCodeType) throws ProcessException;
	
	void addCodeType(TmAdpCodeType tmAdpCodeType) throws ProcessException;
	
	List<TmAdpCodeType> findByOrg(String org) throws ProcessException;
	
	List<TmAdpCodeType> findByOrgAndParentCode(String org, String parentCode)throws ProcessException;
	
	TmAdpCodeType findByCodePath(String currentOrg, String codePath)throws ProcessException;
	
}
