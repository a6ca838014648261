/*
 * Adds error_id and prcscd to the CommonReq header fields, with plain accessors and no checks.
 */
package cn.valbetor.web.service.model;

public class ReqSysParam extends CommonReq {
	private String error_id;
	private String prcscd;

	public String getError_id() {
		return error_id;
	}

	public void setError_id(String error_id) {
		this.error_id = error_id;
	}

	public String getPrcscd() {
		return prcscd;
	}

	public void setPrcscd(String prcscd) {
		this.prcscd = prcscd;
	}
}
