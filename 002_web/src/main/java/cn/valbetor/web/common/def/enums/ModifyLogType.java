/*
 * Change kinds for ModifyLog, which stores them by constant name as text.
 */
package cn.valbetor.web.common.def.enums;

import cn.valbetor.common.annotation.enums.EnumInfo;

/** 修改日志类型（UPDATE：修改，DELETE：删除，CREATE：添加） */
@EnumInfo({"UPDATE|修改","DELETE|删除","CREATE|添加"})
public enum ModifyLogType {
	UPDATE,DELETE,CREATE
}
