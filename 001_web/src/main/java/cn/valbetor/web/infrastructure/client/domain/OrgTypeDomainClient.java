/*
 * Maps the codes org and department to labels from OrgTypeConstants. With valueWithinLabel true,
 * department yields "department - " followed by constants.department(); otherwise the label is the
 * localized text alone.
 */
package cn.valbetor.web.infrastructure.client.domain;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.web.infrastructure.client.domain.i18n.OrgTypeConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Map;

@Singleton
public class OrgTypeDomainClient extends DomainClientSupport<String> {

	@Inject
	private OrgTypeConstants constants;
	
	@Override
	protected void fill(Map<String, String> map,
			boolean valueWithinLabel) {
		map.put("org", (valueWithinLabel ? "org - " : "") + constants.org());
		map.put("department", (valueWithinLabel ? "department - " : "") + constants.department());
	}

}
