/*
 * Declares a GWT ClientBundle of toolbar, header and menu images. Each accessor's @Source names an
 * image file that is resolved relative to this interface's package. GWT generates the
 * implementation, so an instance comes from GWT.create rather than new. A source file that cannot
 * be found makes the GWT compile fail.
 */
package cn.valbetor.web.gwt.flat.client.ui.images;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.resources.client.ImageResource.ImageOptions;
import com.google.gwt.resources.client.ImageResource.RepeatStyle;

public interface UtilImages extends ClientBundle {
	
	/**
	 * RepeatStyle.Both marks the image as tileable in both directions, which keeps it out of
	 * combined image strips; every accessor here repeats this same setting.
	 */
	@Source("success.png")
    @ImageOptions(repeatStyle=RepeatStyle.Both)
    ImageResource success();
	
	@Source("refresh.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource refresh();
	
	@Source("search.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource search();
	
	@Source("check.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource check();
	
	@Source("disk.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource disk();
	
	@Source("logo.jpg")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource logo();
	
	@Source("back.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource back();
	
	@Source("add.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource add();
	
	@Source("delete.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource delete();
	
	@Source("undo.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource undo();
	
	@Source("toolstrip-bg.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource toolstripBackground();
	
	@Source("date-bkg.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource dateBackground();
	
	@Source("top-separator.gif")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource topSeparator();
	
	@Source("top-user.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource topUser();
	
	@Source("top-date.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource topDate();
	
	@Source("top-logout.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource topLogout();
	
	@Source("top-switch.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource topSwitch();
	
	@Source("top-module.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource topModule();
	
	@Source("menu-item.png")
	@ImageOptions(repeatStyle=RepeatStyle.Both)
	ImageResource menuItem();
}
