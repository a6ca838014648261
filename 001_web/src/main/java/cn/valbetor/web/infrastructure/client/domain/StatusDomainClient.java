/*
 * Maps codes N and F to labels from StatusConstants, prefixing "N - " or "F - " only when
 * valueWithinLabel is true. As a singleton, one instance serves each injector.
 */
package cn.valbetor.web.infrastructure.client.domain;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.web.infrastructure.client.domain.i18n.StatusConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Map;

@Singleton
public class StatusDomainClient extends DomainClientSupport<String> {

	@Inject
	private StatusConstants constants;
	
	@Override
	protected void fill(Map<String, String> map,
			boolean valueWithinLabel) {
		map.put("N", (valueWithinLabel ? "N - " : "") + constants.N());
		map.put("F", (valueWithinLabel ? "F - " : "") + constants.F());
	}

}
