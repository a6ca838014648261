/*
 * Client bundle exposing jcu_obj.gif as an image resource that may be tiled both horizontally and
 * vertically.
 */
package cn.valbetor.web.gwt.flat.client.images;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

public interface TreeImage extends ClientBundle {
	@Source("jcu_obj.gif")
	@ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Both)
	ImageResource java();

}
