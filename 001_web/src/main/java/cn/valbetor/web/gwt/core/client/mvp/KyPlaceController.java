package cn.valbetor.web.gwt.core.client.mvp;

import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.dialog.client.listener.ConfirmCallbackFunction;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.place.shared.PlaceChangeRequestEvent;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

import java.util.logging.Logger;

/**
 * PlaceController that stops on a navigation warning and asks the user with a confirm dialog
 * before committing the move.
 */
public class KyPlaceController extends PlaceController {

	  private static final Logger log = Logger.getLogger(KyPlaceController.class.getName());

	  private EventBus kyEventBus;
	  /**
	   * getWhere is overridden to return this field, because super.goTo is never called and so the
	   * base class never records the place.
	   */
	  private Place kyWhere = Place.NOWHERE;

	  /**
	   * Creates a place controller.
	   *
	   * @param eventBus the event bus to fire events through
	   */
	  public KyPlaceController(EventBus eventBus) {
		  super(eventBus);
			kyEventBus = eventBus;
	  }

	  /**
	   * Gets the current place.
	   *
	   * @return the current place
	   */
	  public Place getWhere() {
	    return kyWhere;
	  }

	  /**
	   * Attempts to shift to the given new place, asking for confirmation
	   * when a handler returns a warning.
	   *
	   * @param newPlace the place to go to
	   */
	  @Override
	  public void goTo(final Place newPlace) {
	    log().fine("goTo: " + newPlace);

	    // PrimaryPlace does not override equals, so only the very same instance is skipped here.
	    if (getWhere().equals(newPlace)) {
	      log().fine("Asked to return to the same place: " + newPlace);
	      return;
	    }
	   
	    // Handlers such as an activity's mayStop can set a warning on the request event.
	    String warning = maybeGoTo(newPlace);
	   
	    if(warning == null){
	    	kyWhere = newPlace;
		    kyEventBus.fireEvent(new PlaceChangeEvent(newPlace));
	    }else{
	    	// The move happens later, in the callback, after goTo has returned. Declining leaves
	    	// kyWhere unchanged and fires no PlaceChangeEvent.
	    	Dialog.confirm(warning, "信息提示", new ConfirmCallbackFunction() {
				
				@Override
				public void corfimCallback(boolean value) {
					if(value){
						kyWhere = newPlace;
				    	kyEventBus.fireEvent(new PlaceChangeEvent(newPlace));
					}
				}
			});
	    }
	    
	  }

	  Logger log() {
	    return log;
	  }

	  /**
	   * Fires a {@link PlaceChangeRequestEvent} on the {@link EventBus} and
	   * returns the warning set by the handlers, or {@code null} if none.
	   */
	  private String maybeGoTo(Place newPlace) {
		  PlaceChangeRequestEvent willChange = new PlaceChangeRequestEvent(newPlace);
		  kyEventBus.fireEvent(willChange);
		  return willChange.getWarning();
	  }
}
