/*
 * Serves organisation and department administration as JSON POST endpoints under /orgServlet. Most
 * methods pass straight through to OrganizationService, and the list queries are scoped by the
 * current user's "parentOrg" property from SecurityFacility. Writes take their audit user name
 * from KC.threadLocal. The handlers convert failures into FlatException with a message for the
 * caller, and some of them log the cause first. getAddressData builds a province/city/district
 * tree for the client from a region map that it fetches by reflection from a named bean.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.core.security.SecurityFacility;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.service.OrganizationService;
import cn.valbetor.web.service.model.LoginUser;

import java.io.BufferedReader;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.support.XmlWebApplicationContext;

@Controller
@RequestMapping("/orgServlet")
public class OrgServlet {
	Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private OrganizationService organizationService;
	@Autowired
	private XmlWebApplicationContext context;

	/**
	 * Runs the same service call as fetchOrgList. A FlatException from the service is rethrown
	 * unchanged so its message reaches the client, and any other exception is logged and wrapped.
	 */
	@ResponseBody
	@RequestMapping(value = "/fetchDepList", method = RequestMethod.POST)
	public FetchResponse<TmAdpOrg> fetchDepList(
			@RequestBody(required = false) FetchRequest request)
			throws FlatException {
		try {
			return organizationService.fetchOrgList(request);
		} catch (FlatException e) {
			throw e;
		} catch (Exception e) {
			logger.error("查询用户发生异常!", e);
			throw new FlatException("查询用户发生异常!", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/fetchOrgList", method = RequestMethod.POST)
	public FetchResponse<TmAdpOrg> fetchOrgList(
			@RequestBody(required = false) FetchRequest request)
			throws FlatException {
		try {
			return organizationService.fetchOrgList(request);
		} catch (FlatException e) {
			throw e;
		} catch (Exception e) {
			logger.error("查询用户发生异常!", e);
			throw new FlatException("查询用户发生异常!", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/getOrgList", method = RequestMethod.POST)
	public List<Map<String, String>> getOrgList(
			@RequestBody(required = false) Map<String, String> parmMap)
			throws FlatException {
		try {
			LoginUser user = SecurityFacility.getCurrentUser();
			return organizationService.getOrgList(parmMap,
					user.getProperties().get("parentOrg"));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("查询异常", e);
		}
	}
	@ResponseBody
	@RequestMapping(value = "/getOrgListAsync", method = RequestMethod.POST)
	public List<Map<String, String>> getOrgListAsync()
			throws FlatException {
		try {
			// The request is taken from the thread-bound Spring context because this method has no
			// parameters; the body must be read here by hand, since nothing else has consumed it.
			HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder
					.getRequestAttributes()).getRequest();

			// parse the raw form-encoded request body into key/value pairs
			Map<String, String> map = new HashMap<String, String>();
			BufferedReader reader = request.getReader();
			StringBuilder sb = new StringBuilder();
			char[] buff = new char[1024];
			int len;
			while ((len = reader.read(buff)) != -1) {
				sb.append(buff, 0, len);
			}
			String paramsStr = sb.toString() ;
			if (paramsStr.trim().startsWith("{")) {
				// zTree posts its parameters as a JSON object when its contentType is application/json
				map.putAll(KC.json.reSerializer(paramsStr, Map.class));
			} else if (paramsStr != null && paramsStr.trim().length() > 0) {
				paramsStr = URLDecoder.decode(paramsStr, "utf-8") ;
				String params[] = paramsStr.split("&") ;
				for (String param : params) {
					String[] values = param.split("=") ;
					if (values.length > 1) {
						map.put(values[0] , values[1]) ;
					}
				}
			}
			return organizationService.getOrgListAsync(map,
					SecurityFacility.getCurrentUser().getProperties().get("parentOrg"));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取机构数据异常", e);
		}
	}
	@ResponseBody
	@RequestMapping(value = "/getUserParentOrgCode", method = RequestMethod.POST)
	public String getUserParentOrgCode()
			throws FlatException {
		return SecurityFacility.getCurrentUser().getProperties().get("parentOrg");
	}

	@ResponseBody
	@RequestMapping(value = "/saveOrgOrDepartment", method = RequestMethod.POST)
	public void saveOrgOrDepartment(
			@RequestBody(required = false) TmAdpOrg tmAdpOrg)
			throws FlatException {
		try {
			// Creation and last-modification audit fields get the same user and timestamp, so a
			// new record starts out unmodified.
			tmAdpOrg.setCreateTime(new Date());
			tmAdpOrg.setCreator(KC.threadLocal.getUserName());
			tmAdpOrg.setLastModifyTime(new Date());
			tmAdpOrg.setLastModifyPerson(KC.threadLocal.getUserName());
			// When the client sends no status, the record is saved with Status.N.
			if (tmAdpOrg.getStatus() == null
					&& !"".equals(tmAdpOrg.getStatus())) {
				tmAdpOrg.setStatus(Status.N);
			}
			organizationService.saveTmAdpOrg(tmAdpOrg);

		} catch (DataIntegrityViolationException e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("重复插入数据！", e);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("保存组织失败", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/deleteOrg", method = RequestMethod.POST)
	public String deleteOrg(@RequestBody(required = false) List<Integer> keys)
			throws FlatException {
		// There is no try/catch here, so any exception from the service propagates as it is,
		// without logging or wrapping.
		return organizationService.deleteOrg(keys);
	}

	@ResponseBody
	@RequestMapping(value = "/getOrg", method = RequestMethod.POST)
	public TmAdpOrg getOrg(@RequestBody(required = false) String key)
			throws FlatException {
		try {
			// The body must be a plain decimal id; a non-numeric or null body throws
			// NumberFormatException, which is wrapped below.
			Integer k = Integer.parseInt(key);
			return organizationService.findTmAdpOrgById(k);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取机构详细信息失败", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/updateOrg", method = RequestMethod.POST)
	public void updateOrg(@RequestBody(required = false) TmAdpOrg tmAdpOrg)
			throws FlatException {
		try {
			// Loads the stored entity and copies only the listed editable fields onto it, so
			// creator, creation time and parent linkage keep their stored values and fields left
			// out of this list cannot be changed through this endpoint.
			TmAdpOrg tao = this.getOrg(tmAdpOrg.getId().toString());
			tao.setOrgName(tmAdpOrg.getOrgName());
			tao.setOrgSequence(tmAdpOrg.getOrgSequence());
			tao.setRemark(tmAdpOrg.getRemark());
			tao.setLastModifyPerson(KC.threadLocal.getUserName());
			tao.setLastModifyTime(new Date());
			tao.setStatus(tmAdpOrg.getStatus());
			tao.setOrgKind(tmAdpOrg.getOrgKind());

			tao.setProvince(tmAdpOrg.getProvince());
			tao.setCity(tmAdpOrg.getCity());
			tao.setArea(tmAdpOrg.getArea());
			tao.setAddress(tmAdpOrg.getAddress());

			tao.setTelephone(tmAdpOrg.getTelephone());

			tao.setExt1(tmAdpOrg.getExt1());
			tao.setExt2(tmAdpOrg.getExt2());
			tao.setExt3(tmAdpOrg.getExt3());
			tao.setExt4(tmAdpOrg.getExt4());
			tao.setExt5(tmAdpOrg.getExt5());

			organizationService.saveTmAdpOrg(tao);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("更新机构失败", e);
		}
	}

	@ResponseBody
	@RequestMapping(value = "/getOrgAuth", method = RequestMethod.POST)
	public List<String> getOrgAuth() throws FlatException {
		// Scopes the authorisation lookup to the same parentOrg property that getUserParentOrgCode
		// returns.
		return organizationService.getOrgAuth(getUserParentOrgCode());
	}
	@ResponseBody
	@RequestMapping(value = "/getCityCode", method = RequestMethod.POST)
	public List<Map<String, Object>> getAddressData() throws FlatException {
		try {
			// The bean is looked up by name and its loadChineseAddress method is called
			// reflectively, so this code compiles without that bean's type; a wrong bean name, a
			// missing method or a result that is not a TreeMap fails at runtime.
			Object parameterFacility = context.getBean("addressHelperFacility");
			Method method = parameterFacility.getClass().getMethod("loadChineseAddress");
			TreeMap<String, String> map = (TreeMap<String, String>) method.invoke(parameterFacility);
			
			// build a province -> city -> district tree from the sorted region codes
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			List<Map<String, Object>> citis = null;
			List<Map<String, Object>> districts = null;
			// This relies on TreeMap order, so each parent code is visited before its children.
			// For example, "110000" ends in "0000" and starts a province; "110100" goes to the
			// else branch and becomes a city under it; "110101" has suffix 01 <= 80 and joins that
			// city's district list; "110181" has suffix 81 > 80 and becomes a city-level entry.
			for (String key : map.keySet()) {
				Map<String, Object> value = new LinkedHashMap<String, Object>();
				value.put("id", key);
				value.put("text", map.get(key));
				if (key.endsWith("0000")) {
					citis = new ArrayList<Map<String, Object>>();
					value.put("children", citis);
					list.add(value);
				} else if (!key.endsWith("00")
						&& Integer.parseInt(key.substring(4)) <= 80) {
					districts.add(value);
				} else {
					districts = new ArrayList<Map<String, Object>>();
					value.put("children", districts);
					citis.add(value);
				}
			}

			return list;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取省市区数据失败", e);
		}
	
	}

}
