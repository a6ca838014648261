/*
 * Maps the codes UPDATE, DELETE and CREATE to localized labels from ModifyLogTypeConstants,
 * putting them in that order. valueWithinLabel prefixes the code, so CREATE becomes "CREATE - "
 * plus the translated text. put overwrites any existing entries under these codes.
 */
package cn.valbetor.web.infrastructure.client.domain;

import cn.valbetor.common.shared.DomainClientSupport;
import cn.valbetor.web.infrastructure.client.domain.i18n.ModifyLogTypeConstants;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Map;

@Singleton
public class ModifyLogTypeDomainClient extends DomainClientSupport<String> {

	@Inject
	private ModifyLogTypeConstants constants;
	
	@Override
	protected void fill(Map<String, String> map,
			boolean valueWithinLabel) {
		map.put("UPDATE", (valueWithinLabel ? "UPDATE - " : "") + constants.UPDATE());
		map.put("DELETE", (valueWithinLabel ? "DELETE - " : "") + constants.DELETE());
		map.put("CREATE", (valueWithinLabel ? "CREATE - " : "") + constants.CREATE());
	}

}
