/*
 * Serves POST endpoints that list, create, update and delete code types and read their codes,
 * scoping most queries to the org from KC.threadLocal.getCurrentOrg(), often together with "root".
 * Code types form a tree through parentCode, and each stores codePath, which is its parent's
 * codePath followed by the parent's type code and "/" (for example "/root/A01/"). saveCodeType and
 * updateCodeType build that path through fetchPath, and updateCodeType also rewrites descendant
 * paths when the parent changes. getParentCodes offers parents as "org-typeCode" keys, which the
 * save and update methods split back into org and code.
 */
package cn.valbetor.web.adp.code.codetype;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.model.SelectOptionEntry;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;
import cn.valbetor.web.core.query.JPAQueryFetchResponseBuilder;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpCode;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpCodeType;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpCodeType;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;
import cn.valbetor.web.infrastructure.shared.model.TmAdpCodeType;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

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
@RequestMapping(value = "/codeTypeServlet")
public class CodeTypeServlet {
	Logger logger = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private RTmAdpCodeType rTmCodeType;
	@Autowired
	private RTmAdpCode rTmAdpCode;
	/**
	 * Shared with each JPAQuery built here, so those queries run in the same persistence context
	 * as the repository calls.
	 */
	@PersistenceContext(unitName = "default")
	private EntityManager em;
	/**
	 * Compared with the current org so that the "root" clause is added only when the current org
	 * is some other org, avoiding a duplicate condition.
	 */
	private static String CURRORG = "root";

