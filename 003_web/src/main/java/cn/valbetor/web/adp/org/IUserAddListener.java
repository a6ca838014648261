/*
 * Declares callbacks around adding a user: beforeAdd takes login, password and user records and
 * returns a String, and afterAdd returns nothing.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.infrastructure.shared.model.TmAdpLogin;
import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;

public interface IUserAddListener {

	String beforeAdd(TmAdpLogin tmAdpLogin, String password, TmAdpUser tmAdpUser);
	
	void afterAdd(TmAdpLogin tmAdpLogin, TmAdpUser tmAdpUser);
	

}
