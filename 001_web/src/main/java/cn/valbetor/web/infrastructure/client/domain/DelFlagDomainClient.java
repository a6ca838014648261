/*
 * Supplies the codes N and D with labels from DelFlagConstants. With valueWithinLabel true, each
 * label is prefixed by its code, so N becomes "N - " plus constants.N().
 */
package cn.valbetor.web.infrastructure.client.domain;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.web.infrastructure.client.domain.i18n.DelFlagConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Map;

@Singleton
public class DelFlagDomainClient extends DomainClientSupport<String> {

	@Inject
	private DelFlagConstants constants;
	
	@Override
	protected void fill(Map<String, String> map,
			boolean valueWithinLabel) {
		// put replaces any label already stored under the same code.
		map.put("N", (valueWithinLabel ? "N - " : "") + constants.N());
		map.put("D", (valueWithinLabel ? "D - " : "") + constants.D());
	}

}
