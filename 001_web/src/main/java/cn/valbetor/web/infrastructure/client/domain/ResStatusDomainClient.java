/*
 * Fills four codes, N, F, H and D, with labels from ResStatusConstants. valueWithinLabel prepends
 * the code and a dash, so H becomes "H - " plus constants.H(). It shares the codes N and F with
 * StatusDomainClient but reads its own constants.
 */
package cn.valbetor.web.infrastructure.client.domain;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.web.infrastructure.client.domain.i18n.ResStatusConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Map;

@Singleton
public class ResStatusDomainClient extends DomainClientSupport<String> {

	@Inject
	private ResStatusConstants constants;
	
	@Override
	protected void fill(Map<String, String> map,
			boolean valueWithinLabel) {
		map.put("N", (valueWithinLabel ? "N - " : "") + constants.N());
		map.put("F", (valueWithinLabel ? "F - " : "") + constants.F());
		map.put("H", (valueWithinLabel ? "H - " : "") + constants.H());
		map.put("D", (valueWithinLabel ? "D - " : "") + constants.D());
	}

}
