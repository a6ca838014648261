/*
 * Fills the code list for A, N and L with labels from LoginStatusConstants. When valueWithinLabel
 * is true, each label is the code, a dash and the localized text, for example "L - " followed by
 * constants.L().
 */
package cn.valbetor.web.infrastructure.client.domain;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.web.infrastructure.client.domain.i18n.LoginStatusConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Map;

@Singleton
public class LoginStatusDomainClient extends DomainClientSupport<String> {

	@Inject
	private LoginStatusConstants constants;
	
	@Override
	protected void fill(Map<String, String> map,
			boolean valueWithinLabel) {
		map.put("A", (valueWithinLabel ? "A - " : "") + constants.A());
		map.put("N", (valueWithinLabel ? "N - " : "") + constants.N());
		map.put("L", (valueWithinLabel ? "L - " : "") + constants.L());
	}

}
