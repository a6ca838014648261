/*
 * Serves the admin pages and JSON calls for code types (dictionary types) under "codeType": a
 * detail page, a paged grid, add and update forms, delete, a tree and a single lookup. Each action
 * works in the organisation taken from the thread-local context, and all storage goes through
 * CodeTypeSurface. Add and update validate with paramCheck, stamp the current org, then send the
 * browser to the detail page for the saved type code. Errors are logged and rethrown as
 * FlatException. The tree turns each type's code path into a node id so that AceTreeUtil can
 * attach children to parents.
 */
package cn.valbetor.web.ace.ui.controller.codetype;

import cn.valbetor.common.KC;
import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.ace.core.RequestGrid;
import cn.valbetor.web.ace.core.ResponseGrid;
import cn.valbetor.web.ace.core.common.acetree.AceTree;
import cn.valbetor.web.ace.core.common.acetree.AceTreeNode;
import cn.valbetor.web.ace.core.common.acetree.AceTreeParameters;
import cn.valbetor.web.ace.core.common.acetree.AceTreeUtil;
import cn.valbetor.web.ace.core.utils.K;
import cn.valbetor.web.ace.def.CodeTypeVO;
import cn.valbetor.web.ace.surface.codetype.CodeTypeSurface;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCodeType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("codeType")
public class CodeTypeController {
	@Autowired
	private CodeTypeSurface codeTypeSurface;
	
	Logger logger = LoggerFactory.getLogger(this.getClass());
	

	/**
	 * Builds the detail view model: the type itself plus the Chinese name of its parent, which is
	 * looked up with the same current-org-then-root fallback as the type.
	 */
	@RequestMapping("/codeTypeDetail.in")
	public ModelAndView codeTypeDetail(@RequestParam("typeCode")String codeType){
		try {
			// The code type is looked up in the current organisation first, then under "root"; a type
			// missing from both gives null, and the getParentCode call below then throws.
			TmAdpCodeType tact = codeTypeSurface.findByTypeCodeAndOrg(codeType, KC.threadLocal.getCurrentOrg());
			String currentOrg = KC.threadLocal.getCurrentOrg();
			if(null==tact){
				tact = codeTypeSurface.findByTypeCodeAndOrg(codeType, "root");
			}
			// This empty object only serves top-level types; when a parent code exists it is
			// replaced by the looked-up parent.
			TmAdpCodeType pTact = new TmAdpCodeType();
			if(null != tact.getParentCode() && !"".equals(tact.getParentCode())){
				pTact = codeTypeSurface.findByTypeCodeAndOrg(tact.getParentCode(),currentOrg);
				if(null==pTact){
					pTact = codeTypeSurface.findByTypeCodeAndOrg(tact.getParentCode(), "root");
				}
			}else{
				// A type with no parent code shows the fixed root-directory label as its parent
				// name.
				pTact.setTypeNameCn("根目录");
			}
			CodeTypeVO tactDetail = new CodeTypeVO();
			tactDetail.setTact(tact);
			tactDetail.setParTactTypeNameCn(pTact.getTypeNameCn());
			ModelAndView view = new ModelAndView();
			view.setViewName("codeType/codeTypeDetail");
			view.addObject("tactDetail",tactDetail);
			return view;			
		} catch (ProcessException e) {
			logger.error("获取codeTypeDetail信息失败",e);
			throw new FlatException("获取CheckList信息失败",e);	
		}
	}
	
	/**
	 * Returns one grid page of the current org's types, with the paging fields bound from the
	 * POSTed form; any exception, not only ProcessException, becomes a FlatException.
	 */
	@ResponseBody
	@RequestMapping(value="/codeTypeData.in",method=RequestMethod.POST)
	public ResponseGrid codeTypeData(@ModelAttribute RequestGrid page) throws Exception{
		try {
			return codeTypeSurface.codeTypeData(page, KC.threadLocal.getCurrentOrg());
		} catch (Exception e) {
			logger.error("查询CheckList信息失败",e);
			throw new FlatException("查询CheckList信息失败",e);	
		}
	}
	
	
	@RequestMapping(value="/updateCodeType.in",method = RequestMethod.POST)
	public ModelAndView updateCodeType(CodeTypeVO codeTypeVO){
		try {
			
			TmAdpCodeType tact = codeTypeVO.getTact();
			if(paramCheck(tact)){	
				logger.error("updateCodeType更新字典类型参数校验失败");
				throw new FlatException("updateCodeType更新字典类型参数校验失败");
			}
			// The org is overwritten with the current org, so any org value posted with the form
			// is ignored.
			tact.setOrg(KC.threadLocal.getCurrentOrg());
			codeTypeSurface.updateCodeType(tact);
			return K.mvc.buildFrameView("codeType/codeTypeDetail.in?typeCode="+tact.getTypeCode());
		} catch (ProcessException e) {
			logger.error("updateCodeType更新字典类型失败");
			throw new FlatException("updateCodeType更新字典类型失败");	
		}				
	}
	