	/**
	 * 
	 * @Title: fetchCodeTypeList
	 * @Description: 获取字典表数据
	 * @param request
	 * @return
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/fetchCodeType", method = RequestMethod.POST)
	public FetchResponse fetchCodeTypeList(
			@RequestBody(required = false) FetchRequest request) {

		// Any failure, including a missing request, is logged and rethrown as a FlatException with
		// a fixed message.
		try {
			QTmAdpCodeType qTmCodeType = QTmAdpCodeType.tmAdpCodeType;
			JPAQuery q = new JPAQuery(em);
			q.from(qTmCodeType);

			// The org clause is built first and each optional filter is and-ed onto it, so rows
			// match (current org or "root") and every filter that was given.
			BooleanExpression expr = qTmCodeType.org.eq(
					KC.threadLocal.getCurrentOrg()).or(
					qTmCodeType.org.eq("root"));
			if (request.getParameter("typeCode") != null)
				expr = expr.and(qTmCodeType.typeCode.like("%"
						+ request.getParameter("typeCode").toString() + "%"));
			if (request.getParameter("typeNameCn") != null) {
				// The value is re-read as UTF-8 from its default-charset bytes and then
				// URL-decoded, so an encoded value such as "a%20b" becomes "a b" before the
				// substring match.
				String typeNameCn = new String(request
						.getParameter("typeNameCn").toString()
						.getBytes(), "UTF-8");
				typeNameCn = URLDecoder.decode(typeNameCn, "UTF-8");
				expr = expr.and(qTmCodeType.typeNameCn.like("%" + typeNameCn
						+ "%"));
			}
			if (request.getParameter("typeName") != null)
				expr = expr.and(qTmCodeType.typeName.like("%"
						+ request.getParameter("typeName").toString() + "%"));
			q.where(expr);

			// The client-facing field names are mapped to query columns; the builder is given both
			// the request and the filtered query to produce the response.
			return new JPAQueryFetchResponseBuilder(request, q)
					.addFieldMapping("id", qTmCodeType.id)
					.addFieldMapping("typeCode", qTmCodeType.typeCode)
					.addFieldMapping("codePath", qTmCodeType.codePath)
					.addFieldMapping("typeName", qTmCodeType.typeName)
					.addFieldMapping("typeNameCn", qTmCodeType.typeNameCn)
					.addFieldMapping("typeIndex", qTmCodeType.typeIndex)
					.addFieldMapping("parentCode", qTmCodeType.parentCode)
					.addFieldMapping("org", qTmCodeType.org)
					.addFieldMapping("app", qTmCodeType.app)
					.addFieldMapping("remark", qTmCodeType.remark).build();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取字典类型失败", e);
		}
	}

	/**
	 * 
	 * @Title: saveCodeType
	 * @Description: 添加字典表
	 * @param tmCodeType
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/saveCodeType", method = RequestMethod.POST)
	public void saveCodeType(@RequestBody TmAdpCodeType tmCodeType)
			throws FlatException {
		// Both stay empty when no parent is sent, which makes fetchPath return the root-level path
		// "/<current org>/".
		String org = "";
		String parentCode = "";
		try {
			// The org from the body is replaced with the current org, so a new type always belongs
			// to the caller's org.
			tmCodeType.setOrg(KC.threadLocal.getCurrentOrg());
			if (tmCodeType.getParentCode() != null) {
				String orgAndParentCode = tmCodeType.getParentCode();
				// The split limit of 2 divides only at the first "-": "root-A01" gives org "root"
				// and code "A01", "A01" alone gives the current org and "A01", and "x-A-1" gives
				// org "x" and code "A-1".
				String[] s = orgAndParentCode.split("-", 2);
				org = s.length > 1 ? s[0] : KC.threadLocal.getCurrentOrg();
				parentCode = s[s.length - 1];
			}
			tmCodeType.setParentCode(parentCode);
			// Must run after the parent code is resolved, because the path is read from that
			// parent's stored row in the resolved org.
			tmCodeType.setCodePath(fetchPath(parentCode, org));
			rTmCodeType.save(tmCodeType);

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("保存字典类型失败", e);
		}

	}

	/**
	 * 
	 * @Title: updateCodeType
	 * @Description: 修改字典表
	 * @param tmCodeType
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "/updateCodeType", method = RequestMethod.POST)
	public void updateCodeType(@RequestBody TmAdpCodeType tmCodeType)
			throws FlatException {
		try {
			// The row is looked up by id and current org, so only types owned by the caller's org
			// are edited.
			TmAdpCodeType tact = rTmCodeType.findOne(QTmAdpCodeType.tmAdpCodeType.id
					.eq(tmCodeType.getId()).and(QTmAdpCodeType.tmAdpCodeType.org
							.eq(KC.threadLocal.getCurrentOrg())));
			QTmAdpCodeType qTmCodeType = QTmAdpCodeType.tmAdpCodeType;
			JPAQuery q = new JPAQuery(em);
			// The stored parentCode is the bare code, so an incoming value with an org prefix,
			// such as "root-A01", also counts as a change and rebuilds the path.
			if (!tact.getParentCode().equals(tmCodeType.getParentCode())) {
				// Captured before setCodePath below, because the descendant search and the prefix
				// replacement both need the old path.
				String oldPath = tact.getCodePath();
				String orgAndParentCode = tmCodeType.getParentCode();
				String org = "";
				String parentCode = "";
				if (orgAndParentCode != null && !"".equals(orgAndParentCode)) {
					String[] s = orgAndParentCode.split("-", 2);
					org = s.length > 1 ? s[0] : KC.threadLocal.getCurrentOrg();
					parentCode = s[s.length - 1];
					tact.setCodePath(fetchPath(parentCode, org));

				} else {
					tact.setCodePath(fetchPath(parentCode,
							KC.threadLocal.getCurrentOrg()));
				}
				tact.setParentCode(parentCode);

				// move the paths of all descendants under the new parent path
				List<TmAdpCodeType> list = new ArrayList<TmAdpCodeType>();
				q.select(qTmCodeType);
				// Descendants are found by the old path plus this type's own code, for example
				// "%/root/B/%" when the old path is "/root/B" 's parent path "/root/" and the code
				// is "B". Only codePath is matched; org is not part of this filter.
				q.from(qTmCodeType).where(
						qTmCodeType.codePath.like("%" + oldPath
								+ tact.getTypeCode() + "/%"));
				List<TmAdpCodeType> adpCodeTypes = q.fetch();
				if (adpCodeTypes != null && adpCodeTypes.size() != 0) {
					for (TmAdpCodeType adpCodeType : adpCodeTypes) {
						String path = adpCodeType.getCodePath();
						// The first occurrence of the old prefix is swapped for the new path:
						// moving B under A01 turns a child path "/root/B/" into "/root/A01/B/".
						path = path.replaceFirst(oldPath, tact.getCodePath());
						adpCodeType.setCodePath(path);
						list.add(adpCodeType);
					}
					rTmCodeType.save(list);
				}
			}
			// Only these four fields and, above, the parent and path are copied from the body;
			// typeCode and org keep their stored values.
			tact.setTypeName(tmCodeType.getTypeName());
			tact.setTypeNameCn(tmCodeType.getTypeNameCn());
			tact.setTypeIndex(tmCodeType.getTypeIndex());
			tact.setRemark(tmCodeType.getRemark());
			rTmCodeType.save(tact);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("更新字典类型失败", e);
		}
	}

	/**
	 * Builds the path a child of parentCode should carry: the parent's codePath followed by its
	 * typeCode and "/". With parent path "/root/" and code "A01" the result is "/root/A01/". A
	 * null or empty parentCode gives "/<current org>/".
	 */
	private String fetchPath(String parentCode, String org) {
		if (parentCode != null && !"".equals(parentCode)) {
			QTmAdpCodeType qTmAdpCodeType = QTmAdpCodeType.tmAdpCodeType;
			// The parent is looked up by code within the given org, so the same code in another
			// org is not picked.
			TmAdpCodeType parentCodeType = rTmCodeType.findOne(qTmAdpCodeType.typeCode.eq(parentCode).and(qTmAdpCodeType.org.eq(org)));
			return parentCodeType.getCodePath() + parentCodeType.getTypeCode()
					+ "/";
		} else {
			return "/" + KC.threadLocal.getCurrentOrg() + "/";
		}
	}

