/*
 * Holds the client-wide state of the application behind one lazily created instance from get():
 * registered modules and their menus, the workbench of perspectives and cached display widgets,
 * URL token parameters, the session salt, RPC executors and the shared dialogs. Modules must be
 * added with addMoudle before addView attaches menus to them, and a perspective must be set before
 * buildWorkbench, which wires the activity manager and place history to the current perspective
 * and then dispatches the current URL. Navigation goes through goTo and the RedirectHandler, whose
 * current token setParam and getParam read and write, backed by a fallback map in getStack().
 */
package cn.valbetor.web.gwt.core.client;

import cn.valbetor.web.common.shared.model.ClientContext;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.ark.client.ui.MessageDialog;
import cn.valbetor.web.gwt.core.client.explorer.IMenu;
import cn.valbetor.web.gwt.core.client.explorer.IPerspective;
import cn.valbetor.web.gwt.core.client.mvp.PrimaryActivityMapper;
import cn.valbetor.web.gwt.core.client.mvp.PrimaryPlace;
import cn.valbetor.web.gwt.core.client.mvp.PrimaryPlaceHistoryMapper;
import cn.valbetor.web.gwt.core.client.mvp.RedirectHandler;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.IModule;
import cn.valbetor.web.gwt.core.client.res.IPage;
import cn.valbetor.web.gwt.core.client.res.MoudleInfo;
import cn.valbetor.web.gwt.flat.client.FlatInjector;
import cn.valbetor.web.gwt.flat.client.explorer.PageCollection;
import cn.valbetor.web.gwt.flat.client.login.LoginWindow;
import cn.valbetor.web.gwt.flat.client.rpc.RPCExecutor;
import cn.valbetor.web.gwt.ui.event.client.IClosedEventListener;

