/*
 * Spring MVC controller under "code" for dictionary codes. It serves the list page with its paged
 * grid data, the add and detail pages, and add, update and delete actions. Most work is delegated
 * to CodeSurface, while CodeTypeSurface finds the dictionary type that owns a code and
 * CodeMapControllerCache supplies the "status" options shown on the pages. The org and user name
 * for each request come from KC.threadLocal, and the add and update actions stamp them onto the
 * record. Updates are written to the modify log by comparing the record before and after the
 * change.
 */
package cn.valbetor.web.ace.ui.controller.codetype;

import cn.valbetor.common.KC;
import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.ace.core.RequestGrid;
import cn.valbetor.web.ace.core.ResponseGrid;
import cn.valbetor.web.ace.core.code.CodeMapControllerCache;
import cn.valbetor.web.ace.core.utils.K;
import cn.valbetor.web.ace.def.CodeVO;
import cn.valbetor.web.ace.modifylog.facility.ModifyLogFacility;
import cn.valbetor.web.ace.surface.codetype.CodeSurface;
import cn.valbetor.web.ace.surface.codetype.CodeTypeSurface;
import cn.valbetor.web.common.def.enums.ModifyLogType;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCodeType;

import java.util.Date;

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

/**
 * <p>字典信息表页面控制</p> 
 */
@Controller
@RequestMapping("code")
public class CodeController {

	Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private CodeSurface codeSurface;
	
	@Autowired
	private CodeTypeSurface codeTypeSurface;
	
	/**
	 * Source of the "status" code map, used for the list page's JSON and for the Indicator options
	 * on the add and detail pages.
	 */
	@Autowired
	private CodeMapControllerCache codeMapControllerCache;

	@Autowired
	private ModifyLogFacility modifyLogFacility;

	/**
	 * 查询TmAdpCode所有分页信息
	 * @param page - 分页查询请求
	 * @return 根据分页信息查询出来的数据构造成的分页实体
	 * @throws Exception 
	 */
	@ResponseBody
	@RequestMapping(value = "/codeListData.in", method = RequestMethod.POST)
	public ResponseGrid codeListData(@ModelAttribute RequestGrid page) throws Exception {
		try {
			// Rows are limited to the org of the current thread.
			return codeSurface.codeListData(page, KC.threadLocal.getCurrentOrg());
		} catch (Exception e) {
			logger.error("查询TmAdpCode分页信息失败", e);
			throw new FlatException("查询TmAdpCode分页信息失败", e);
		}
	}
	
	/*
	 * 查询所有字典数据
	 */
	@RequestMapping(value = "/findData.in")
	public ModelAndView findData() {
		ModelAndView mav = new ModelAndView();
		mav.setViewName("codeType/codeList");
		mav.addObject("curOrg", KC.threadLocal.getCurrentOrg());
		// The status map is serialized to JSON so the page script can read it.
		mav.addObject("maps", KC.json.serializerNoType(codeMapControllerCache.getCodeMapsByCodeType("status")));
		return mav;
	}
	
	/*
	 * 通过选择字典类型加载字典信息分页列表
	 */
	@ResponseBody
	@RequestMapping(value = "/findByCodeType.in", method = RequestMethod.POST)
	public ResponseGrid findByCodeType(@ModelAttribute RequestGrid page, String codeType) throws Exception {
		try {
			// No org is passed here, unlike in codeListData.
			return codeSurface.findByCodeType(page, codeType);
		} catch (Exception e) {
			logger.error("根据选择的字典类型树信息查询TmAdpCode分页信息失败", e);
			throw new FlatException("根据选择的字典类型树信息查询TmAdpCode分页信息失败", e);
		}
	}
	
	/*
	 * 在代码明细中添加字典信息
	 */
	@ResponseBody
	@RequestMapping(value = "/addCode.in", method = RequestMethod.POST)
	public ModelAndView addCode(TmAdpCode tac) throws Exception {
		try {
			// Clearing the id means the save treats the record as new, even if the form posted an
			// id.
			tac.setId(null);
			tac.setOrg(KC.threadLocal.getCurrentOrg());
			tac.setCreator(KC.threadLocal.getUserName());
			tac.setLastModifyPerson(KC.threadLocal.getUserName());
			// Creator and last modifier are both set to the current user, so a new code starts
			// with matching audit fields.
			tac.setLastModifyTime(new Date());
			
			long tactId = codeSurface.addCode(tac);
			// A non-positive id from the service is taken as failure and the response is empty;
			// otherwise the view reloads the detail page using the id held on tac, not the
			// returned value.
			if(tactId <= 0) {
				return null;
			}else {
				return K.mvc.buildFrameView("code/codeDetail.in?id=" + tac.getId());
			}
		} catch (Exception e) {
			logger.error("添加TmAdpCode字典信息失败", e);
			throw new FlatException("添加TmAdpCode字典信息失败", e);
		}
	}
	
