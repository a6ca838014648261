/*
 * Declares one callback that takes a user record and returns a String.
 */
package cn.valbetor.web.adp.org;

import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;

public interface IUserDeleteListener {

	String enableDeleteUser(TmAdpUser tmAdpUser);

	
}
