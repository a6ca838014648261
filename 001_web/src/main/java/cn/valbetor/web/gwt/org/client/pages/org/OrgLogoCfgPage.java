/*
 * Shows the current organization's logo and an uploader for replacing it. createPage creates
 * imgLayout, asks the server for the logo of the current user's root organization and places it
 * there when the reply arrives, then adds the upload row below. When an upload finishes, the
 * server message is matched against error prefixes; on success the uploader is reset, imgLayout is
 * cleared and the logo is fetched again. imgLayout is the container that both the first load and
 * every reload write into.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.auth.client.i18n.ResGwtUploadConstant;
import cn.valbetor.web.gwt.auth.client.pages.gwtUpload.ServletHelper;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.core.client.res.Page;
import cn.valbetor.web.gwt.core.client.rpc.RPC;
import cn.valbetor.web.gwt.core.client.rpc.RpcCallback;
import cn.valbetor.web.gwt.flat.client.ui.images.UtilImages;
import cn.valbetor.web.gwt.org.client.i18n.OrgAndDepartConstants;
import cn.valbetor.web.gwt.ui.core.client.data.Data;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;

import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import gwtupload.client.IUploader;
import gwtupload.client.PreloadedImage;
import gwtupload.client.SingleUploader;

import java.util.HashMap;
import java.util.Map;

/**
 * 机构logo配置界面
 */
@Singleton
public class OrgLogoCfgPage extends Page {

    @Inject
    private OrgAndDepartConstants constants;
    /** 文件上传组件 */
    private SingleUploader defaultUploader;
    @Inject
    private ResGwtUploadConstant resGwtUploadConstant;
    @Inject
    private ServletHelper<SingleUploader> servletUtil;
    /** 图片 */
    @Inject
    private UtilImages images;
    /** 布局容器 */
    private VerticalPanel imgLayout;

    @Override
    public IsWidget createPage() {
        VerticalPanel vLayout = new VerticalPanel();
        // Created before getOrgLogo because the asynchronous callback adds the image into it.
        imgLayout = new VerticalPanel();
        // 获取机构logo
        getOrgLogo();
        vLayout.add(imgLayout);
        // logo选择布局
        HorizontalPanel logoSelectLayout = createLogoSelectLayout();
        vLayout.add(logoSelectLayout);
        return vLayout;
    }

    /**
     * 机构logo
     */
    private void getOrgLogo() {
        // The logo is looked up by the root org code, the same value the upload sends as orgCode,
        // so an uploaded logo is the one fetched back.
        String rootOrgCode = Flat.get().getContext().getCurrentUser()
                .getRootOrgCode();
        RPC.ajax("rpc/orgLogoServlet/getLogoImgName",
                new RpcCallback<Data>() {
                    @Override
                    public void onSuccess(Data result) {
                        Image logoImg;
                        // A null or empty reply falls back to the bundled default logo; any other
                        // reply's string form is used as the image URL.
                        if (result == null || "".equals(result.toString())) {// 默认的logo
                            logoImg = new Image(images.logo());
                        } else {
                            logoImg = new Image(result.toString());// 使用自定义机构logo
                        }

                        // Sizes the container to the image's width and height as reported when it
                        // is added.
                        imgLayout.setWidth(logoImg.getWidth() + "px");
                        imgLayout.setHeight(logoImg.getHeight() + "px");
                        imgLayout.add(logoImg);
                    }
                }, rootOrgCode);
    }

    /**
     * 创建logo上传布局
     * 
     */
    private HorizontalPanel createLogoSelectLayout() {
        HorizontalPanel hLayout = new HorizontalPanel();
        defaultUploader = new SingleUploader();
        defaultUploader.setTitle(constants.fileUpload());
        defaultUploader.setWidth("450px");
        defaultUploader.setHeight("30px");
        defaultUploader.setI18Constants(resGwtUploadConstant);
        // 获取文件路径: set before the first upload, since the uploader asks the servlet for its session
        // before it submits, and a path set again during the upload drops that session
        Map<String, String> paraMap = new HashMap<String, String>();
        // The root org code is sent as the orgCode parameter of each upload request, so the stored
        // file is tied to the same organization the page displays.
        paraMap.put("orgCode", Flat.get().getContext().getCurrentUser().getRootOrgCode());
        servletUtil.setServletPath(defaultUploader, "orgLogoUploadServlet/upload.do", paraMap);
        defaultUploader
                .addOnFinishUploadHandler(new IUploader.OnFinishUploaderHandler() {

                    public void onFinish(IUploader uploader) {
                        new PreloadedImage(
                                uploader.fileUrl(), new PreloadedImage.OnLoadPreloadedImageHandler() {
                                    public void onLoad(PreloadedImage image) {

                                    }
                                });

                        // 检查后台返回信息
                        IUploader.UploadedInfo info = uploader.getServerInfo();
                        // A stored logo comes back with no server message.
                        String response = info.message == null ? "" : info.message;
                        // Error replies start with "[10000]ERROR:" and a kind: TYPE for a wrong
                        // file type, FILELENGTH for a file that is too large, SERVLET for a failed
                        // save. Each kind shows its own alert and cancels the upload; any other
                        // message, including an empty one, counts as success.
                        if (response.startsWith("[10000]ERROR:TYPE")) {
                            // 文件类型错误
                            Dialog.alert(constants.imgTypeErr());
                            uploader.cancel();
                        } else if (response
                                .startsWith("[10000]ERROR:FILELENGTH")) {
                            // 文件体积过大错误
                            Dialog.alert(constants.fileLengthTooLong());
                            uploader.cancel();
                        } else if (response
                                .startsWith("[10000]ERROR:SERVLET")) {
                            // 图片上传出错
                            Dialog.alert(constants.uploadImgFail());
                            uploader.cancel();
                        } else {
                            // 文件上传成功
                            Dialog.tipNotice("上传成功");
                            // On success the uploader is reset for another file and the page shows
                            // the stored logo.
                            defaultUploader.reset();
                            // Cleared before fetching again; otherwise the new logo would be added
                            // under the old one in the same panel.
                            imgLayout.clear();
                            getOrgLogo();
                        }
                    }
                });
        hLayout.add(defaultUploader);
        HTML label = new HTML(constants.imgPrompt());
        label.setWidth("400px");
        label.setHeight("30px");
        // Offsets the prompt 530px from the left.
        label.getElement().getStyle().setLeft(530, Style.Unit.PX);
        hLayout.add(label);
        return hLayout;
    }

}