	/*
	 * 跳转至新增字典信息界面
	 */
	@RequestMapping(value="/addCodeJsp.in", method=RequestMethod.GET)
	public ModelAndView addCodeTypeJsp(@RequestParam("codePath")String codePath, @RequestParam("typeCode")String typeCode) {
		TmAdpCode tac = new TmAdpCode();
		// The parent type is found by its path plus its type code; only its typeCode is copied
		// onto the new blank code, and its Chinese name is shown as the parent label.
		TmAdpCodeType pTact = codeTypeSurface.findByCodePath(codePath, typeCode);
		tac.setCodeType(pTact.getTypeCode());
		ModelAndView mav = new ModelAndView();
		mav.setViewName("codeType/addCode");
		mav.addObject("tac", tac);
		mav.addObject("parentCodeCn", pTact.getTypeNameCn());
		mav.addObject("Indicator", codeMapControllerCache.getAdpCodeMapByCodeType("status").values());
		return mav;
	}
	
	/*
	 * 跳转至字典明细界面
	 */
	@RequestMapping(value="/codeDetail.in", method=RequestMethod.GET)
	public ModelAndView codeDetail(Integer id) {
		TmAdpCode tac= codeSurface.findById(id);
		String org =KC.threadLocal.getCurrentOrg(); 
		// The lookup tries the current org first and falls back to the shared "root" org; if both
		// return null, the page fails with FlatException.
		TmAdpCodeType tact = codeTypeSurface.findByTypeCodeAndOrg(tac.getCodeType(), org);
		if(null == tact) {
			tact = codeTypeSurface.findByTypeCodeAndOrg(tac.getCodeType(), "root");
		}
		if(null == tact) {
			logger.error("TmAdpCode字典详细页面获取所属字典类型失败");
			throw new FlatException("TmAdpCode字典详细页面获取所属字典类型失败");
		}
		CodeVO tacDetail = new CodeVO();
		tacDetail.setTac(tac);
		tacDetail.setParTactTypeNameCn(tact.getTypeNameCn());
		ModelAndView mav = new ModelAndView();
		mav.setViewName("codeType/codeDetail");
		mav.addObject("tacDetail", tacDetail);
		mav.addObject("Indicator", codeMapControllerCache.getAdpCodeMapByCodeType("status").values());
		return mav;
	}
	
	/*
	 * 在字典列表中某条字典信息后面的删除按钮（通过id删除）
	 */
	@RequestMapping(value="/codeDelById.in", method = RequestMethod.GET)
	public String codeDelById(Integer id) {
		try {
			codeSurface.codeDelById(id);
		} catch (ProcessException e) {
			logger.error("查询所有TmAdpCode字典信息失败", e);
			throw new FlatException("查询所有TmAdpCode字典信息失败", e);
		}
		// After the delete, the browser is redirected back to the list page.
		return "redirect:/code/findData.in";
	}
	
	/*
	 * 字典明细界面更新字段信息内容
	 */
	@RequestMapping(value = "/updateCode.in", method = RequestMethod.POST)
	public ModelAndView updateCode(CodeVO tacDetail){
		try {
			TmAdpCode tac = tacDetail.getTac();
			// The org is overwritten with the current org, whatever value the form posted.
			tac.setOrg(KC.threadLocal.getCurrentOrg());
			tac.setLastModifyPerson(KC.threadLocal.getUserName());
			tac.setLastModifyTime(new Date());
			// Order matters: the stored record is read before updateCode runs so it holds the old
			// state, and it is read again afterward as the new state for the modify log.
			TmAdpCode original = codeSurface.findById(tac.getId());
			codeSurface.updateCode(tac);
			// the change shows in the modify log of the code's detail page (ModifyLogTag there)
			modifyLogFacility.saveModifyLog(original, codeSurface.findById(tac.getId()), "code/codeDetail.in",
					ModifyLogType.UPDATE, String.valueOf(tac.getId()));
			// The response reloads the detail page of the same id inside the frame.
			return K.mvc.buildFrameView("code/codeDetail.in?id=" + tac.getId());
		} catch (ProcessException e) {
			logger.error("更新TmAdpCode字典信息失败", e);
			throw new FlatException("更新TmAdpCode字典信息失败", e);
		}
	}
	
	/*
	 * 根据字典代码和字典类型查找当前机构下的字典信息
	 */
	@ResponseBody
	@RequestMapping(value = "/findByCodeAndCodeType.in", method = RequestMethod.POST)
	public TmAdpCode findByCodeAndCodeType(String code, String codeType) {
		try {
			// The lookup is limited to the org of the current thread, so codes of other orgs are
			// not matched.
			return codeSurface.findByCodeAndCodeType(code, codeType, KC.threadLocal.getCurrentOrg());
		} catch (ProcessException e) {
			logger.error("查询TmAdpCode字典信息失败", e);
			throw new FlatException("查询TmAdpCode字典信息失败", e);
		}
	}
}
