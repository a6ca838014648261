/*
 * Serves the change-log screens over POST endpoints, and each handler delegates its data access to
 * ModifyLogSurface. findDate feeds the inline form panel with the latest entries for a page and
 * record. openLog renders the detail page along with the total row count, and modifyListData
 * supplies that page's paged grid. view returns the stored old and new JSON values as maps for
 * comparison.
 */
package cn.valbetor.web.ace.modifylog.controller;

import cn.valbetor.common.KC;
import cn.valbetor.web.ace.core.RequestGrid;
import cn.valbetor.web.ace.core.ResponseGrid;
import cn.valbetor.web.ace.modifylog.surface.ModifyLogSurface;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.shared.model.ModifyLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("modifyLog")
public class ModifyLogController {

	Logger logger = LoggerFactory.getLogger(this.getClass());
	@PersistenceContext(unitName="default")
	private EntityManager em;

	@Autowired
	private ModifyLogSurface modifyLogSurface;

	/**
	 * 动态加载form表单中变更日志内容记录
	 * 根据访问路径和内容唯一ID查询变更日志
	 */
	@ResponseBody
    @RequestMapping(value = "/findDate.in", method = RequestMethod.POST)
    public List<ModifyLog> findDate(String pageUrl, String recordId) throws IOException {
		// pageUrl is matched against the log's pageCode column, and the surface returns at most
		// three entries, newest first.
		return modifyLogSurface.modifyLogList(pageUrl,recordId);
    }
	/**
	 * 变更日志新旧值对比查看
	 */
	@ResponseBody
	@RequestMapping(value = "/view.in", method = RequestMethod.POST)
	public Map<String, Object> view(Long modifyLogId, String recordId, HttpServletRequest request) {
		// Loads the raw log row, whose two value columns hold the JSON that ModifyLogFacilityImpl
		// serialized when the change was saved.
		ModifyLog corModifyLog = modifyLogSurface.getModifyLogDetail(modifyLogId);
		String originalValue = corModifyLog.getOriginalValue();
		String newValue = corModifyLog.getNewValue();
		Map<String, Object> newVal = (Map<String, Object>)KC.json.reSerializerNoType(newValue, HashMap.class); // 目标json串转为Map
		Map<String, Object> maps = new HashMap<>();
		// A log saved with a null original object has no original value, so map1 is left out and
		// the client gets only map2, for example {map2: {...}}.
		if (!StringUtils.isEmpty(originalValue)) {
			Map<String, Object> origin =  (Map<String, Object>)KC.json.reSerializerNoType(originalValue, Map.class);
			maps.put("map1",origin);
		}
		maps.put("map2",newVal);
		//将新旧值存入map中
		request.setAttribute("recordId", recordId);
		return maps;
	}
	
	/**
     * 转向变更日志查看页面
     */
	@RequestMapping(value = "/openLog.in", method = RequestMethod.POST)
	public ModelAndView jumpLogJsp(String html, String modlogId, String recordId ,String pageCode) {
        // The request parameters are copied unchanged into the model for the
        // modifyLog/modifyLogDetails view.
        ModelAndView mav = new ModelAndView("modifyLog/modifyLogDetails");
        mav.addObject("html",html);
        mav.addObject("modlogId",modlogId);
        mav.addObject("recordId",recordId);
        mav.addObject("pageCode",pageCode);
        // rows is the total number of logs for this pageCode and recordId, counted without paging.
        int rows = modifyLogSurface.dataCount(pageCode,recordId);
        mav.addObject("rows",rows);
        return mav;
    }

	/**
     *表格数据展现
     */
    @ResponseBody
    @RequestMapping(value = "/modifyListData.in", method = RequestMethod.POST)
    public ResponseGrid modifyListData(@ModelAttribute RequestGrid page, String pageCode,String recordId) throws Exception {
        // Any failure, including a ProcessException from the surface, is logged and rethrown as
        // FlatException with the original cause attached.
        try {
        	return modifyLogSurface.modifyListData(page,pageCode,recordId);
        } catch (Exception e) {
            logger.error("查询CheckList信息失败", e);
            throw new FlatException("查询CheckList信息失败",e);
        }
    }
}
