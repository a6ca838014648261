/*
 * Stores and serves one PNG logo per organisation code through the TM_ADP_ORG_LOGO repository. The
 * gwtupload base class receives multipart uploads through service and hands the collected file
 * items to executeAction, which checks each file and inserts or updates the row for the orgCode
 * request parameter. getLogoImgName reads the same row back and turns the stored bytes into an
 * inline data URI for the page. The class is @Transactional, so each repository lookup and save
 * runs inside a Spring transaction.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.adp.auth.resource.GWTUploadServer;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.core.security.SecurityFacility;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpOrgLogo;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpOrgLogo;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrgLogo;

import gwtupload.server.exceptions.UploadActionException;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.codec.Base64;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@Transactional
@RequestMapping({"/orgLogoServlet", "/orgLogoUploadServlet"})
public class OrgLogoServlet extends GWTUploadServer {
	Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private RTmAdpOrgLogo rTmAdpOrgLogo;

	// Returns null both when no row exists for the code and when the row has no image bytes, so
	// callers must treat null as "no logo". Otherwise the bytes are Base64-encoded behind a PNG
	// data-URI prefix, which can go straight into an img src.
	@ResponseBody
	@RequestMapping(value = "/getLogoImgName", method = RequestMethod.POST)
	public String getLogoImgName(@RequestBody(required = false) String rootOrgcode) throws FlatException {
		try {
			QTmAdpOrgLogo qTmAdpOrgLogo = QTmAdpOrgLogo.tmAdpOrgLogo;
			TmAdpOrgLogo orgLogo = rTmAdpOrgLogo.findOne(qTmAdpOrgLogo.orgCode.eq(rootOrgcode));
			if (orgLogo == null) {
				return null;
			}
			byte[] b = orgLogo.getLogoImg();
			if (b == null) {
				return null;
			}
			return "data:image/png;base64," + new String(Base64.encode(b));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// Every failure, including a repository error, is logged with its stack trace and
			// rethrown as a FlatException, so the caller sees a single error type.
			throw new FlatException("获取机构图片失败", e);
		}
	}

	/**
	 * 保存上传的机构logo：png图片，不超过100KB，每个机构一条 TM_ADP_ORG_LOGO（机构代码取请求参数 orgCode）
	 */
	@Override
	public String executeAction(HttpServletRequest request, List<FileItem> sessionFiles) throws UploadActionException {
		// Error codes from every rejected file are appended to this string, so an upload with two
		// bad files returns both codes joined together; an empty string means every file was
		// saved.
		String response = "";
		String orgCode = request.getParameter("orgCode");
		for (FileItem item : sessionFiles) {
			if (item.isFormField()) {
				continue;
			}
			try {
				String fileName = item.getName();
				// The type check looks only at the file-name suffix, case-insensitively, so
				// "LOGO.PNG" passes; the file contents are not examined.
				if (!fileName.toLowerCase().endsWith(".png")) {
					response += "[10000]ERROR:TYPE";
				} else if (item.getSize() > 100 * 1024) {
					response += "[10000]ERROR:FILELENGTH";
				} else {
					// Looking up by orgCode first makes the save an update of the existing row,
					// which keeps one row per organisation; a new entity is created only when no
					// row is found.
					TmAdpOrgLogo orgLogo = rTmAdpOrgLogo.findOne(QTmAdpOrgLogo.tmAdpOrgLogo.orgCode.eq(orgCode));
					if (orgLogo == null) {
						orgLogo = new TmAdpOrgLogo();
						orgLogo.setOrgCode(orgCode);
					}
					// The stored name is cut to its first 50 characters, while the check above has
					// already run against the full name.
					orgLogo.setImgName(StringUtils.left(fileName, 50));
					orgLogo.setLogoImg(item.get());
					orgLogo.setLastModifierId(SecurityFacility.getCurrentUser().getUserId());
					orgLogo.setLastModifiedDatetime(new Date());
					rTmAdpOrgLogo.save(orgLogo);
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				// Unlike the checks above, an exception replaces the whole accumulated response
				// rather than appending to it.
				response = "[10000]ERROR:SERVLET" + e.getMessage();
			}
		}
		// Session file items are cleared after the loop, whatever the outcome, so the next upload
		// starts with an empty list.
		removeSessionFileItems(request);
		return response;
	}

	/**
	 * gwtupload：GET 为会话与上传进度查询，POST 为上传
	 */
	@Override
	@RequestMapping("/upload.do")
	public void service(ServletRequest request, ServletResponse response) throws ServletException, IOException {
		// Delegates to gwtupload, which routes GET requests to session and progress queries and
		// POST requests to the upload handling that ends in executeAction.
		super.service(request, response);
	}
}
