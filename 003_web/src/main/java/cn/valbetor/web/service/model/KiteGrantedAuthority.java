/*
 * Wraps a TmAdpResource as a Spring Security authority: the authority string is the resource
 * content, while equality and toString use the resource code.
 */
package cn.valbetor.web.service.model;

import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;

import org.springframework.security.core.GrantedAuthority;

public class KiteGrantedAuthority implements GrantedAuthority {

    private static final long serialVersionUID = -6090484558173069778L;

    private TmAdpResource resource;

    public KiteGrantedAuthority(TmAdpResource resource) {
	this.resource = resource;
    }

    public TmAdpResource getResource() {
	return resource;
    }

    @Override
    public String getAuthority() {
	return resource.getResContent();
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj) {
	    return true;
	}
	if (obj instanceof KiteGrantedAuthority) {
	    // Two authorities with the same resource code are equal even if their content differs.
	    return resource.getResCode().equals(((KiteGrantedAuthority) obj).getResource().getResCode());
	}
	return false;
    }

    @Override
    public String toString() {
	return resource.getResCode();
    }

}
