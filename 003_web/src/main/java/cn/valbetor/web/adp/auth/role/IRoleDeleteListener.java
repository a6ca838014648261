/*
 * Lets other beans veto a role deletion by returning a non-null message.
 */
package cn.valbetor.web.adp.auth.role;

import cn.valbetor.web.infrastructure.shared.model.TmAdpRole;

public interface IRoleDeleteListener {
	String enableDeleteRole(TmAdpRole role);
}
