/*
 * Normal or disabled status codes; TmAdpCode stores the constant name as text.
 */
package cn.valbetor.web.common.def.enums;

import cn.valbetor.common.annotation.enums.EnumInfo;

@EnumInfo({"N|正常", "F|禁用"})
public enum Status {
    N, F
}
