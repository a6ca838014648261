/*
 * Dialog that uploads a user import file for the current user's root organisation. The uploader is
 * pointed at the upload servlet with the root organisation code as a parameter. Its finish handler
 * reads the server's message: three known error prefixes each show a matching alert and cancel the
 * upload, and any other message counts as success and resets the uploader. updateView does
 * nothing, so the uploader keeps its state between openings.
 */
package cn.valbetor.web.gwt.org.client.pages.org;

import cn.valbetor.web.gwt.ark.client.ui.KylinDialog;
import cn.valbetor.web.gwt.auth.client.i18n.ResGwtUploadConstant;
import cn.valbetor.web.gwt.auth.client.pages.gwtUpload.ServletHelper;
import cn.valbetor.web.gwt.core.client.Flat;
import cn.valbetor.web.gwt.org.client.i18n.OrgAndDepartConstants;
import cn.valbetor.web.gwt.ui.dialog.client.Dialog;

import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import gwtupload.client.IUploader;
import gwtupload.client.SingleUploader;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户导入上传窗口
 * 
 */
@Singleton
public class UserImportWindow extends KylinDialog {
    @Inject
    private OrgAndDepartConstants constants;
    
    @Inject
    private ResGwtUploadConstant resGwtUploadConstant;
    
    @Inject
    private ServletHelper<SingleUploader> servletUtil;

    @Override
    protected void updateView() {

    }

    @Override
    protected Widget createContent() {
        setTitle(constants.fileUpload());
        setIsModal(true);
        setShowMinimizeButton(true);
        setShowMaximizeButton(true);
        setWidth(700);
        setHeight(400);
        VerticalPanel hLayout = new VerticalPanel();

        final SingleUploader defaultUploader = new SingleUploader();
        defaultUploader.setTitle(constants.fileUpload());
        defaultUploader.setWidth("450px");
        defaultUploader.setHeight("30px");
        // 上传文件国际化
        defaultUploader.setI18Constants(resGwtUploadConstant);
        // The target path and orgCode (the current user's root organisation) are set once, before
        // the uploader asks for its session: set at the start of an upload they came too late.
        Map<String, String> paraMap = new HashMap<String, String>();
        // Read from the logged-in user's context when the content is built, not from any selected
        // record.
        String rootOrgCode = Flat.get().getContext().getCurrentUser().getRootOrgCode();
        paraMap.put("orgCode", rootOrgCode);
        // 调用servletPath方法
        servletUtil.setServletPath(defaultUploader, "userUploadServlet/upload.do", paraMap);
        defaultUploader.addOnFinishUploadHandler(new IUploader.OnFinishUploaderHandler() {
            public void onFinish(IUploader uploader) {
                IUploader.UploadedInfo info = uploader.getServerInfo();
                // gwtupload gives null for the empty message of a success
                String response = info.message == null ? "" : info.message;
                // The prefixes are tested in this order and only the first match is used. An empty
                // message matches none of them and falls through to success.
                if (response.startsWith("[10000]ERROR:TYPE")) {
                    Dialog.alert(constants.fieldTypeError());
                    uploader.cancel();
                    return;
                } else if (response.startsWith("[10000]ERROR:FILELENGTH")) {
                    Dialog.alert(constants.fileLengthTooLong());
                    uploader.cancel();
                    return;
                } else if (response.startsWith("[10000]ERROR:SERVLET")) {
                    // Splitting on the marker leaves the server's text in the second element, e.g.
                    // [10000]ERROR:SERVLETbad row gives "bad row". This relies on some text
                    // following the marker.
                    String[] errorMsg = response.split("ERROR:SERVLET");

                    Dialog.alert(constants.uploadImgFail() + "：" + errorMsg[1]);
                    uploader.cancel();
                    return;
                }
                // Every message without a known error prefix is reported as a successful import.
                Dialog.tipNotice("导入成功");
                // The reset happens only on success; after an error the upload is cancelled
                // instead.
                defaultUploader.reset();
            }
        });
        hLayout.add(defaultUploader);

        HTML label = new HTML(constants.excelPrompt());
        
        label.setWidth("400px");
        label.setHeight("30px");
        label.getElement().getStyle().setLeft(530, Style.Unit.PX);
        hLayout.add(label);

        return hLayout;
    }

}
