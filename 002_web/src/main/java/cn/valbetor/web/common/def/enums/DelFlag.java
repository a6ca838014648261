/*
 * Deletion marker enum with codes N and D, each labeled through EnumInfo.
 */
package cn.valbetor.web.common.def.enums;

import cn.valbetor.common.annotation.enums.EnumInfo;

/**
 * 删除标志，N：未删除，D：被删除
 */
@EnumInfo({"N|启用", "D|删除"})
public enum DelFlag {
    N, D
}
