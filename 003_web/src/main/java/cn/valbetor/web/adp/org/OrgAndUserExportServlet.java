/*
 * Exports selected organizations and their users as a downloadable Excel sheet. GET and POST both
 * go to doProcess, which sets the attachment headers and reads the pipe-separated orgCodes
 * parameter. loadCaseData then fills one row per org, each followed by one row per user in that
 * org, and the rows go to the injected ExcelUtils with six column titles. getOrgs supplies a
 * code-to-name map for the current root org, so the parent and root columns show names where
 * known.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.common.KC;
import cn.valbetor.web.adp.org.utils.ExcelUtils;
import cn.valbetor.web.common.def.enums.OrgType;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpUser;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;
import cn.valbetor.web.service.OrganizationService;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.jpa.impl.JPAQuery;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;

@Controller
@Transactional
public class OrgAndUserExportServlet extends HttpServlet {
	
	Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Used only by getOrgs for its direct query.
	 */
	@PersistenceContext(unitName = "default")
	protected EntityManager em;
    @Autowired
	private ExcelUtils jXLExcelUtils;

	@Autowired
	private OrganizationService organizationService;
	
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		doProcess(request, response);
	}
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		doProcess(request, response);
	}
	
	private void doProcess(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			response.setContentType("application/msexcel;charset=UTF-8");
			response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode("组织信息列表.xls", "UTF-8"));
			ServletOutputStream out = response.getOutputStream();
			// Titles: org name, org code, org type, parent org, owning org, sequence number. Every
			// row list must keep this order and length.
			String collRecTitle[] =new String[]{"组织名称","组织编码","组织类型","上级组织","所属组织","顺序号"};
			List<List<Object>> collRecList = new ArrayList<List<Object>>();
			
			// A value such as "A|B" exports both selections. A missing parameter makes split throw
			// inside loadCaseData, which logs it and leaves the list empty, so only the titles
			// reach writeExcel.
			String orgCodes = request.getParameter("orgCodes");
			loadCaseData(orgCodes,collRecList);
			
			jXLExcelUtils.writeExcel(out, collRecList, "组织信息列表", collRecTitle);
			
			out.flush();
			out.close();
			
		} catch (IllegalArgumentException e) {
			// Only these two exceptions are written back as a URL-encoded message, and other
			// IOExceptions propagate to the container.
			response.getWriter().write(URLEncoder.encode(e.getMessage(), "UTF-8"));
		} catch (FileNotFoundException e) {
			response.getWriter().write(URLEncoder.encode(e.getMessage(), "UTF-8"));
		}
	}
	/**
	 * 加载组织数据：所选每个组织及其下级组织，各组织之后是它的人员
	 * @param orgCodes 
	 * @param collRecList
	 */
	public void loadCaseData(String orgCodes,List<List<Object>> collRecList ){
		try {
			// split takes a regular expression, so the pipe must be escaped.
			String[] codes = orgCodes.split("\\|");
			// Names are loaded once, before the loop, and shared by all selections.
			Map<String,String> orgs = getOrgs();
			Set<String> written = new HashSet<String>();
			QTmAdpUser qTmAdpUser = QTmAdpUser.tmAdpUser;
			for (String code : codes) {
				for (TmAdpOrg tmAdpOrg : organizationService.getOrgList(code)) {
					// If orgCodes is "A|B" and the lists for A and B share an org, that org and
					// its users appear only once, at its first position.
					if (!written.add(tmAdpOrg.getOrgCode())) {
						continue;
					}
					List<Object> obj = new ArrayList<Object>();
					obj.add(tmAdpOrg.getOrgName()==null?"无":tmAdpOrg.getOrgName());
					obj.add(tmAdpOrg.getOrgCode()==null?"无":tmAdpOrg.getOrgCode());
					// OrgType.org is shown as "机构" and any other type as "部门".
					obj.add(OrgType.org == tmAdpOrg.getOrgType()?"机构":"部门");
					// Shows the parent's name from the map. It falls back to the raw code when
					// that code is outside the current root org, and to "无" when there is no
					// parent code.
					obj.add(tmAdpOrg.getParentOrgCode()==null?"无":(orgs.get(tmAdpOrg.getParentOrgCode())==null?tmAdpOrg.getParentOrgCode():orgs.get(tmAdpOrg.getParentOrgCode())));
					obj.add(tmAdpOrg.getRootOrgCode()==null?"无":(orgs.get(tmAdpOrg.getRootOrgCode())==null?tmAdpOrg.getRootOrgCode():orgs.get(tmAdpOrg.getRootOrgCode())));
					obj.add(tmAdpOrg.getOrgSequence()==null?"无":tmAdpOrg.getOrgSequence());
					collRecList.add(obj);
					// Users are matched on both this org's code and its root code.
					for (TmAdpUser user : organizationService.findAllTmAdpUsersByBooleanExpression(qTmAdpUser.parentOrgCode
							.eq(tmAdpOrg.getOrgCode()).and(qTmAdpUser.rootOrgCode.eq(tmAdpOrg.getRootOrgCode())))) {
						// Each user row reuses the org's name as its parent and the org's resolved
						// root column. The type cell is "人员" and the sequence is "无".
						collRecList.add(Arrays.<Object>asList(user.getUserName(), user.getUserId(), "人员", obj.get(0), obj.get(4), "无"));
					}
				}
			}
			
		} catch (Exception e) {
			// The failure is only logged, and rows added before it stay in the list and are still
			// exported.
			logger.error(e.getMessage(), e);
		}
	}
	
	private Map<String,String> getOrgs(){
		Map<String,String> map = new LinkedHashMap<String,String>();
		QTmAdpOrg qTmAdpOrg = QTmAdpOrg.tmAdpOrg;
		
		JPAQuery query = new JPAQuery(em);
		// Only orgs under the current thread's root org are mapped, and a duplicate code keeps the
		// last name fetched.
		query.from(qTmAdpOrg).where(qTmAdpOrg.rootOrgCode.eq(KC.threadLocal.getCurrentOrg()));
		query.select(new Expression[]{qTmAdpOrg.orgCode,qTmAdpOrg.orgName});
		
		List<Tuple> tupleList = query.fetch();
		for (Tuple tuple : tupleList) {
			map.put(tuple.get(qTmAdpOrg.orgCode), tuple.get(qTmAdpOrg.orgName));
		}
		return map;
	}

	/**
	 * Delegates to loadCaseData with the same arguments.
	 */
	static void loadCaseData_aroundBody0(OrgAndUserExportServlet ajc$this, String orgCodes, List<List<Object>> collRecList) {
		ajc$this.loadCaseData(orgCodes, collRecList);
	}
}
