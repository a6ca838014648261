/*
 * Declares before and after callbacks that each receive the old and new user records; only
 * beforeUpdate returns a String.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;

public interface IUserUpdateListener {

	String beforeUpdate(TmAdpUser oldTmAdpUser, TmAdpUser newTmAdpUser);
	
	void afterUpdate(TmAdpUser oldTmAdpUser, TmAdpUser newTmAdpUser);
	

}
