/*
 * Image bundle of tree and resource-type icons; GWT compiles each @Source file, found next to this
 * interface, into an ImageResource. The resource windows read an icon's safe URI and store it in
 * tree node data. pkg and java mark package and class nodes, and methpub_obj marks authority
 * units. module, view, group, button, dataAuth and page each stand for one resource type. Every
 * icon is marked to repeat in both directions.
 */
package cn.valbetor.web.gwt.auth.client.images;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

/**
 * @see ClientBundle.Source: 用于指定图片资源路径
 * @see ImageResource.ImageOptions: 图片在两个方向上重复
 *
 */
public interface TreeImage extends ClientBundle{
	@Source("package_obj.gif")
	@ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Both)
	ImageResource pkg();

	@Source("jcu_obj.gif")
	@ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Both)
	ImageResource java();

	@Source("_240_eastadmin-240.gif")
	@ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Both)
	ImageResource search();

	@Source("button.png")
	@ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Both)
	ImageResource button();

	@Source("data.png")
	@ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Both)
	ImageResource dataAuth();

	@Source("group.png")
	@ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Both)
	ImageResource group();

	@Source("module.png")
	@ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Both)
	ImageResource module();

	@Source("view.png")
	@ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Both)
	ImageResource view();
	
	@Source("page.png")
	@ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Both)
	ImageResource page();
	
	@Source("methpub_obj.gif")
	@ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Both)
	ImageResource methpub_obj();
	
}
