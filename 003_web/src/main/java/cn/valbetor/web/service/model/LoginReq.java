/*
 * Login request that inherits the ReqSysParam and CommonReq header fields and also holds a
 * separate input, a nested sys block and a comm_req block.
 */
package cn.valbetor.web.service.model;

public class LoginReq extends ReqSysParam {
	private LoginReqInput input;

	private ReqSysParam sys;
	private CommonReq comm_req;

	public LoginReqInput getInput() {
		return input;
	}

	public void setInput(LoginReqInput input) {
		this.input = input;
	}

	public ReqSysParam getSys() {
		return sys;
	}

	public void setSys(ReqSysParam sys) {
		this.sys = sys;
	}

	public CommonReq getComm_req() {
		return comm_req;
	}

	public void setComm_req(CommonReq comm_req) {
		this.comm_req = comm_req;
	}
}
