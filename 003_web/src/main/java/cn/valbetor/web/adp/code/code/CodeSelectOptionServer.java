/*
 * Serves dropdown option lists to web clients as ordered key-to-label maps over POST. Each
 * endpoint loads rows, either code types from the repository or codes of one type through
 * CodeService. It copies them into a LinkedHashMap in the order they are loaded, and when
 * showLabel is true each label is prefixed with its key. Any exception is logged and rethrown
 * wrapped in FlatException.
 */
package cn.valbetor.web.adp.code.code;

import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpCodeType;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCodeType;

import java.util.LinkedHashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@Transactional
/**
 * ADP数据采集-下拉控件取值服务    
 */
@RequestMapping("/codeSelectOptionServer")
public class CodeSelectOptionServer {
	
	Logger logger = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private RTmAdpCodeType rTmCodeType;
	
	@Autowired
	private CodeService codeService;

	/**
	 * 获取代码项类别
	 * @param showLabel 是否要显示类别代码
	 * @return map 返回类别代码及类别代码名称
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/getTypeCode", method = RequestMethod.POST)
	public LinkedHashMap<String, String> getTypeCode(@RequestBody boolean showLabel) throws FlatException {
		try {
			List<TmAdpCodeType> codeTypeList = this.rTmCodeType.findAll();
			LinkedHashMap<String, String> map = new LinkedHashMap<>();
			// A blank key and label are added before any rows; LinkedHashMap keeps insertion
			// order, so this option is always first.
			map.put("", "");
			
			if (codeTypeList != null) {
				for (TmAdpCodeType codeType : codeTypeList) {
					// The key joins org and type code, e.g. org "A" and type "B" give "A-B". A
					// repeated pair overwrites the label but keeps its first position.
					String key = codeType.getOrg() + "-" + codeType.getTypeCode();
					
					// Key and name are joined with no separator, so "A-B" and "Name" give
					// "A-BName" when showLabel is true.
					String value = (showLabel ? key + "" + codeType.getTypeNameCn() : codeType.getTypeNameCn());
					
					map.put(key, value);
				}
			}
			
			return map;
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			// The thrown exception carries an empty message; the cause is kept for the stack
			// trace.
			throw new FlatException("", e);
		}
	}
	
	/**
	 * 获取代码项状态
	 * @param showLabel 是否显示代码项，为true时会显示代码项
	 * @return map 返回代码项及代码项名称
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/getCodeStatus", method = RequestMethod.POST)
	public LinkedHashMap<String, String> getCodeStatus(@RequestBody boolean showLabel) throws FlatException {
		try {
			// The type is fixed to "status", so this returns the codes of that type.
			List<TmAdpCode> resStatus = this.codeService.getCodes("status");
			LinkedHashMap<String, String> map = new LinkedHashMap<>();
			
			// A null list yields an empty map with no blank first entry, unlike getTypeCode.
			if (resStatus != null) {
				for (TmAdpCode status : resStatus) {
					String key = status.getCode();
					String value = (showLabel ? key + "" + status.getNameCn() : status.getNameCn());
					map.put(key, value);
				}
			}
			
			return map;
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new FlatException("", e);
		}
	}
	
	/**
	 * 根据不同的类别代码获取不同的下拉列表
	 * @param codeType
	 * @param showLabel 要显示类别代码项
	 * @return map
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/getDataForCodeTYpe", method = RequestMethod.POST)
	public LinkedHashMap<String, String> getDataForCodeType(@RequestBody String codeType, @RequestBody boolean showLabel) throws FlatException {
		try {
			// The request's codeType is passed through unchanged to look up the codes of that
			// type.
			List<TmAdpCode> tmAdpCode = this.codeService.getCodes(codeType);
			LinkedHashMap<String, String> map = new LinkedHashMap<>();
			if (tmAdpCode != null) {
				for (TmAdpCode code : tmAdpCode) {
					String key = code.getCode();
					String value = (showLabel ? key + "" + code.getNameCn() : code.getNameCn());
					map.put(key, value);
				}
			}
			return map;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("\ufffd\ufffd\u0221\ufffd\ufffd\ufffd\ufffd\u05b5\ufffd[" + codeType + "", e);
		}
	}
}