import com.google.gwt.activity.shared.ActivityManager;
import com.google.gwt.activity.shared.ActivityMapper;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.core.shared.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Flat {

	private static Flat INSTANCE;

	/**
	 * Creates the shared instance on the first call and returns that same instance on every later
	 * call.
	 */
	public static synchronized Flat get() {
		if (Flat.INSTANCE == null)
			Flat.INSTANCE = new Flat();
		return Flat.INSTANCE;
	}

	/**
	 * Modules keyed by UUID; the TreeMap keeps getMoudles() in UUID order, while getAllMoudle()
	 * reorders them by sequence.
	 */
	private final Map<String, MoudleInfo> presents = new TreeMap<String, MoudleInfo>();

	/**
	 * UUID of the last module added with isDefault() true, or null, in which case
	 * getDefaultPlace() uses an empty place name.
	 */
	private String defaultMoudle;

	private final Workbench workbench;

	private final RedirectHandler handler;

	private final List<RPCExecutor<Object>> rpcExecutors;

	private ClientContext context;

	// 页面管理器
	private PageCollection pages;

	/**
	 * Stays 0 until setSessionKey parses the session key into it.
	 */
	private int salt = 0;

	private String currentBtn;

	private FlatInjector injector;

	/**
	 * Free-form shared map; this class itself uses the keys "_token" for fallback parameters and
	 * "_tokenCache" for tokens by function id.
	 */
	private Map<String, Object> stack;

	private LoginWindow login;

	private KylinDialog dialog;

	private MessageDialog msgDialog;

	/** Creates a new instance of Flat */
	public Flat() {

		workbench = new Workbench();

		handler = new RedirectHandler();

		rpcExecutors = new ArrayList<RPCExecutor<Object>>();

		pages = GWT.create(PageCollection.class);

		injector = GWT.create(FlatInjector.class);

		stack = new HashMap<String, Object>();
	}

	/**
	 * Writes the parameter both to the current token, when there is one, and to the "_token" map
	 * in the stack, so getParam still finds it when no token is current or the current token lacks
	 * it.
	 */
	public void setParam(String key, String param) {
		Token token = Flat.get().getCurrentToken();
		if (token != null) {
			token.addParam(key, param);
		}
		Object tokenDatas = getStack().get("_token");
		// A missing entry, or a value under "_token" that is not a Map, is replaced by a new empty
		// map.
		if (tokenDatas == null || !(tokenDatas instanceof Map)) {
			getStack().put("_token", tokenDatas = new HashMap<String, String>());
		}
		((Map<String, String>) tokenDatas).put(key, param);

	}

	/**
	 * Get-or-create: the first call for a function id caches a new Token, and later calls return
	 * that same instance, so parameters added to it persist between calls.
	 */
	public Token createToken(String functionId) {
		Token token = Flat.get().getToken(functionId);
		if (token == null) {
			token = new Token(functionId);
			Flat.get().addToken(functionId, token);
		}
		return token;
	}

	@SuppressWarnings("unchecked")
	public void addToken(String functionId, Token token) {
		// The cache is created lazily; adding the same function id again replaces the earlier
		// token.
		Object tokenCache = getStack().get("_tokenCache");
		if (tokenCache == null || !(tokenCache instanceof Map)) {
			getStack().put("_tokenCache", tokenCache = new HashMap<String, Token>());
		}
		((Map<String, Token>) tokenCache).put(functionId, token);
	}

	@SuppressWarnings("unchecked")
	public Token getToken(String functionId) {
		Object tokenCache = getStack().get("_tokenCache");
		if (tokenCache == null) {
			return null;
		}
		return ((Map<String, Token>) tokenCache).get(functionId);
	}

	/**
	 * The current token wins; the stack's "_token" map is consulted only when there is no current
	 * token or it returns null for the key, and null comes back when neither has it.
	 */
	public String getParam(String key) {
		String params = null;
		Token token = Flat.get().getCurrentToken();
		if (token != null) {
			params = token.getParam(key);
		}
		if (params == null) {
			Object tokenDatas = getStack().get("_token");
			if (tokenDatas != null) {
				params = ((Map<String, String>) tokenDatas).get(key);
			}
		}
		return params;
	}

	public void showDialog(String title, String msg) {
		// One dialog is reused while it stays open, so repeated calls add further errors to it;
		// the close listener drops the reference, so the first call after closing builds a fresh
		// dialog.
		if (msgDialog == null) {
			msgDialog = new MessageDialog();
			msgDialog.getDialogSetting().onClosed(new IClosedEventListener() {

				public boolean onClosed() {
					msgDialog = null;
					return true;
				}
			});
		}
		msgDialog.addError(title, msg);
		msgDialog.show();
	}

	public KylinDialog getCurrentDialog() {
		return dialog;
	}

	public void setCurrentDialog(KylinDialog currentDialog) {
		this.dialog = currentDialog;
	}

	public void reLogin() {
		// The login window is created once and shown again on each later call.
		if (login == null) {
			login = new LoginWindow();
		}
		login.show();
	}

	public FlatInjector getFlatInjector() {
		return injector;
	}

	public Map<String, Object> getStack() {
		return stack;
	}

	public int getSalt() {
		return salt;
	}

	/**
	 * RPC hands over the reply of a request made while BaseMaskUtil.getBeforehttp() is set: the
	 * session key, which salts the history tokens (EncryptUtil).
	 */
	public static void setSessionKey(String key) {
		get().salt = Integer.parseInt(key);
	}

	/**
	 * RPC's answer to an HTTP status it has no dialog for: the callback fails with the status.
	 */
	public static void dealHttpAjaxError(AsyncCallback<?> callback, int status, int readyState) {
		// The status and readyState only appear in the message text; the callback receives a plain
		// Exception.
		callback.onFailure(new Exception("请求失败（HTTP " + status + "，readyState " + readyState + "）"));
	}

	public ClientContext getContext() {
		return context;
	}

	public <T extends IPage> T getPage(Class<T> pageClass) {
		return pages.getPage(pageClass);
	}

	public String[] getAllAuthorityUnits() {
		return pages.getAllAuthorityUnits();
	}

	public <T extends IPage> T getPage(String pageClassName) {
		return pages.getPage(pages.getPageClass(pageClassName));
	}

	public <T extends IPage> Class<T> getPageClass(String pageClassName) {
		return pages.getPageClass(pageClassName);
	}

	public <T extends IPage> Class<T>[] getAllPages() {
		return pages.getAllPages();
	}

	public void setContext(ClientContext context) {
		this.context = context;
	}

	public void addRPCExecutor(RPCExecutor<Object> executor) {
		this.rpcExecutors.add(executor);
	}

	public List<RPCExecutor<Object>> getAllExecutor() {
		return this.rpcExecutors;
	}

	public MoudleInfo getMoudle(String moudleID) {
		return presents.get(moudleID);
	}

	public IModule[] getAllMoudle() {
		// Copies the values out of the UUID-ordered map and sorts them ascending by sequence;
		// Collections.sort is stable, so modules with equal sequence stay in UUID order. Example:
		// sequences 3, 1, 2 come back as 1, 2, 3.
		List<MoudleInfo> list = new ArrayList<MoudleInfo>(presents.values());
		Collections.sort(list, new Comparator<MoudleInfo>() {

			public int compare(MoudleInfo o1, MoudleInfo o2) {
				return o1.getMoudle().getSequence() - o2.getMoudle().getSequence();
			}
		});
		List<IModule> infos = new ArrayList<IModule>();
		for (MoudleInfo info : list) {
			infos.add(info.getMoudle());
		}
		return infos.toArray(new IModule[infos.size()]);
	}

	/**
	 * A module with an already used UUID replaces the earlier MoudleInfo, dropping the menus added
	 * to it; defaultMoudle is only set here, so it keeps the last default module added.
	 */
	public void addMoudle(IModule moudle) {
		MoudleInfo info = new MoudleInfo(moudle);
		presents.put(moudle.getUUID(), info);
		if (moudle.isDefault()) {
			defaultMoudle = moudle.getUUID();
		}
	}

	public void addView(String moudleID, IMenu view) {
		// The module must be registered first; otherwise the menu is dropped and only logged, with
		// no exception thrown.
		if (presents.containsKey(moudleID)) {
			MoudleInfo info = presents.get(moudleID);
			info.addMenu(view);
		} else {
			GWT.log("Has error !", new Throwable("Never add " + moudleID));
		}
	}

	public String getDefaultMoudle() {
		return defaultMoudle;
	}

	public String[] getMoudles() {
		return presents.keySet().toArray(new String[presents.size()]);
	}

	/**
	 * Needs a current perspective, since Workbench.build throws FlatException otherwise, and
	 * should run after modules are added, because the history handler takes its default place from
	 * defaultMoudle when it is registered.
	 */
	public void buildWorkbench() {

		ActivityMapper activityMapper = new PrimaryActivityMapper();
		ActivityManager activityManager = new ActivityManager(activityMapper, getEventBus());

		final PlaceHistoryHandler historyHandler = new PlaceHistoryHandler(new PrimaryPlaceHistoryMapper());
		historyHandler.register(getPlaceController(), getEventBus(), getDefaultPlace());

		workbench.build();
		// The display is set only after build(), because the history space belongs to the
		// perspective that was just built.
		activityManager.setDisplay(workbench.getCurrentPerspective().getHistorySpace());

		// Deferred with scheduleFinally so the initial place from the URL, or the default place
		// when the URL has no token, is dispatched after the current code finishes and once the
		// display above is in place.
		Scheduler.get().scheduleFinally(new Scheduler.ScheduledCommand() {

			public void execute() {
				historyHandler.handleCurrentHistory();
			}
		});
	}

	public void setPageTitle(String title){
		NodeList<Element> titles = Document.get().getElementsByTagName("title");
		// Only the first title element is changed; a page without one is left alone, and errors
		// are printed rather than thrown.
		if(titles != null && titles.getLength() > 0){
			try {
				titles.getItem(0).setInnerHTML(title);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void setCurrentPerspective(IPerspective perspective) {
		workbench.setCurrentPerspective(perspective);
	}

	public IPerspective getCurrentPerspective() {
		return workbench.getCurrentPerspective();
	}

	public PrimaryPlace getDefaultPlace() {
		// With no default module the place carries an empty name.
		if (defaultMoudle == null) {
			return new PrimaryPlace("");
		}
		return new PrimaryPlace(defaultMoudle);
	}

	public RedirectHandler getRedirectHandler() {
		return handler;
	}

	public EventBus getEventBus() {
		return handler.getEventBus();
	}

	/**
	 * The token becomes the current one when the place changes (PrimaryActivityMapper), so a
	 * navigation the user cancels at the leave prompt leaves the current token as it was.
	 */
	public void goTo(Token token) {
		handler.getPlaceController().goTo(new PrimaryPlace(token));

	}

	public PlaceController getPlaceController() {
		return handler.getPlaceController();
	}

	public Token getCurrentToken() {
		return handler.getCurrentToken();
	}

	public void addDisplayWidget(String className, IsWidget w) {
		workbench.addDisplayWidget(className, w);
	}

	public IsWidget getDisplayWidget(String className) {

		return workbench.getDisplayWidget(className);
	}

	public String getCurrentBtn() {
		return currentBtn;
	}

	public void setCurrentBtn(String currentBtn) {
		this.currentBtn = currentBtn;
	}
}
