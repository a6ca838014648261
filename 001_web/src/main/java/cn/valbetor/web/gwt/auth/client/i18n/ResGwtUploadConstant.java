/*
 * Replaces the labels of the gwtupload uploader widget with the strings below. Each method carries
 * an English DefaultStringValue, which GWT uses when the locale properties file has no matching
 * key.
 */
package cn.valbetor.web.gwt.auth.client.i18n;

import com.google.gwt.i18n.client.Constants;

import gwtupload.client.IUploader;

/**
 * @see IUploader.UploaderConstants
 * @description 多文件上传界面标签页常量接口
 *
 */
public interface ResGwtUploadConstant extends IUploader.UploaderConstants {
	
	//对IUploader.UploaderConstants接口方法的细化
	
	@Constants.DefaultStringValue("send")
	public String uploaderSend();
	
	/**
	 * These status labels are shown for a file as its upload is queued, submitted, finished,
	 * cancelled or fails.
	 */
	@Constants.DefaultStringValue("Done")
	String uploadStatusSuccess();					//"Done"-上传文件成功

	@Constants.DefaultStringValue("Queued")
	String uploadStatusQueued();					//"Queued"-文件队列中

	@Constants.DefaultStringValue("Deleted")
	String uploadStatusDeleted();					//"Deleted"-文件已删除

	@Constants.DefaultStringValue("Canceled")
	String uploadStatusCanceled();					//"Canceled"-上传取消

	@Constants.DefaultStringValue("Canceling ...")
	String uploadStatusCanceling();					//"Canceling ..."-取消操作执行中

	@Constants.DefaultStringValue("Error")
	String uploadStatusError();						//"Error"-上传文件失败

	@Constants.DefaultStringValue("Submitting form ...")
	String uploadStatusSubmitting();				//"Submitting form ..."-表单提交操作执行中
	
}
