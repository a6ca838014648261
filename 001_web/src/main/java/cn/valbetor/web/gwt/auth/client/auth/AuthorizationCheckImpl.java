/*
 * Decides whether the current user holds a permission by scanning the user's authorities, each
 * cast to TmAdpResource, for one whose content equals the given string ignoring case. check also
 * ties a match to the page in use: it counts when its parent equals the current token's menu, or
 * the module UUID if the menu is null, or else when the current dialog is a MenuDialog whose view
 * UUID is null or equals that parent. checkForButton accepts any content match without this parent
 * test, and both return false when nothing matches.
 */
package cn.valbetor.web.gwt.auth.client.auth;

import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.authority.AuthorizationCheck;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.flat.client.perspective.MenuDialog;
import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;

/**
 * 类描述: 权限验证类
 * 
 */
public class AuthorizationCheckImpl extends AuthorizationCheck {

	@Override
	public boolean check(String auth) {
		for (Object authoritie : Flat.get().getContext().getCurrentUser().getAuthorities()) {
			TmAdpResource resource = (TmAdpResource) authoritie;
			if (auth.equalsIgnoreCase(resource.getResContent())) {
				// 判断资源的父资源是否与主页父资源编号匹配,防止同一按钮在多个页面重复添加入权限列表中造成混淆
				Token token = Flat.get().getCurrentToken();
				String parentResCode = token.getMenu();
				// When both the menu and the module UUID are null, the parent test is skipped and
				// any content match returns true.
				if (parentResCode == null) {
					parentResCode = token.getMoudleUUID();
				}
				if (parentResCode != null && !parentResCode.equals(resource.getResParent())) {
					
					KylinDialog dialog = Flat.get().getCurrentDialog();
					if(dialog instanceof MenuDialog){
						dialog = (MenuDialog)dialog;
					}else{
						continue;
					}
					
					String dialogParentResCode = ((MenuDialog)dialog).getView().getUUID();
					if(dialogParentResCode == null || dialogParentResCode.equals(resource.getResParent())){
						return true;
					}else{
						continue;
					}
				} else {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 主要用于页面中的按钮点击事件权限控制
	 * 
	 */
	@Override
	public boolean checkForButton(String auth) {
		for (Object authoritie : Flat.get().getContext().getCurrentUser().getAuthorities()) {
			TmAdpResource resource = (TmAdpResource) authoritie;
			if (auth.equalsIgnoreCase(resource.getResContent())) {
				return true;
			}
		}
		return false;
	}

}