	/**
	 * 
	 * @Title: deleteCodeType
	 * @Description: 删除字典表
	 * @param keys
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "deleteCodeType", method = RequestMethod.POST)
	public void deleteCodeType(@RequestBody List<Integer> keys)
			throws FlatException {
		try {
			// Collected once before the loop, so deleting a child earlier in the same batch does
			// not unblock its parent later in that batch.
			List<String> parentCodeList = getParentCode();

			for (Integer key : keys) {
				TmAdpCodeType tmCodeType = rTmCodeType.findOne(QTmAdpCodeType.tmAdpCodeType.id
						.eq(key).and(QTmAdpCodeType.tmAdpCodeType.org.eq(KC.threadLocal.getCurrentOrg())));
				// A type is deletable only if no type in the current org names it as parent and it
				// has no codes in the current org.
				boolean sign = !parentCodeList.contains(tmCodeType.getTypeCode());
				if (sign) {
					if (getCodes(tmCodeType.getTypeCode()).size() > 0) {
						// These rule violations are thrown inside the try, so callers receive them
						// wrapped in the general delete-failure FlatException.
						throw new FlatException("字典类型仍存在字典记录");
					}
					rTmCodeType.delete(key);
				} else {
					throw new FlatException("字典类型仍存在子字典类型");
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("删除字典类型失败", e);
		}

	}

	/**
	 * 
	 * @Title: getCodeType
	 * @Description: 获取一条记录的详细信息
	 * @param key
	 * @return
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "getCodeType", method = RequestMethod.POST)
	public TmAdpCodeType getCodeType(@RequestBody Integer key)
			throws FlatException {
		try {
			// Unlike the update and delete lookups, this reads by id alone with no org condition.
			return rTmCodeType.findOne(key);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取字典类型详细信息失败", e);
		}
	}

	/**
	 * Returns the parentCode of every code type in the current org, duplicates and empty values
	 * included; used only as a membership list by deleteCodeType.
	 */
	private List<String> getParentCode() {
		QTmAdpCodeType qTmAdpCodeType = QTmAdpCodeType.tmAdpCodeType;
		List<String> parentCodeList = new ArrayList<String>();
		Iterable<TmAdpCodeType> tmCodeTypeList = this.rTmCodeType
				.findAll(qTmAdpCodeType.org.eq(KC.threadLocal.getCurrentOrg()));
		for (TmAdpCodeType tmcodeType : tmCodeTypeList) {
			parentCodeList.add(tmcodeType.getParentCode());
		}
		return parentCodeList;
	}

