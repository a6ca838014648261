/*
 * Shared localized strings for buttons, prompts, access and delete confirmations, and system
 * switching. Each value is read from the locale's properties file under its method name.
 */
package cn.valbetor.web.gwt.flat.client.i18n;

import com.google.gwt.i18n.client.Constants;

public interface UtilConstants extends Constants {
	String btnBack();

	String btnOK();

	String btnCancel();

	String btnSearch();

	String btnUpdate();

	String btnRefresh();

	String prompt();

	String success();

	String btnSubmit();

	String btnReset();

	String btnReturn();

	String save();

	String accessDenied();

	String add();

	String edit();

	String delete();

	String logout();

	String confirmDelete();

	String promptForDelete();

	String switchSys();
}
