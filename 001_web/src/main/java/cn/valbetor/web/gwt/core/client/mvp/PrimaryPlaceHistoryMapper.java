/*
 * Maps browser history tokens to PrimaryPlace objects and back, running each token through
 * EncryptUtil with the salt from Flat, so the URL fragment carries the transformed text rather
 * than the plain token.
 */
package cn.valbetor.web.gwt.core.client.mvp;

import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.encrypt.EncryptUtil;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceHistoryMapper;

/**
 * mvp-gwt 模块  路由映射类,通过token 访问模块路由
 *
 */
public class PrimaryPlaceHistoryMapper implements PlaceHistoryMapper{
	
	/* (non-Javadoc)
	 * @see com.google.gwt.place.shared.PlaceHistoryMapper#getPlace(java.lang.String)
	 * URL转化为本地token
	 */
	public Place getPlace(String token) {
		// Deciphering must use the same salt that getToken used to encrypt, or the rebuilt Token
		// gets garbled module and page names.
		token = EncryptUtil.decipher(token, Flat.get().getSalt());
		return new PrimaryPlace(token);
	}

	//本地token 转化为URL
	public String getToken(Place place) {
		if (place instanceof PrimaryPlace) {
			String value = ((PrimaryPlace)place).getToken().toString();
			return EncryptUtil.encrypt(value, Flat.get().getSalt());
		}
		// Places of any other type get no history token.
		return null;
	}


}
