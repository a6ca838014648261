/*
 * Gives the GWT screens for organisations their field captions. These cover the codes, the parent
 * code, root code and tree path that place an organisation in the hierarchy, the address parts,
 * the audit fields and five extension slots. GWT.create produces the implementation at compile
 * time, so the strings are fixed for each compiled locale and each method name acts as the lookup
 * key.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

public interface TmAdpOrgConstants extends Constants{
	@DefaultStringValue("主键id")
	String id();
	@DefaultStringValue("机构代码")
	String orgCode();
	@DefaultStringValue("机构名称")
	String orgName();
	@DefaultStringValue("所属上级机构代码")
	String parentOrgCode();
	@DefaultStringValue("所属根机构Code")
	String rootOrgCode();
	@DefaultStringValue("机构树路径")
	String orgPath();
	@DefaultStringValue("机构电话")
	String telephone();
	@DefaultStringValue("机构类型")
	String orgType();
	@DefaultStringValue("机构类别")
	String orgKind();
	@DefaultStringValue("省")
	String province();
	@DefaultStringValue("市/州")
	String city();
	@DefaultStringValue("区县")
	String area();
	@DefaultStringValue("通讯地址")
	String address();
	@DefaultStringValue("机构顺序")
	String orgSequence();
	@DefaultStringValue("备注")
	String remark();
	@DefaultStringValue("创建时间")
	String createTime();
	@DefaultStringValue("创建人")
	String creator();
	@DefaultStringValue("最后修改时间")
	String lastModifyTime();
	@DefaultStringValue("最后修改人")
	String lastModifyPerson();
	@DefaultStringValue("状态")
	String status();
	@DefaultStringValue("自定义字段1")
	String ext1();
	@DefaultStringValue("自定义字段2")
	String ext2();
	@DefaultStringValue("自定义字段3")
	String ext3();
	/**
	 * ext4 and ext5 extend the extension labels to five for organisations.
	 */
	@DefaultStringValue("自定义字段4")
	String ext4();
	@DefaultStringValue("自定义字段5")
	String ext5();
	
	
}
