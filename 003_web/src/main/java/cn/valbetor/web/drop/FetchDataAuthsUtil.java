/*
 * Builds the current user's data-permission list from the principal in Spring's security context.
 * Each granted authority whose resource type is dataAuth becomes a DataAuth holding the resource's
 * code, name, parent, sequence, content and status.
 */
package cn.valbetor.web.drop;

import cn.valbetor.web.common.def.enums.ResourceType;
import cn.valbetor.web.service.model.KiteGrantedAuthority;
import cn.valbetor.web.service.model.LoginUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

public class FetchDataAuthsUtil {
    
    public static List<DataAuth> fetchDataAuths() {
        // Requires an authentication whose principal is a LoginUser. With none it throws
        // NullPointerException, and with another principal type it throws ClassCastException.
        LoginUser result = (LoginUser) SecurityContextHolder.getContext().getAuthentication().getPrincipal(); 
        Collection<GrantedAuthority> authorities=result.getAuthorities();
        List<DataAuth> lists=new ArrayList<DataAuth>();
        for(GrantedAuthority authority:authorities){
            KiteGrantedAuthority grantedAuthority=(KiteGrantedAuthority)authority;
            // The constant is on the left, so a resource with no type is skipped instead of
            // throwing.
            if(ResourceType.dataAuth.equals(grantedAuthority.getResource().getResType())){
                DataAuth dataAuth=new DataAuth(grantedAuthority.getResource().getResCode(),grantedAuthority.getResource().getResNameCn(),
                        grantedAuthority.getResource().getResParent(),grantedAuthority.getResource().getResSequence(),grantedAuthority.getResource().getResContent());
                dataAuth.setState(grantedAuthority.getResource().getStatus());
                lists.add(dataAuth);
            }            
        }
        // Empty when the user holds no data-permission resources.
        return lists;
    }
}
