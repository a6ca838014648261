package cn.valbetor.web.common.def.enums;

import cn.valbetor.common.annotation.enums.EnumInfo;

/**
 * 资源类型
 * module :  模块
 * group: 分组
 * view:  菜单
 * dataAuth:  数据权限
 * url: URL权限
 */
@EnumInfo({"module|模块", "group|分组", "view|菜单", "unit|权限单元", "url|URL权限", "dataAuth|数据", "userMenu|个人菜单"})
public enum ResourceType {
    // The declaration order differs from the @EnumInfo list (url comes last here); each name must
    // still match its code there.
    module, group, view, unit, dataAuth, userMenu, url
}
