/*
 * Builds role-status options from the codes of type status that CodeService returns; getRoleStatus
 * has no URL mapping, so only in-process callers use it.
 */
package cn.valbetor.web.adp.auth.role;

import cn.valbetor.web.adp.code.code.CodeService;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能类.
 * <p>
 * 角色下拉选项获取服务.
 * <p>
 *
 */
@Controller
@RequestMapping("/roleSelectOptionServer")
public class RoleSelectOptionServer {

	Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private CodeService codeService;

	/**
	 * Keeps the order CodeService returns. With showLabel, the value is the code plus the name, so
	 * code N with name X gives "N - X"; otherwise it is just the name. A null list gives an empty
	 * map, and a repeated code keeps its first position but takes the last name.
	 */
	public LinkedHashMap<String, String> getRoleStatus(boolean showLabel) throws FlatException {
		try{
			List<TmAdpCode> resStatus = codeService.getCodes("status");
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			if (resStatus != null) {
				for (Iterator<TmAdpCode> it = resStatus.iterator(); it.hasNext();) {
					TmAdpCode status = it.next();
					String key = status.getCode();
					String value = showLabel ? key + " - " + status.getNameCn() : status.getNameCn();
					map.put(key, value);
				}
			}
			return map;
		}catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new FlatException("获取角色状态失败", e);
		}
	}	
}
