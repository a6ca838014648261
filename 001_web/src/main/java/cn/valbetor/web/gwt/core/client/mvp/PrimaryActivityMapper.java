/*
 * Turns each place into a PrimaryActivity for the module named by the place's token, which
 * RedirectHandler resolves.
 */
package cn.valbetor.web.gwt.core.client.mvp;

import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.res.IModule;

import com.google.gwt.activity.shared.Activity;
import com.google.gwt.activity.shared.ActivityMapper;
import com.google.gwt.place.shared.Place;

public class PrimaryActivityMapper implements ActivityMapper {


	public Activity getActivity(Place place) {
		Token token = ((PrimaryPlace) place).getToken();
		
		IModule moudle = Flat.get().getRedirectHandler().getMoudle(token);
		
		// The current token is updated only for tokens naming a known module; an unknown token
		// still gets an activity, with a null module, that does nothing.
		if(moudle != null) {
			Flat.get().getRedirectHandler().setCurrentToken(token);
		}
		return new PrimaryActivity(moudle);
	}

}
