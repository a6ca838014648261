/*
 * Spring MVC controller that builds the startup context for the logged-in client. It copies the
 * current LoginUser's granted resources, identity fields and properties into a ClientUser, sets a
 * business date, attaches the org logo and adds the server context path. The business date is read
 * by reflection from an optional global management bean and falls back to the current time.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.common.KC;
import cn.valbetor.web.common.shared.model.ClientContext;
import cn.valbetor.web.common.shared.model.ClientUser;
import cn.valbetor.web.core.security.SecurityFacility;
import cn.valbetor.web.infrastructure.server.repos.RTmAdpOrgLogo;
import cn.valbetor.web.infrastructure.shared.model.QTmAdpOrgLogo;
import cn.valbetor.web.infrastructure.shared.model.TmAdpOrgLogo;
import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;
import cn.valbetor.web.service.model.KiteGrantedAuthority;
import cn.valbetor.web.service.model.LoginUser;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.codec.Base64;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.support.XmlWebApplicationContext;

@Controller
@RequestMapping("/clientInitServer")
public class ClientInitServer {

    /**
     * Application context used to look up the global management bean by name at request time.
     */
    @Autowired
    private XmlWebApplicationContext context;
	
    @Autowired
    private HttpServletRequest request;
   
    @Autowired
    private RTmAdpOrgLogo rTmAdpOrgLogo;
    
    @ResponseBody
    @RequestMapping(value = "/init", method = RequestMethod.POST)
    public ClientContext getClientContext(){
    	
    	ClientContext cc = new ClientContext();
    	
    	LoginUser user = SecurityFacility.getCurrentUser();
    	
    	ClientUser cu = new ClientUser();
    	
    	ArrayList<Serializable> resources = new ArrayList<Serializable>();
    	
    	HashMap<String,String> resourceMap = new HashMap<String, String>();
    	
    	// Every granted resource goes into the authority list. Only resources with non-blank
    	// content also go into resourceMap, keyed by content, so a later resource with the same
    	// content replaces the earlier name.
    	for(KiteGrantedAuthority ga : user.getResources()){
    		TmAdpResource res = ga.getResource();
    		resources.add(res);
    		if(res.getResContent()!=null && res.getResContent().trim().length()>0){
    			resourceMap.put(res.getResContent(), res.getResNameCn());
    		}
    	}
    	
    	cu.setAuthorities(resources);
    	cu.setResourceMap(resourceMap);
    	cu.setUserId(user.getUserId());
    	cu.setLoginId(user.getLoginId());
    	cu.setUserName(user.getUserName());
    	cu.setGroups(user.getUserRoles());
    	cu.setRootOrgCode(user.getOrg());
    	HashMap<String,Serializable> props = new HashMap<>();
        
        // "org" is put first, so a user property with the same key overrides it.
        props.put("org", user.getOrg());
    	if (user.getProperties() != null) {
    		props.putAll(user.getProperties());
    	}
    	
    	cu.setProps(props);
    	
    	cc.setCurrentUser(cu);
    	
    	cc.setBizDate(new Date());
        Object globalManagementService = null;
        try {
            // The bean is tried under one name and, if that lookup throws, under a second name.
            try {
               globalManagementService = context.getBean("globalManagementService");
            }catch(Exception e) {
                globalManagementService = context.getBean("globalManagementServiceImpl");
            }
            if(globalManagementService != null){
                    // Calls the public no-arg getSystemStatus and reads its private bizDate field.
                    // Any failure along the way, including a null date, leaves the current time
                    // set above.
                    Method method = globalManagementService.getClass().getMethod("getSystemStatus");
                    Object systemStatus = method.invoke(globalManagementService);
                    Field businessDateFiled = systemStatus.getClass().getDeclaredField("bizDate");
                    businessDateFiled.setAccessible(true);
					Date date = (Date) businessDateFiled.get(systemStatus);
					cc.setBizDate(new Date(date.getTime()));
            }

        } catch (Exception e) {
            // no business date available: keep the current date
        }
    	
    	QTmAdpOrgLogo qTmAdpOrgLogo = QTmAdpOrgLogo.tmAdpOrgLogo;
		
		// The logo is looked up by KC.threadLocal.getCurrentOrg(), not by the user's org read
		// above.
		TmAdpOrgLogo orgLogo = rTmAdpOrgLogo.findOne(qTmAdpOrgLogo.orgCode.eq(KC.threadLocal.getCurrentOrg()));
		
		if (orgLogo != null) {
			byte[] b = orgLogo.getLogoImg();
			if(b != null){
				// The logo bytes are Base64-encoded into a PNG data URI and stored under "logoImg"
				// in the current user's props.
				cc.getCurrentUser().getProps().put("logoImg","data:image/png;base64,"+ new String(Base64.encode(b)));
			}
		}
		cc.setServerContextPath(request.getContextPath());
    	
    	return cc;
    }
}
