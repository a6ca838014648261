/*
 * Builds a modal dialog that uploads one file through gwtupload for the resource whose id was
 * given with setId, and reacts to the server's reply. createContent lays out the uploader, a panel
 * of thumbnails and a cancel button, while updateView points the uploader at the upload servlet
 * with the id as a parameter. When an upload finishes with status SUCCESS, the reply message is
 * matched against fixed error codes. A match shows an alert and cancels the uploader; otherwise
 * the window reports success, resets the uploader, sends the user to the resource page and closes.
 */
package cn.valbetor.web.gwt.auth.client.pages.resource;

import cn.valbetor.web.gwt.ark.client.ui.ClientUtils;
import cn.valbetor.web.gwt.ark.client.ui.KylinButton;
import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.auth.client.i18n.ResConstants;
import cn.valbetor.web.gwt.auth.client.i18n.ResGwtUploadConstant;
import cn.valbetor.web.gwt.auth.client.pages.gwtUpload.ServletHelper;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.mvp.Token;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;
import cn.valbetor.web.gwt.ui.event.client.IClickEventListener;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import gwtupload.client.IUploadStatus;
import gwtupload.client.IUploader;
import gwtupload.client.PreloadedImage;
import gwtupload.client.SingleUploader;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog for uploading an icon for one resource; setId must be called before the window is shown.
 */
public class SetResIconWindow extends KylinDialog {
	
	/**
	 * Holds thumbnails of uploaded files; each image is appended once it has preloaded, and
	 * nothing in the dialog removes them.
	 */
	private FlowPanel panelImages = new FlowPanel();
	
	/**
	 * Created in createContent and then read by updateView, so updateView relies on the content
	 * having been built first.
	 */
	private SingleUploader defaultUploader;
	
	@Inject
	private ResConstants constants;
	@Inject
	private ResGwtUploadConstant resGwtUploadConstant;
	@Inject
	private ServletHelper<SingleUploader> servletUtil;
	
	/**
	 * Resource id sent to the servlet as the "id" parameter; it stays null until setId is called.
	 */
	private String id;
	public void setId(String id){
		this.id=id;
	}
	
	@Override
	protected Widget createContent() {
		setTitle(constants.title());
		setIsModal(true);
		setShowMinimizeButton(true);
		setShowMaximizeButton(true);
		setWidth(600);
		setHeight(300);
		final VerticalPanel vLayout = new VerticalPanel();
		defaultUploader = new SingleUploader();
		defaultUploader.setTitle(constants.fileUpload());
		defaultUploader.setHeight("30px");
		defaultUploader.setWidth("450px");
		defaultUploader.setI18Constants(resGwtUploadConstant);
		defaultUploader.addOnFinishUploadHandler(new IUploader.OnFinishUploaderHandler(){
			@Override
			public void onFinish(IUploader uploader) {
				if(uploader.getStatus() == IUploadStatus.Status.SUCCESS){
					// The thumbnail is added only after the browser has loaded the file URL, so it
					// can appear after the checks below have already run.
					new PreloadedImage(uploader.fileUrl(), new PreloadedImage.OnLoadPreloadedImageHandler(){
						@Override
						public void onLoad(PreloadedImage image) {
							image.setWidth("75px");
							panelImages.add(image);
						}
					});
					IUploader.UploadedInfo info = uploader.getServerInfo();
					// An accepted icon comes back with an empty message.
					String response = info.message == null ? "" : info.message;
					// Error codes arrive as message text: LENGTH, TYPE and NONFILECHOOSE must
					// match the whole message, while SERVLET and FILELENGTH only have to start it.
					if(response.equals("[10000]ERROR:LENGTH")){
						Dialog.alert(constants.lengthTooLong());
						// The return keeps the window open, so the user can choose another file.
						uploader.cancel();
						return;
					}
					if(response.equals("[10000]ERROR:TYPE")){
						Dialog.alert(constants.typeOnly());
						uploader.cancel();
						return;
					}
					if(response.startsWith("[10000]ERROR:SERVLET")){
						// The text after the SERVLET code is shown as it is; for example, the code
						// followed by "disk full" alerts just "disk full".
						Dialog.alert(response.substring("[10000]ERROR:SERVLET".length()));
						uploader.cancel();
						return;
					}
					if(response.startsWith("[10000]ERROR:FILELENGTH")){
						Dialog.alert(constants.fileLengthTooLong());
						uploader.cancel();
						return;
					}
					if(response.equals("[10000]ERROR:NONFILECHOOSE")){
						Dialog.alert(constants.nonFileChoose());
						uploader.cancel();
						return;
					}
					// Reached only when no error code matched. The uploader is reset for the next
					// use, and the current token is redirected to ResourcePage before the window
					// hides.
					Dialog.alertSuccess("上传成功！", constants.alert());
					defaultUploader.reset();
					Token token=Flat.get().getCurrentToken();
					token.directPage(ResourcePage.class);
					Flat.get().goTo(token);
					hide();
				}
			}
		});
		// Cancel only hides the window; the uploader and the thumbnails keep their state.
		final KylinButton returnBut = ClientUtils.creCancelButton(new IClickEventListener(){
			@Override
			public void onClick() {
				hide();
			}
		});
		
		vLayout.add(defaultUploader);
		vLayout.add(panelImages);
		vLayout.add(returnBut);
		return vLayout;
	}

	/**
	 * The servlet path carries the id of the resource the window is shown for. It is set before an
	 * upload starts, since gwtupload first asks that path for a session and then posts the file to it.
	 */
	@Override
	protected void updateView() {
		Map<String,String> paraMap=new HashMap<String,String>();
		paraMap.put("id", id);
		servletUtil.setServletPath(defaultUploader,"resUploadServlet/upload.do",paraMap);
	}
}
