/*
 * Login state codes A, N, L and Y, each given an EnumInfo label.
 */
package cn.valbetor.web.common.def.enums;

import cn.valbetor.common.annotation.enums.EnumInfo;

/** 登录状态（ A：激活，N：新增，L ：锁定，Y：无效） */
@EnumInfo({"A|激活","N|新增","L|锁定","Y|无效"})
public enum LoginStatus{
	A,N,L,Y
}