	/**
	 * Inserts a new type for the current org and then shows its detail page, like updateCodeType.
	 */
	@RequestMapping(value = "/addCodeType.in",method = RequestMethod.POST)
	public ModelAndView addCodeType(TmAdpCodeType tact){
		try {
			if(paramCheck(tact)){	
				logger.error("addCodeType添加字典类型参数校验失败");
				throw new FlatException("addCodeType添加字典类型参数校验失败");
			}
			// Clears any id posted with the form before the type is handed to addCodeType.
			tact.setId(null);
			tact.setOrg(KC.threadLocal.getCurrentOrg());
			codeTypeSurface.addCodeType(tact);
			return K.mvc.buildFrameView("codeType/codeTypeDetail.in?typeCode="+tact.getTypeCode());
		} catch (ProcessException e) {
			logger.error("addCodeType添加字典类型失败");
			throw new FlatException("addCodeType添加字典类型失败");
		}
	}
	
	
	@RequestMapping("/codeTypeDel.in")
	public String codeTypeDel(String typeCode){
		try {
			codeTypeSurface.codeTypeDel(typeCode, KC.threadLocal.getCurrentOrg());
			// After deleting, the browser is redirected to the list page served by findData.
			return "redirect:/codeType/findData.in";
		} catch (Exception e) {
			logger.error("删除失败");
			throw new FlatException("删除失败", e);
		}		
	}
	
	@RequestMapping("addCodeTypeJsp.in")
	public ModelAndView addCodeTypeJsp(){
		ModelAndView mav = new ModelAndView();
		mav.setViewName("codeType/addCodeType");
		// The form binds to an empty type under the name "tact".
		mav.addObject("tact",new TmAdpCodeType());
		return mav;
	}
	
	@RequestMapping("/findData.in")
	public ModelAndView findData(){
		ModelAndView mav = new ModelAndView();
		mav.setViewName("codeType/codeTypeList");
		return mav;
	}
	
	@ResponseBody
	@RequestMapping(value = "/codeTypeTree.in",method = RequestMethod.GET)
	public AceTree codeTypeTree(String onlyCurOrg) throws ProcessException{
		try{
			//获取上下文机构号
			String currentOrg = KC.threadLocal.getCurrentOrg();
			List<TmAdpCodeType> tactList = codeTypeSurface.findByOrg(currentOrg);
			// The filter runs only for a non-root org; it drops types whose org is "root" or whose
			// code path contains "root".
			if(!"root".equals(currentOrg) && onlyCurOrg !=null && "onlyCurOrg".equals(onlyCurOrg)){
				List<TmAdpCodeType> realTactList = new ArrayList<TmAdpCodeType>();
				for(TmAdpCodeType tact : tactList){
					if(!"root".equals(tact.getOrg()) && "root" != tact.getOrg() && (tact.getCodePath() == null || tact.getCodePath().indexOf("root")<=-1)){
						realTactList.add(tact);
					}
				}
				tactList = realTactList;
			}
			
			// LinkedHashMap keeps the order in which the surface returned the types; two types
			// with the same id keep only the later one.
			Map<String, AceTreeNode> nodeMap = new LinkedHashMap<String, AceTreeNode>();	
			//遍历参数
			for(TmAdpCodeType tact : tactList){
				AceTreeParameters param = new AceTreeParameters();
				String id = null;
				// The id is the type's full path, e.g. codePath "/A/" and typeCode "B" give
				// "/A/B/", and no path gives "/B/". The parentId set below is the raw codePath
				// "/A/", which equals the id of type A.
				if(null != tact.getCodePath()&&!"".equals(tact.getCodePath())){
					 id = tact.getCodePath()+tact.getTypeCode()+"/";
				}else{
					 id = "/"+tact.getTypeCode()+"/";
				}
				
				param.setId(id);
				param.setCode(tact.getTypeCode());
				param.setParentId(tact.getCodePath());
				AceTreeNode node = new AceTreeNode();
				node.setText(tact.getTypeNameCn());
				node.setAdditionalParameters(param);
				nodeMap.put(id, node);
			}
			
			AceTree tree = AceTreeUtil.convertTreeNodeMapToTree(nodeMap, true);
			
			return tree;
		}catch (Exception e) {
			logger.error("codeTypeTree字典类型树获取失败");
			throw new FlatException("codeTypeTree字典类型树获取失败");
		}
	}

	@ResponseBody
	@RequestMapping(value = "/findByTypeCode.in",method=RequestMethod.POST)
	public TmAdpCodeType findByTypeCode(String typeCode){
		try {
			return codeTypeSurface.findByTypeCodeAndOrg(typeCode, KC.threadLocal.getCurrentOrg());
		} catch (ProcessException e) {
			logger.error("查找字典类型失败");
			throw new FlatException("查找字典类型失败");
		}
	}
	/**
	 * 信息校验
	 * @param tact 字典类型对象
	 * @return 校验失败返回true
	 */
	private boolean paramCheck(TmAdpCodeType tact){
		// Returns true when the check fails: typeCode is at most 32 characters, typeName at most
		// 64, typeNameCn at most 128, none may be blank, and typeIndex must be non-null and
		// non-empty; a 33-character typeCode fails.
		if(tact.getTypeCode().length()>32||StringUtils.isBlank(tact.getTypeCode()))
			return true;
		if(tact.getTypeName().length()>64||StringUtils.isBlank(tact.getTypeName()))
			return true;
		if(tact.getTypeNameCn().length()>128||StringUtils.isBlank(tact.getTypeNameCn()))
			return true;
		if(null==tact.getTypeIndex()||"".equals(tact.getTypeIndex()))
			return true;
		return false;
	}
}
