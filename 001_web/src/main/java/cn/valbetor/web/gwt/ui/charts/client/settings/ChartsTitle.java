package cn.valbetor.web.gwt.ui.charts.client.settings;

import cn.valbetor.web.gwt.ui.charts.client.settings.def.BasicContainer;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.HorizontalAlignment;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.LinkTarget;
import cn.valbetor.web.gwt.ui.charts.client.settings.def.VerticalAlignment;
import cn.valbetor.web.gwt.ui.charts.client.settings.style.ChartsTextStyle;
import cn.valbetor.web.gwt.ui.core.client.data.ListData;

/**
 * Title settings for the main title and subtitle. Each setter writes one key, and the last write
 * for a key wins.
 */
public class ChartsTitle extends BasicContainer {
	/**
	 * @description 是否显示
	 * @param show
	 */
	public void setShow(Boolean show) {
		container.put("show", show);
	}

	/**
	 * @description 一级层叠
	 * @param zlevel
	 */
	public void setZlevel(Integer zlevel) {
		container.put("zlevel", zlevel);
	}

	/**
	 * @description 二级层叠
	 * @param z
	 */
	public void setZ(Integer z) {
		container.put("z", z);
	}

	/**
	 * @description 主标题文本，'\n'指定换行
	 * @param text
	 */
	public void setText(String text) {
		container.put("text", text);
	}

	/**
	 * @description 主标题文本超链接
	 * @param link
	 */
	public void setLink(String link) {
		container.put("link", link);
	}

	/**
	 * @description 指定窗口打开主标题超链接，支持'self' | 'blank'，不指定等同为'blank'（新窗口）
	 * @param target
	 */
	public void setTarget(LinkTarget target) {
		// Stores the LinkTarget constant name. A null target throws here instead of falling back
		// to the 'blank' default.
		container.put("target", target.name());
	}

	/**
	 * @description 副标题文本，'\n'指定换行
	 * @param subtext
	 */
	public void setSubtext(String subtext) {
		container.put("subtext", subtext);
	}

	/**
	 * @description 副标题文本超链接
	 * @param sublink
	 */
	public void setSublink(String sublink) {
		container.put("sublink", sublink);
	}

	/**
	 * @description 指定窗口打开副标题超链接，支持'self' | 'blank'，不指定等同为'blank'（新窗口）
	 * @param subtarget
	 */
	public void setSubtarget(LinkTarget subtarget) {
		container.put("subtarget", subtarget.name());
	}

	/**
	 * @description 水平安放位置，默认为'left'，可选为
	 *              'center'(或'middle')/'left'/'right'/{number}(x坐标，单位px)
	 * @param x
	 */
	public void setX(HorizontalAlignment x) {
		// This overload and setX(Integer) share the key "x", so whichever is called last decides
		// whether x is a named position or a pixel offset.
		container.put("x", x.name());
	}

	/**
	 * @description 水平安放位置，默认为'left'，可选为
	 *              'center'(或'middle')/'left'/'right'/{number}(x坐标，单位px)
	 * @param x
	 */
	public void setX(Integer x) {
		container.put("x", x);
	}

	/**
	 * @description 垂直安放位置，默认为'top'，可选为
	 *              'top'/'bottom'/'center'(或'middle')/{number}(y坐标，单位px)
	 * @param y
	 */
	public void setY(VerticalAlignment y) {
		container.put("y", y.name());
	}

	/**
	 * @description 垂直安放位置，默认为'top'，可选为
	 *              'top'/'bottom'/'center'(或'middle')/{number}(y坐标，单位px)
	 * @param y
	 */
	public void setY(Integer y) {
		container.put("y", y);
	}

	/**
	 * @description 主副标题对齐方式，默认自动，可选为
	 *              'auto'/'left'/'right'，参考css textAlign 属性
	 * @param textAlign
	 */
	public void setTextAlign(HorizontalAlignment textAlign) {
		// textAlign takes a HorizontalAlignment name, so only that enum's constants can be stored.
		container.put("textAlign", textAlign.name());
	}

	/**
	 * @description 背景颜色，默认'rgba(0,0,0,0)'。
	 * @param backgroundColor
	 */
	public void setBackgroundColor(String backgroundColor) {
		container.put("backgroundColor", backgroundColor);
	}

	/**
	 * @description 边框颜色 。默认 '#ccc'。
	 * @param borderColor
	 */
	public void setBorderColor(String borderColor) {
		container.put("borderColor", borderColor);
	}

	/**
	 * @description 边框线宽，单位px，默认为0（无边框）
	 * @param borderWidth
	 */
	public void setBorderWidth(Integer borderWidth) {
		container.put("borderWidth", borderWidth);
	}

	/**
	 * @description 标题内边距，单位px，默认各方向内边距为5， 接受数组分别设定上右下左边距，详见 css 中
	 *              padding 的设置方式
	 * @param padding
	 */
	public void setPadding(Integer[] padding) {
		// This takes an explicit array rather than varargs. One value is stored bare and several
		// as a list in top, right, bottom, left order. An empty array writes nothing, and a null
		// array throws.
		if (padding.length == 1) {
			container.put("padding", padding[0]);
		} else if (padding.length > 1) {
			ListData pads = new ListData();
			for (Integer tmp : padding) {
				pads.addInteger(tmp);
			}
			container.put("padding", pads);
		}
	}

	/**
	 * @description 主副标题纵向间隔，单位px，默认为10，
	 * @param itemGap
	 */
	public void setItemGap(Integer itemGap) {
		container.put("itemGap", itemGap);
	}

	/**
	 * @description 主标题文本样式
	 * @param textStyle
	 */
	public void setTextStyle(ChartsTextStyle textStyle) {
		container.put("textStyle", textStyle.get());
	}

	/**
	 * @description 副标题文本样式
	 * @param subtextStyle
	 */
	public void setSubtextStyle(ChartsTextStyle subtextStyle) {
		// The subtitle style is stored separately from textStyle, so setting one does not change
		// the other.
		container.put("subtextStyle", subtextStyle.get());
	}

}
