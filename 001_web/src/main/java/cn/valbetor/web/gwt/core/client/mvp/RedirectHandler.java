/*
 * Owns the event bus and place controller for module navigation, resolves a Token to its module,
 * and remembers the token of the last place whose module was resolved.
 */
package cn.valbetor.web.gwt.core.client.mvp;

import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.res.IModule;
import cn.valbetor.web.gwt.core.client.res.MoudleInfo;

import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.SimpleEventBus;

/**
 * 模块转发输出控制
 *
 */
public class RedirectHandler {
	private final EventBus eventBus = new SimpleEventBus();
	/**
	 * The controller fires its place events on this same bus, so handlers registered through
	 * getEventBus see every place change.
	 */
	private final PlaceController placeController = new KyPlaceController(eventBus);
	
	private Token currentToken;
	
	/**
	 * 根据token 返回IMoudle 对象
	 * @param token
	 * @return
	 */
	public IModule getMoudle(Token token) {
		for(String moudleUUID : Flat.get().getMoudles()) {
			// A token without a module UUID matches nothing and yields null; the first matching
			// UUID wins, and that module is given the token before it is returned.
			if(token.getMoudleUUID() != null && token.getMoudleUUID().equals(moudleUUID)) {
				MoudleInfo info = Flat.get().getMoudle(moudleUUID);
				IModule moudle = info.getMoudle();
				moudle.setToken(token);
				return moudle;
			}
		}
			
		return null;
	}
	
	public EventBus getEventBus() {
		return eventBus;
	}
	
	public PlaceController getPlaceController() {
		return placeController;
	}
	
	public Token getCurrentToken() {
		return currentToken;
	}
	public void setCurrentToken(Token token) {
		currentToken = token;
	}

}