	/**
	 * 
	 * @Title: getCodes
	 * @Description: 获取字典
	 * @param codeType
	 * @return
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "getCodes", method = RequestMethod.POST)
	public List<TmAdpCode> getCodes(@RequestBody String codeType) throws FlatException {
		try {
			QTmAdpCode qTmAdpCode = QTmAdpCode.tmAdpCode;

			List<TmAdpCode> tmAdpCodeList = new ArrayList<TmAdpCode>();
			// Matches codes whose codeType equals the given type code, in the current org only;
			// deleteCodeType uses the size of this list to block deletion.
			Iterable<TmAdpCode> tmAdpCodes = this.rTmAdpCode.findAll(qTmAdpCode.codeType
					.eq(codeType).and(qTmAdpCode.org.eq(KC.threadLocal.getCurrentOrg())));
			for (TmAdpCode tmAdpCode : tmAdpCodes) {
				tmAdpCodeList.add(tmAdpCode);
			}
			return tmAdpCodeList;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取字典失败", e);
		}
	}

	/**
	 * @Title: getParentCodes
	 * @Description: 获取父字典下拉选项
	 * @return
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "getParentCodes", method = RequestMethod.POST)
	public List<SelectOptionEntry> getParentCodes() throws FlatException {

		try {
			List<SelectOptionEntry> list = new ArrayList<SelectOptionEntry>();
			QTmAdpCodeType qTmCodeType = QTmAdpCodeType.tmAdpCodeType;

			BooleanExpression expr = qTmCodeType.org.eq(KC.threadLocal
					.getCurrentOrg());

			if (!CURRORG.equals(KC.threadLocal.getCurrentOrg())) {
				expr = expr.or(qTmCodeType.org.eq(CURRORG));
			}
			List<TmAdpCodeType> codeTypeList = (List<TmAdpCodeType>) rTmCodeType
					.findAll(expr);
			if (codeTypeList != null) {
				for (TmAdpCodeType codeType : codeTypeList) {
					// The key joins org and typeCode with "-", for example "root-A01", matching
					// the form saveCodeType and updateCodeType split at the first "-".
					String key = codeType.getOrg() + "-"
							+ codeType.getTypeCode();
					String value = codeType.getTypeNameCn();
					SelectOptionEntry selectEntry = new SelectOptionEntry(key,value);
					list.add(selectEntry);
				}
			}
			return list;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取父子典失败", e);
		}

	}

	/**
	 * 
	 * @Title: getParentType
	 * @Description: 获取已存在的字典类型列表
	 * @return
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "getParentType", method = RequestMethod.POST)
	public LinkedHashMap<String, String> getParentType() throws FlatException {
		try {
			QTmAdpCodeType qTmCodeType = QTmAdpCodeType.tmAdpCodeType;

			BooleanExpression expr = qTmCodeType.org.eq(KC.threadLocal
					.getCurrentOrg());

			if (!CURRORG.equals(KC.threadLocal.getCurrentOrg())) {
				expr = expr.or(qTmCodeType.org.eq(CURRORG));
			}

			Iterable<TmAdpCodeType> codeTypes = rTmCodeType.findAll(expr);
			// LinkedHashMap keeps the order returned by findAll. If the same typeCode exists in
			// both the current org and "root", the later row's name replaces the earlier one while
			// the key keeps its first position.
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			if (codeTypes != null) {
				for (TmAdpCodeType tmCodeType : codeTypes) {
					String key = tmCodeType.getTypeCode();
					String value = tmCodeType.getTypeNameCn();
					map.put(key, value);
				}
			}
			return map;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取父子典失败", e);
		}
	}

	/**
	 * 
	 * @Title: getParentCodeOrg
	 * @Description: 根据父字典获取父子典和机构号
	 * @param parentCode
	 * @return
	 * @throws FlatException
	 */
	@ResponseBody
	@RequestMapping(value = "getParentCodeOrg", method = RequestMethod.POST)
	public Map<String, String> getParentCodeOrg(@RequestBody String parentCode)
			throws FlatException {
		try {
			// A null body returns null, while a code that matches no type returns an empty map.
			if (parentCode == null) {
				return null;
			}
			Map<String, String> parentMap = new LinkedHashMap<String, String>();
			QTmAdpCodeType qTmCodeType = QTmAdpCodeType.tmAdpCodeType;

			BooleanExpression expr = qTmCodeType.org.eq(KC.threadLocal
					.getCurrentOrg());

			if (!CURRORG.equals(KC.threadLocal.getCurrentOrg())) {
				expr = expr.or(qTmCodeType.org.eq(CURRORG));
			}

			List<TmAdpCodeType> codeTypeList = (List<TmAdpCodeType>) rTmCodeType
					.findAll(expr);
			if (codeTypeList != null) {
				for (TmAdpCodeType codeType : codeTypeList) {
					// Keyed by typeCode, so when the same code exists in two orgs only the org of
					// the last row returned is kept.
					parentMap.put(codeType.getTypeCode(), codeType.getOrg());
				}
			}

			Map<String, String> parentAndOrg = new LinkedHashMap<String, String>();
			// Acts as a lookup of parentCode: on a match the result holds "org" and "parentCode"
			// entries, for example {"org":"root","parentCode":"A01"}.
			for (String key : parentMap.keySet()) {
				if (parentCode.equals(key)) {
					parentAndOrg.put("org", parentMap.get(key));
					parentAndOrg.put("parentCode", key);
				}
			}
			return parentAndOrg;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new FlatException("获取父子典失败", e);
		}
	}

