/*
 * Provides the field captions for position (post) maintenance screens. Positions carry the same
 * parent, root and tree-path organisation fields as other hierarchy records, plus their own code,
 * type and sequence. Each accessor's name is its properties key, and the annotated default is used
 * when a locale has no entry for it.
 */
package cn.valbetor.web.infrastructure.client.ui.i18n;

import com.google.gwt.i18n.client.Constants;

public interface TmAdpPositionConstants extends Constants {
	@DefaultStringValue("ID")
	String id();

	@DefaultStringValue("岗位代码")
	String positionCode();

	@DefaultStringValue("机构名称")
	String positionName();

	@DefaultStringValue("父机构编码")
	String parentOrgCode();

	@DefaultStringValue("机构树路径")
	String orgPath();

	@DefaultStringValue("所属根机构代码")
	String rootOrgCode();

	@DefaultStringValue("机构顺序")
	String positionSequence();

	@DefaultStringValue("备注")
	String remark();

	@DefaultStringValue("创建人")
	String creator();

	@DefaultStringValue("创建时间")
	String createTime();

	@DefaultStringValue("最后修改人")
	String lastModifyPerson();
	
	@DefaultStringValue("最后修改时间")
	String lastModifyTime();

	@DefaultStringValue("状态")
	String status();
	
	@DefaultStringValue("自定义字段1")
	String ext1();

	@DefaultStringValue("自定义字段2")
	String ext2();

	@DefaultStringValue("自定义字段3")
	String ext3();
	@DefaultStringValue("岗位类型")
	String positionType();
}
