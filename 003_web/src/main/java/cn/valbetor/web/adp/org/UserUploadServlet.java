/*
 * Takes an upload made through the gwtupload flow inherited from GWTUploadServer and passes the
 * request and its file items to ImportUsersService. executeAction overrides the parent's hook and
 * returns a string: empty when the import ran, otherwise a ServletErrorMsg text.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.adp.auth.resource.GWTUploadServer;
import cn.valbetor.web.common.shared.exceptions.ServletErrorMsg;

import gwtupload.server.exceptions.UploadActionException;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 人员导入：gwtupload 上传 Excel（.xls），由 ImportUsersService 导入当前法人
 */
@Controller
@RequestMapping("/userUploadServlet")
public class UserUploadServlet extends GWTUploadServer {

	private static final long serialVersionUID = 1L;

	Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private ImportUsersService importUsersService;

	@Override
	public String executeAction(HttpServletRequest request, List<FileItem> sessionFiles) throws UploadActionException {
		// An empty string means no error so far, and the import below runs only while it stays
		// empty.
		String response = "";
		try {
			for (FileItem item : sessionFiles) {
				// Form fields are skipped. The name is lowercased first, so report.XLS passes and
				// report.xlsx does not. A single wrong file leaves TYPEERROR set and blocks the
				// whole import.
				if (!item.isFormField() && !item.getName().toLowerCase().endsWith(".xls")) {
					response = ServletErrorMsg.TYPEERROR;
				}
			}
			if (response.isEmpty()) {
				importUsersService.excute(request, sessionFiles);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// A failed import becomes SEVLETERROR followed by the exception message, so the client
			// gets text instead of an exception.
			response = ServletErrorMsg.SEVLETERROR + e.getMessage();
		}
		// This sits outside the try, so it runs the same way after a type error, a failed import
		// or a successful one.
		removeSessionFileItems(request);
		return response;
	}

	/** gwtupload: GET for the session and the upload status, POST for the file */
	@Override
	@RequestMapping(value = "/upload.do", method = { RequestMethod.GET, RequestMethod.POST })
	public void service(ServletRequest request, ServletResponse response) throws ServletException, IOException {
		super.service(request, response);
	}
}