	/**
	 * Each static method below calls the endpoint method of the same name on the given instance
	 * and returns its result unchanged.
	 */
	static FetchResponse fetchCodeTypeList_aroundBody0(CodeTypeServlet ajc$this, FetchRequest request) {
		return ajc$this.fetchCodeTypeList(request);
	}

	static void saveCodeType_aroundBody2(CodeTypeServlet ajc$this, TmAdpCodeType tmCodeType) {
		ajc$this.saveCodeType(tmCodeType);
	}

	static void updateCodeType_aroundBody4(CodeTypeServlet ajc$this, TmAdpCodeType tmCodeType) {
		ajc$this.updateCodeType(tmCodeType);
	}

	static void deleteCodeType_aroundBody6(CodeTypeServlet ajc$this, List<Integer> keys) {
		ajc$this.deleteCodeType(keys);
	}

	static TmAdpCodeType getCodeType_aroundBody8(CodeTypeServlet ajc$this, Integer key) {
		return ajc$this.getCodeType(key);
	}

	static List<TmAdpCode> getCodes_aroundBody10(CodeTypeServlet ajc$this, String codeType) {
		return ajc$this.getCodes(codeType);
	}

	static List<SelectOptionEntry> getParentCodes_aroundBody12(CodeTypeServlet ajc$this) {
		return ajc$this.getParentCodes();
	}

	static LinkedHashMap<String, String> getParentType_aroundBody14(CodeTypeServlet ajc$this) {
		return ajc$this.getParentType();
	}

	/**
	 * Passes parentCode through as given, so a null value reaches getParentCodeOrg and yields
	 * null.
	 */
	static Map<String, String> getParentCodeOrg_aroundBody16(CodeTypeServlet ajc$this, String parentCode) {
		return ajc$this.getParentCodeOrg(parentCode);
	}

}
