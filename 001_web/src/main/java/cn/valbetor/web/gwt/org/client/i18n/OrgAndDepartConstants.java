/*
 * A GWT Constants interface: each method returns the localized string whose key equals the method
 * name. The values are read from the matching properties files when the module is compiled for
 * each locale. Because keys match method names exactly, SaveSuccess must keep its capital S in
 * those files. Renaming a method also means renaming its key in every locale file.
 */
package cn.valbetor.web.gwt.org.client.i18n;

import com.google.gwt.i18n.client.Constants;

public interface OrgAndDepartConstants extends Constants {

	String menu();

	String org();

	String department();

	String position();

	String user();

	String orgAddTitle();

	String message();

	String orgEditTitle();

	String warn();

	String positionAddTitle();

	String positionEditTitle();

	String userAddTitle();

	String userEditTitle();

	String cancelButton();

	String confirmButton();

	String positionCode();

	String positionTitle();

	String set();

	String login();

	String effectiveDate();

	String expiryDate();

	String alert();

	String information();

	String password();

	String passwordAgain();

	String errorMessage();

	String relateRole();

	String positionMessage();

	String logoSetBtn();

	String fileUpload();

	String fieldTypeError();

	String imgTypeErr();

	String imgPrompt();

	String excelPrompt();

	String uploadImgFail();

	String fileLengthTooLong();

	String loginId();

	String changePW();

	String prompt();

	String oldPW();

	String newPW();

	String secondNewPW();

	String oldPassword();

	String diffNewPW();

	String SaveSuccess();

	String firstOldPW();

	String newPWByOrder();

	String loginErrorMessage();

	String tip();

	String userPosition();

}
