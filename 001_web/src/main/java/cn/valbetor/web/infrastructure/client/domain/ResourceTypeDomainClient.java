/*
 * Supplies seven resource type codes, from module to userMenu, each labelled by the
 * ResourceTypeConstants method of the same name. When valueWithinLabel is true, the code and a
 * dash come before the text.
 */
package cn.valbetor.web.infrastructure.client.domain;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.web.infrastructure.client.domain.i18n.ResourceTypeConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Map;

@Singleton
public class ResourceTypeDomainClient extends DomainClientSupport<String> {

	@Inject
	private ResourceTypeConstants constants;
	
	@Override
	protected void fill(Map<String, String> map,
			boolean valueWithinLabel) {
		// Only the labels are localized; the map keys stay the raw codes. So url maps to "url - "
		// plus constants.url() with the prefix, or to constants.url() alone without it.
		map.put("module", (valueWithinLabel ? "module - " : "") + constants.module());
		map.put("group", (valueWithinLabel ? "group - " : "") + constants.group());
		map.put("view", (valueWithinLabel ? "view - " : "") + constants.view());
		map.put("unit", (valueWithinLabel ? "unit - " : "") + constants.unit());
		map.put("url", (valueWithinLabel ? "url - " : "") + constants.url());
		map.put("dataAuth", (valueWithinLabel ? "dataAuth - " : "") + constants.dataAuth());
		map.put("userMenu", (valueWithinLabel ? "userMenu - " : "") + constants.userMenu());
	}

}
