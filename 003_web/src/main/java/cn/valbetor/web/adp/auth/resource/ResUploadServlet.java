/*
 * Handles resource icon uploads through gwtupload at /resUploadServlet/upload.do for GET and POST.
 * executeAction checks each uploaded file, points the resource's resIcon at this servlet's show
 * URL, records the modifier and time, saves the resource and writes the bytes to iconDir as
 * <id>.png. getUploadedFile serves that file back for show requests. Problems are reported as
 * codes in the returned string rather than thrown.
 */
package cn.valbetor.web.adp.auth.resource;

import cn.valbetor.web.core.security.SecurityFacility;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpResource;
import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;

import gwtupload.server.exceptions.UploadActionException;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@Transactional
@RequestMapping("/resUploadServlet")
public class ResUploadServlet extends GWTUploadServer {

	// 注入服务
	@Autowired
	private RTmAdpResource rTmAdpResource;

	Logger logger = LoggerFactory.getLogger(this.getClass());

	/** The directory of the resource icons, one file per resource id. */
	@Value("${resIcon.dir:data/resIcon}")
	private String iconDir;

	@Override
	public String executeAction(HttpServletRequest request, List<FileItem> sessionFiles) throws UploadActionException {
		String response = "";
		String id = request.getParameter("id");
		Integer resourceId = Integer.parseInt(id);
		for (FileItem item : sessionFiles) {
			if (false == item.isFormField()) {
				try {
					String url = item.getName();
					if("".equals(url.trim())){
						response += "[10000]ERROR:NONFILECHOOSE";
						continue;
					}
					// Keeps the part after the last platform separator, e.g. "icons/a.png" becomes
					// "a.png" where the separator is "/".
					String fileName = url.substring(url.lastIndexOf(File.separator) + 1);
					if(fileName.length()>=50){
						response += "[10000]ERROR:LENGTH";
						continue;
					}
					// The suffix test is case-sensitive, so "A.PNG" is rejected with TYPE.
					if(fileName.endsWith("png")){
						byte[] buffer = item.get();
						// 5*1024 is 5120 bytes. An accepted png is kept as the resource's icon file,
						// and resIcon becomes its URL relative to the host page (the menus show it).
						if(buffer.length<=5*1024){
							TmAdpResource tmAdpResource = rTmAdpResource.findOne(resourceId);
							tmAdpResource.setResIcon(request.getServletPath().substring(1) + "/resUploadServlet/upload.do?show=icon&id=" + resourceId);
							tmAdpResource.setLastModifierId(SecurityFacility.getCurrentUser().getUserId());
							tmAdpResource.setLastModifiedDatetime(new Date());
							rTmAdpResource.save(tmAdpResource);
							FileUtils.writeByteArrayToFile(iconFile(resourceId), buffer);
						}else{
							response += "[10000]ERROR:FILELENGTH";
							continue;
						}
					}else {
						response += "[10000]ERROR:TYPE";
						continue;
					}
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
					response = "";
					response += "[10000]ERROR:SERVLET";
					response += e.getMessage();
				}
			}
		}
		// The session's file items are removed after every call, whether or not any file was
		// accepted.
		removeSessionFileItems(request);
		return response;
	}

	/**
	 * gwtupload's show request (the preview, and resIcon in the menus): the icon kept for the resource id.
	 */
	@Override
	public void getUploadedFile(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// When no icon file exists for the id, the request falls back to gwtupload's own show
		// handling.
		File icon = iconFile(Integer.valueOf(request.getParameter("id")));
		if (!icon.isFile()) {
			super.getUploadedFile(request, response);
			return;
		}
		response.setContentType("image/png");
		FileUtils.copyFile(icon, response.getOutputStream());
	}

	private File iconFile(Integer resourceId) {
		// For example, resource id 7 maps to iconDir/7.png.
		return new File(iconDir, resourceId + ".png");
	}

	// gwtupload's client also asks by GET (new_session, get_status, show, cancel, remove).
	@Override
	@RequestMapping(value = "/upload.do", method = {RequestMethod.GET, RequestMethod.POST})
	public void service(ServletRequest request, ServletResponse response) throws ServletException, IOException {
		super.service(request, response);
	}

	/**
	 * Static body that the executeAction closure calls to run the method on the target.
	 */
	static String executeAction_aroundBody0(ResUploadServlet ajc$this, HttpServletRequest request, List<FileItem> sessionFiles) {
		return ajc$this.executeAction(request, sessionFiles);
	}

	/**
	 * Static body that the service closure calls; checked ServletException and IOException are
	 * wrapped in RuntimeException because this method declares none.
	 */
	static void service_aroundBody2(ResUploadServlet ajc$this, ServletRequest request, ServletResponse response) {
		try {
			ajc$this.service(request, response);
		} catch (ServletException | IOException e) {
			throw new RuntimeException(e);
		}
	}
}
