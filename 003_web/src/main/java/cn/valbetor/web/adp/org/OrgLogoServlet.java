package cn.valbetor.web.adp.org;

import cn.valbetor.web.adp.auth.resource.GWTUploadServer;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpOrgLogo;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpOrgLogo;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrgLogo;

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
@RequestMapping("/orgLogoServlet")
public class OrgLogoServlet extends GWTUploadServer {
	Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private RTmAdpOrgLogo rTmAdpOrgLogo;

	@ResponseBody
	@RequestMapping(value = "/getLogoImgName", method = RequestMethod.POST)
	public String getLogoImgName(@RequestBody(required = false) String rootOrgcode) throws FlatException {
		try {
			QTmAdpOrgLogo qTmAdpOrgLogo = QTmAdpOrgLogo.tmAdpOrgLogo;
			TmAdpOrgLogo orgLogo = (TmAdpOrgLogo) rTmAdpOrgLogo.findOne(qTmAdpOrgLogo.orgCode.eq(rootOrgcode));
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
			throw new FlatException("获取机构图片失败", e);
		}
	}
}
