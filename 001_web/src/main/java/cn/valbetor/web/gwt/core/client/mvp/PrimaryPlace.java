/*
 * Place holding a Token; the String constructor parses a raw history token, and the other keeps a
 * Token that is already built.
 */
package cn.valbetor.web.gwt.core.client.mvp;

import com.google.gwt.place.shared.Place;

public class PrimaryPlace extends Place{
	private Token token;
	
	public PrimaryPlace(String token) {
		this.token = new Token(token);
	}
	
	public PrimaryPlace(Token token) {
		this.token = token;
	}
	
	public Token getToken() {
		return token;
	}
}
