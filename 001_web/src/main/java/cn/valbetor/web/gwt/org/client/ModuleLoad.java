/*
 * When the module loads, this code asks the server for start-up data, builds a ClientUser and a
 * ClientContext from the returned map, and stores the context in Flat. It then turns the user's
 * authority resources into menu modules, groups and views. Menu building makes two passes over the
 * authorities: the first registers modules and indexes group resources by code, and the second
 * attaches groups to modules and views to the module that owns their group. Resources with status
 * D set the default module, view and page, and later matches overwrite earlier ones. Once the
 * workbench is built, a deferred command opens that default.
 */
package cn.valbetor.web.gwt.org.client;

import cn.valbetor.web.common.def.enums.ResStatus;
import cn.valbetor.web.common.def.enums.ResourceType;
import cn.valbetor.web.common.shared.model.ClientContext;
import cn.valbetor.web.common.shared.model.ClientUser;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.core.client.res.Group;
import cn.valbetor.web.gwt.core.client.res.IPage;
import cn.valbetor.web.gwt.core.client.res.MenuModule;
import cn.valbetor.web.gwt.core.client.res.MenuPropertyModule;
import cn.valbetor.web.gwt.core.client.res.SingleMoudle;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.flat.client.menu.MenuView;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.Scheduler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleLoad implements EntryPoint {

	@SuppressWarnings({ "deprecation", "unchecked", "rawtypes" })
	@Override
	public void onModuleLoad() {
		// Deferred with scheduleFinally, so the init request is sent only after the current
		// event's code has finished running.
		Scheduler.get().scheduleFinally(new Scheduler.ScheduledCommand() {
			@Override
			public void execute() {

				RPC.ajax("rpc/clientInitServer/init", new RpcCallback<Data>() {
					@Override
					public void onSuccess(Data result) {
						// The response map must contain currentUser, and currentUser must contain
						// authorities. If either is missing, the casts and the loop below fail
						// with a NullPointerException before any context is stored.
						Map<String, Object> data = (Map<String, Object>) result.asMapData().toMap();
						Map<String, Object> userMap = (Map<String, Object>) data.get("currentUser");
						ClientUser user = new ClientUser();
						user.setUserId((String) userMap.get("userId"));
						user.setUserName((String) userMap.get("userName"));
						user.setLoginId((String) userMap.get("loginId"));
						user.setRootOrgCode((String) userMap.get("rootOrgCode"));
						user.setResourceMap((Map) userMap.get("resourceMap"));
						user.setProps((Map) userMap.get("props"));
						user.setGroups((Map) userMap.get("groups"));
						List list = new ArrayList();
						// Each authority arrives as a plain map and is copied into a
						// TmAdpResource. buildMenuRes later reads this raw list back and casts
						// every element to TmAdpResource.
						for (Object o : (List<?>) userMap.get("authorities")) {
							TmAdpResource res = new TmAdpResource();
							res.updateFromMap((Map) o);
							list.add(res);
						}
						user.setAuthorities(list);
						ClientContext context = new ClientContext();
						// The cast means bizDate must arrive as a Double. It is truncated to epoch
						// milliseconds, so 1.5E12 becomes new Date(1500000000000L).
						context.setBizDate(new Date(((Double) data.get("bizDate")).longValue()));
						context.setServerContextPath((String) data.get("serverContextPath"));
						context.setCurrentUser(user);
						// The context has to be stored first, because buildMenuRes reads the
						// current user back through Flat.get().getContext().
						Flat.get().setContext(context);
						buildMenuRes();
					}
				});
			}
		});
	}

	/**
	 * The three default fields are written by buildMenuRes and read by the deferred navigation
	 * command. A null value means no default of that kind was found.
	 */
	String defaultModuleId = null;

	String defaultViewId = null;

	Class<IPage> defaultPage = null;

	/**
	 * Registers modules, groups and views from the user's authorities, builds the workbench, and
	 * schedules navigation to the default page.
	 */
	@SuppressWarnings({ "deprecation", "rawtypes", "unchecked" })
	private void buildMenuRes() {
		ClientUser user = Flat.get().getContext().getCurrentUser();
		Map<String, TmAdpResource> groups = new HashMap<String, TmAdpResource>();
		for (Object data : user.getAuthorities()) {
			TmAdpResource resource = (TmAdpResource) data;
			// A module with non-blank content opens a page. Content starting with "property:"
			// becomes a MenuPropertyModule that receives the text after the 9-character prefix, so
			// "property:abc" passes "abc". Any other content becomes a SingleMoudle holding the
			// whole string.
			if (ResourceType.module.equals(resource.getResType())) {
				String icon = null;
				if (resource.getResIcon() != null) {
					icon = new String(resource.getResIcon());
				}

				if (resource.getResContent() != null && resource.getResContent().trim().length() > 0) {
					if (resource.getResContent().startsWith("property:")) {
						MenuPropertyModule module = new MenuPropertyModule(resource.getResCode(),
								resource.getResNameCn(), icon, resource.getResSequence(),
								resource.getResContent().substring(9), false);
						module.setState(resource.getStatus());
						Flat.get().addMoudle(module);
					} else {
						SingleMoudle module = new SingleMoudle(resource.getResCode(), resource.getResNameCn(),
								resource.getResContent(), icon, resource.getResSequence());
						module.setState(resource.getStatus());
						Flat.get().addMoudle(module);
					}
					// A module with status D becomes the default, and its page class is looked up
					// from its content string.
					if (ResStatus.D.equals(resource.getStatus())) {
						defaultModuleId = resource.getResCode();
						defaultPage = Flat.get().getPageClass(resource.getResContent());
					}
				} else {
					// A module with null or blank content becomes a plain MenuModule that only
					// holds groups and views.
					MenuModule module = new MenuModule(resource.getResCode(), resource.getResNameCn(), icon,
							resource.getResSequence(), false);
					module.setState(resource.getStatus());
					Flat.get().addMoudle(module);
					if (ResStatus.D.equals(resource.getStatus())) {
						defaultModuleId = resource.getResCode();
					}
				}
			} else if (ResourceType.group.equals(resource.getResType())) {
				// Groups are indexed during the first pass so that each view in the second pass
				// can find its group's parent module, whatever the order of the list.
				groups.put(resource.getResCode(), resource);
			}
		}

		// The second pass starts only after every module has been registered, so a group can be
		// attached even if it appears before its module in the list.
		for (Object data : user.getAuthorities()) {
			TmAdpResource resource = (TmAdpResource) data;
			if (ResourceType.group.equals(resource.getResType())) {
				Group group = new Group(resource.getResCode(), resource.getResParent(), resource.getResNameCn(),
						resource.getResIcon(), resource.getResSequence());
				group.setState(resource.getStatus());
				if (resource.getResContent() != null && resource.getResContent().trim().length() > 0) {
					group.setPage((Class) Flat.get().getPageClass(resource.getResContent()));
				}
				if (resource.getResParent() != null) {
					// A group whose parent module is not registered is dropped without error.
					if (Flat.get().getMoudle(resource.getResParent()) != null) {
						Flat.get().getMoudle(resource.getResParent()).addGroup(group);
					}
				}
			} else if (ResourceType.view.equals(resource.getResType())) {
				MenuView view = new MenuView(resource.getResCode(), resource.getResParent(), resource.getResNameCn(),
						resource.getResIcon(), resource.getResSequence());

				String pageClassName = resource.getResContent();
				// A view with null or blank content is skipped entirely: it is neither added to
				// the menu nor considered as a default.
				if (pageClassName != null && pageClassName.trim().length() != 0) {
					// The "dialog:" prefix is 7 characters long. Any text after '?' becomes the
					// parameter string, so "dialog:Foo?a=1" yields page "Foo" with parameters
					// "a=1".
					if (pageClassName != null && pageClassName.startsWith("dialog:")) {// 对话框方式打开
						pageClassName = pageClassName.substring(7, pageClassName.length());
						view.setDialog(true);
						if (pageClassName != null && pageClassName.indexOf("?") > -1) {
							String[] values = pageClassName.split("\\?");
							pageClassName = values[0];
							view.setParamters(values[1]);
						}
						view.setPage((Class) Flat.get().getPageClass(pageClassName));

					} else if (pageClassName != null && pageClassName.startsWith("window:")) {// 窗口方式打开
						pageClassName = pageClassName.substring(7, pageClassName.length());
						if (pageClassName != null && pageClassName.indexOf("?") > -1) {
							String[] values = pageClassName.split("\\?");
							pageClassName = values[0];
							view.setParamters(values[1]);
						}
						view.addParamter("url", pageClassName);
						view.setWindow(true);
					} else {
						if (pageClassName != null && pageClassName.indexOf("?") > -1) {
							String[] values = pageClassName.split("\\?");
							pageClassName = values[0];
							view.setParamters(values[1]);
						}
						view.setPage((Class) Flat.get().getPageClass(pageClassName));
					}

					view.setState(resource.getStatus());
					// A view is added under the module that is the parent of its parent group. A
					// view whose parent is not a known group is never added. If the view has
					// status D, its module, view id and page all become the defaults.
					if (groups.get(resource.getResParent()) != null) {
						Flat.get().addView(groups.get(resource.getResParent()).getResParent(), view);
						if (ResStatus.D.equals(resource.getStatus())) {
							defaultModuleId = groups.get(resource.getResParent()).getResParent();
							defaultViewId = resource.getResCode();
							defaultPage = Flat.get().getPageClass(pageClassName);
						}
					}
				}
			}
		}

		// 构建工作台
		Flat.get().buildWorkbench();

		// Runs at the end of the current event, after buildWorkbench. If there is no token, it
		// always goes to the default. If the token has no page, it goes only when a default module
		// exists. A token that already has a page is left alone.
		Scheduler.get().scheduleFinally(new Scheduler.ScheduledCommand() {
			@Override
			public void execute() {
				Token currToken = Flat.get().getCurrentToken();
				if (currToken != null && !currToken.hasPage()) {
					if (defaultModuleId != null) {
						goToDefaultPage();
					}
				} else if(currToken == null){
					goToDefaultPage();
				}
			}

			// Builds a token for the default module. It adds the view and page when both are
			// known, or only the page when there is no view.
			private void goToDefaultPage() {
				Token token = Flat.get().createToken(defaultModuleId);
				if (defaultViewId != null && defaultPage != null) {
					token.directPage(defaultViewId, defaultPage);
				} else if (defaultPage != null) {
					token.directPage(defaultPage);
				}
				Flat.get().goTo(token);
			}
		});
	}
}
