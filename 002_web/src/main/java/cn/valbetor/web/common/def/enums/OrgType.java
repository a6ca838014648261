/*
 * Organization node types, org or department, each labeled through EnumInfo.
 */
package cn.valbetor.web.common.def.enums;

import cn.valbetor.common.annotation.enums.EnumInfo;

/**
 * 组织机构节点类型 
 * org:机构
 * department:部门 
 */
@EnumInfo({"org|机构", "department|部门"})
public enum OrgType {
    org, department
}
