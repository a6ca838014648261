/*
 * Base module that turns a navigation token into an on-screen page. create fetches or builds the
 * module container, caching it under the module UUID. drawPage then resolves the token's menu and
 * page against the module's registered info. The page is initialised at once, its widget is built
 * or reused in a finally command and passed to setView, and refresh runs later in an incremental
 * command. setToken must come before create, because drawPage reads the token.
 */
package cn.valbetor.web.gwt.core.client.res;

import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.explorer.IMenu;
import cn.valbetor.web.gwt.core.client.mvp.Token;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.IsWidget;

import java.util.Map;

public abstract class Moudle implements IModule {

	protected IMenu currentView;
	protected IPage currentPage;
	protected Token token;
	protected ResStatus state;

	protected String id;
	protected String label;
	protected String icon;
	protected int sequence;

	public Moudle(String id, String label, String icon, int sequence) {
		this.id = id;
		this.label = label;
		this.icon = icon;
		this.sequence = sequence;
	}

	protected abstract IsWidget createContainer();

	protected boolean alwaysRedraw() {
		return false;
	}

	protected void drawPage() throws FlatException {
		// The old page is cleaned up and dropped first, so a failure further down leaves no
		// current page.
		if (currentPage != null) {
			currentPage.cleanup();
			currentPage = null;
		}
		if (!token.hasPage()) {
			return;
		}
		// A module with no registered info counts as not accessible and is reported as an
		// AuthException.
		MoudleInfo info = Flat.get().getMoudle(getUUID());
		if (info == null) {
			throw new FlatException("AuthException");
		}
		String viewClassName = token.getMenu();
		if (viewClassName == null || viewClassName.trim().length() == 0) {
			currentView = null;
		} else {
			IMenu view = info.getMenu(token.getMenu());
			if (view == null) {
				throw new FlatException("AuthException");
			}
			currentView = view;
			setMenuItem(view);
			String pageClassName = token.getPage();
			if (pageClassName == null || pageClassName.trim().length() == 0) {
				return;
			}

			IPage page = Flat.get().getPage(token.getPage());
			if (page == null) {
				throw new FlatException("URLException");
			}

			// If the user's resource map holds a non-blank name for this page class, that name
			// becomes the current button.
			Map<String, String> map = Flat.get().getContext().getCurrentUser().getResourceMap();
			String name = map.get(page.getClass().getName());
			if (name != null && name.trim().length() > 0) {
				Flat.get().setCurrentBtn(name);
			}

			currentPage = page;
			page.init();

			// The widget is cached under the page class name, unless alwaysRecreate asks for a
			// fresh one each time.
			Scheduler.get().scheduleFinally(new Scheduler.ScheduledCommand() {
				@Override
				public void execute() {
					IsWidget pageContent = Flat.get().getDisplayWidget(currentPage.getClass().getName());
					if (pageContent == null || currentPage.alwaysRecreate()) {
						pageContent = currentPage.create();
						Flat.get().addDisplayWidget(currentPage.getClass().getName(), pageContent);
					}
					setView(pageContent);
				}
			});
			Scheduler.get().scheduleIncremental(new Scheduler.RepeatingCommand() {
				@Override
				public boolean execute() {
					Moudle.this.currentPage.refresh();
					// Returning false makes refresh run only once.
					return false;
				}
			});
		}
	}

	/**
	 * The container comes from the display cache unless alwaysRedraw is true; any FlatException
	 * from drawPage propagates to the caller.
	 */
	public IsWidget create() throws FlatException {
		IsWidget moudleWidget = Flat.get().getDisplayWidget(getUUID());
		if (moudleWidget == null || alwaysRedraw()) {
			moudleWidget = createContainer();
			Flat.get().addDisplayWidget(getUUID(), moudleWidget);
		}
		drawPage();
		return moudleWidget;
	}

	@Override
	public void setToken(Token token) {
		this.token = token;
	}

	public boolean isDefault() {
		return false;
	}

	public IMenu getCurrentView() {
		return currentView;
	}

	public IPage getCurrentPage() {
		return currentPage;
	}

	public ResStatus getState() {
		return state;
	}

	public void setState(ResStatus state) {
		this.state = state;
	}

	@Override
	public String getUUID() {
		return id;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public String getIcon() {
		return icon;
	}

	@Override
	public int getSequence() {
		return sequence;
	}

}
