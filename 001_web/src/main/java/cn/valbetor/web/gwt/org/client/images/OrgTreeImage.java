/*
 * A GWT ClientBundle of tree icons. Each method bundles the named gif, found next to this
 * interface, into an ImageResource. RepeatStyle.Both marks every image as tileable in both
 * directions, which affects how the bundler may combine them into sprites.
 */
package cn.valbetor.web.gwt.org.client.images;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

public interface OrgTreeImage extends ClientBundle{
	
	@ImageResource.ImageOptions(repeatStyle=ImageResource.RepeatStyle.Both)
	@Source("department.gif")
	public ImageResource department();
	
	@ImageResource.ImageOptions(repeatStyle=ImageResource.RepeatStyle.Both)
	@Source("org.gif")
	public ImageResource org();
	
	@ImageResource.ImageOptions(repeatStyle=ImageResource.RepeatStyle.Both)
	@Source("root.gif")
	public ImageResource root();
	
	@ImageResource.ImageOptions(repeatStyle=ImageResource.RepeatStyle.Both)
	@Source("position.gif")
	public ImageResource position();
	
	@ImageResource.ImageOptions(repeatStyle=ImageResource.RepeatStyle.Both)
	@Source("user.gif")
	public ImageResource user();
	
}
