/*
 * Plain holder of request header fields: business and channel sequence numbers plus snake_case
 * fields such as busi_seq, sponsor_system, caller_date and channel_id, all strings with one getter
 * and setter each.
 */
package cn.valbetor.web.service.model;

public class CommonReq {
	private String bizSeqNo;//业务流水号
	private String consumerSeqNo;//渠道流水号

	private String busi_seq;
	private String sponsor_system;//发起系统方
	private String caller_date;//请求时间
	private String busi_org_id;
	private String trxn_seq;
	private String caller_system;
	private String channel_id;

	/**
	 * Accessors read and write their fields directly, with no checks or conversion, so null and
	 * empty values pass through unchanged and nothing is set unless a caller sets it.
	 */
	public String getBizSeqNo() {
		return bizSeqNo;
	}

	public void setBizSeqNo(String bizSeqNo) {
		this.bizSeqNo = bizSeqNo;
	}

	public String getConsumerSeqNo() {
		return consumerSeqNo;
	}

	public void setConsumerSeqNo(String consumerSeqNo) {
		this.consumerSeqNo = consumerSeqNo;
	}

	public String getBusi_seq() {
		return busi_seq;
	}

	public void setBusi_seq(String busi_seq) {
		this.busi_seq = busi_seq;
	}

	public String getSponsor_system() {
		return sponsor_system;
	}

	public void setSponsor_system(String sponsor_system) {
		this.sponsor_system = sponsor_system;
	}

	public String getCaller_date() {
		return caller_date;
	}

	public void setCaller_date(String caller_date) {
		this.caller_date = caller_date;
	}

	public String getBusi_org_id() {
		return busi_org_id;
	}

	public void setBusi_org_id(String busi_org_id) {
		this.busi_org_id = busi_org_id;
	}

	public String getTrxn_seq() {
		return trxn_seq;
	}

	public void setTrxn_seq(String trxn_seq) {
		this.trxn_seq = trxn_seq;
	}

	public String getCaller_system() {
		return caller_system;
	}

	public void setCaller_system(String caller_system) {
		this.caller_system = caller_system;
	}

	public String getChannel_id() {
	return channel_id;
}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}
}
