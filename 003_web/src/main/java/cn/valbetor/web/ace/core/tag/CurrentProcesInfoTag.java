/*
 * Renders a workflow "current step" panel and the inline JavaScript that drives it. doTag escapes
 * values from the data map and writes them as HTML text, as hidden-input placeholders, and as
 * JavaScript string literals. It then writes a row of action buttons, hides the ids listed in
 * hiddenlist, and defines the functions those buttons call. Each function posts to a leavedemo
 * endpoint under the context path, and most then call goback to return to the parent page. The
 * data map must be set before doTag runs.
 */
package cn.valbetor.web.ace.core.tag;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class CurrentProcesInfoTag extends SimpleTagSupport {
    /**
     * Both fields are set when the tag object is constructed, from the request that Spring's
     * RequestContextHolder has bound to the current thread. If no request attributes are bound,
     * the cast dereferences null and construction throws a NullPointerException. The context path
     * becomes the prefix of every URL written below.
     */
    HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
    String path = request .getContextPath();
	/**
	 * The keys read are taskId, parentpage, currNode, assignee, businessKey and jobId. A missing
	 * key is written as the text "null", because the escape helpers pass it through
	 * String.valueOf. A null map throws at the first data.get call.
	 */
	private Map<String, Object> data;
	/**
	 * A comma-separated list of element ids to hide on the client.
	 */
	private String hiddenlist;
	
	public String getHiddenlist() {
		return hiddenlist;
	}

	public void setHiddenlist(String hiddenlist) {
		this.hiddenlist = hiddenlist;
	}

	@Override
	public void doTag() throws JspException, IOException {
		 // Starts as an empty array, so a null or empty hiddenlist hides nothing. split does not
		 // trim entries: "start, revoke" yields "start" and " revoke", with a leading space in the
		 // second id.
		 String hiddenId[] = new String[]{};
		if(StringUtils.isNotEmpty(hiddenlist)){
			hiddenId=hiddenlist.split(",");
		}
		JspWriter out = this.getJspContext().getOut();
		out.println("<div class=\"row\">");
		out.println("<div class=\"col-xs-12\">");
		out.println("<div class=\"row\">");
					out.println("<div class=\"col-xs-12\">");
						out.println("<div class=\"row\">");
							out.println("<div class=\"col-xs-12\">");
								out.println("<div class=\"label-bgcolor text-left label-addition\">");
									out.println("<div class=\"label\" style=\"color: white;\">当前处理</div>");
									// The taskId and parentpage values end up only in the
									// placeholder attributes of hidden inputs, HTML-escaped.
									out.println("<input name=\"taskId\" id=\"taskId\" type=\"hidden\" placeholder=\""+escapeHtml(data.get("taskId"))+"\" />");
									out.println("<input name=\"parentpage\" id=\"parentpage\" type=\"hidden\" placeholder=\""+escapeHtml(data.get("parentpage"))+"\" />");
								out.println("</div>");
							out.println("</div>");
						out.println("</div>");
						out.println("<div class=\"row\">");
							out.println("<div class=\"col-xs-12\">");
								out.println("<form class=\"form-horizontal form-border\" role=\"form\">");
									out.println("<div class=\"row form-group\">");
										out.println("<label class=\"col-lg-2 col-md-2 col-sm-4 col-xs-12 control-label all\">当前环节：</label>");
										out.println("<label class=\"col-lg-4 col-md-4 col-sm-8 col-xs-12 control-label all\"");
											// The current node name and the assignee are
											// HTML-escaped before being written as visible label
											// text.
											out.println("style=\"text-align: left;\">"+escapeHtml(data.get("currNode"))+"</label> <label");
											out.println("class=\"col-lg-2 col-md-2 col-sm-4 col-xs-12 control-label all\">当前办理人：</label>");
										out.println("<label class=\"col-lg-4 col-md-4 col-sm-8 col-xs-12 control-label all\"");
											out.println("style=\"text-align: left;\">"+escapeHtml(data.get("assignee"))+"</label>");
									out.println("</div>");
									out.println("<div class=\"row form-group\">");
										out.println("<label for=\"firstname\"");
											out.println("class=\"col-lg-2 col-md-2 col-sm-4 col-xs-12 control-label all\">当前环节办理提示：</label>");
										out.println("<div class=\"col-lg-10 col-md-4 col-sm-8 col-xs-12\">");
											out.println("<textarea rows=\"2\" class=\"form-control\" name=\"promptInfo\"readonly=\"readonly\"> </textarea>");
										out.println("</div>");
									out.println("</div>");
									out.println("<div class=\"row form-group\">");
										out.println("<label for=\"firstname\"");
											out.println("class=\"col-lg-2 col-md-2 col-sm-4 col-xs-12 control-label all\">办理意见：</label>");
										out.println("<div class=\"col-lg-10 col-md-4 col-sm-8 col-xs-12\">");
											out.println("<textarea rows=\"2\" class=\"form-control\" name=\"opinion\"id=\"opinion\"> </textarea>");
										out.println("</div>");
									out.println("</div>");
									out.println("<div class=\"row\">");
										out.println("<div class=\"col-xs-12\" align=\"right\">");
											// Each button calls a function defined in the script
											// below. Their ids (save, start, revoke, pass, reject,
											// turn, meeting, back, return) are the values
											// hiddenlist can name.
											out.println("<input class=\"btn\" type=\"button\" name=\"save\" id ='save' value=\"保存\"  onclick=\"savePrecess();\" />\t&nbsp;&nbsp;");
											out.println("<input class=\"btn\" type=\"button\" name=\"start\" id ='start' value=\"发起\" onclick=\"startProcess();\"/>\t&nbsp;&nbsp;");
											out.println("<input class=\"btn\" type=\"button\" name=\"revoke\" id ='revoke' value=\"撤销\" onclick=\"cancelProcess();\"/>\t&nbsp;&nbsp;");
											out.println("<input class=\"btn\" type=\"button\" name=\"pass\" id ='pass' value=\"通过\" onclick=\"submitWorkflow(true,false,'通过');\"/>\t&nbsp;&nbsp;");
											out.println("<input class=\"btn\" type=\"button\" name=\"reject\" id ='reject' value=\"不通过\" onclick=\"submitWorkflow(false,false,'不通过');\"/>&nbsp;&nbsp;");
											out.println("<input class=\"btn\" type=\"button\" name=\"turn\" id ='turn' value=\"转办\" onclick=\"\"/>\t&nbsp;&nbsp;");
											out.println("<input class=\"btn\" type=\"button\" name=\"meeting\" id ='meeting'  value=\"会办\" onclick=\"submitWorkflow(true,true,'会办');\"/>\t&nbsp;&nbsp;");
											out.println("<input class=\"btn\" type=\"button\" name=\"back\" id ='back' value=\"退单\" onclick=\"unclaim();\"/>\t&nbsp;&nbsp;");
											out.println("<input class=\"btn\" type=\"button\" name=\"return\" id ='return'  value=\"返回\" onclick=\"goback();\"/>\t&nbsp;&nbsp;");
										out.println("</div>");
									out.println("</div>");
								out.println("</form>");
							out.println("</div>");
						out.println("</div>");
					out.println("</div>");
				out.println("</div>");
			out.println("</div>");
		out.println("</div>");
		out.println("<script type=\"text/javascript\">");
		// The buttons are written earlier in the output than this script, so they already exist
		// when it runs. For example, hiddenlist "start,revoke" emits two jQuery calls, and each
		// adds class "hide" to one button.
		for(int i=0;i<hiddenId.length;i++){
			out.println("$(\"#"+escapeJs(hiddenId[i])+"\").addClass(\"hide\");");
		}
		out.println(" function savePrecess(){");
			out.println("\"use strict\"; ");
			// Server values are placed inside double-quoted JavaScript literals with
			// escapeEcmaScript, so quotes or backslashes in them cannot end the string early.
			out.println(" var taskId=\""+escapeJs(data.get("taskId"))+"\";/* 节点ID */");
			out.println(" var businessKey=\""+escapeJs(data.get("businessKey"))+"\";/*业务主键*/");
			// #leaveType and #days are not written by this tag, so the page that hosts it must
			// provide those fields.
			out.println("var leaveType=$(\"#leaveType\").val();//请假类型");
			out.println("var days=$(\"#days\").val();//请假天数");
			out.println("var entity={");
			out.println("id:businessKey,");
			out.println("leaveType:leaveType,");
			out.println("days:days");
			out.println(" };");
			out.println("var variables={};");
			out.println("var data={");
			out.println(" taskId:taskId,");
			out.println("entity:entity,");
			out.println("variables:variables};");
			// The request body is the text "0|" followed by the JSON. It is not bare JSON, even
			// though the content type says application/json.
			out.println(" $.ajax({type: \"POST\",dataType : \"json\", contentType:\"application/json\", url: \""+path+"/leavedemo/saveLeavedemo.in\", data: \"0|\"+JSON.stringify(data),/* 底层封装写法 */");
			out.println("});");
		out.println("}");
		out.println("function startProcess(){");
			out.println(" if (confirm(\"确定要发起流程吗？\") == true) {");
			out.println("\"use strict\";");
			out.println("alert('====');");
			out.println("var leaveType=$(\"#leaveType\").val();//请假类型");
			out.println("var days=$(\"#days\").val();//请假天数");
			out.println("var entity={");
			out.println("leaveType:leaveType,");
			out.println("days:days");
			out.println("};");
			out.println(" var variables={};");
			out.println("var data={");
			out.println("taskId:taskId,");
			out.println("entity:entity,");
			out.println("variables:variables};");
			out.println("$.ajax({async: false,type: \"POST\", dataType : \"json\",contentType:\"application/json\", url: \""+path+"/leavedemo/startprocess.in\",data: \"0|\"+JSON.stringify(data),/* 底层封装写法 */ success: goback(),");
			out.println("});");
		out.println("}");
		out.println("}");
		
		out.println("function cancelProcess(){");
		out.println("if (confirm(\"确定要撤销该流程吗？\") == true) {");
			out.println("\"use strict\";");
			out.println("var taskId=\""+escapeJs(data.get("taskId"))+"\";/* 节点ID */");
			out.println("var processInstanceId=\""+escapeJs(data.get("jobId"))+"\";/* 流程id */");
			out.println("var opinion=$(\"#opinion\").val();");
			// This call sends a form-encoded body rather than JSON. The cancel reason is the
			// current text of the opinion textarea.
			out.println("$.ajax({async: false, type: \"POST\", url: \""+path+"/leavedemo/cancelProcess.in\",data: \"taskId=\"+taskId+\"&processInstanceId=\"+processInstanceId+\"&cancelReason=\"+opinion, success: goback,");
			out.println("});");
		out.println("}");
		out.println("}");
		
		// The pass button calls this with (true, false), reject with (false, false) and meeting
		// with (true, true). isPass becomes the leaderPass process variable, and type is sent as
		// the opinion label.
		out.println("function submitWorkflow(isPass,isMeeting,type){");
		out.println("if (confirm(\"是否确认提交？\") == true) {");
			out.println("\"use strict\";");
			out.println("var taskId=\""+escapeJs(data.get("taskId"))+"\";/* 节点ID */");
			out.println("var processInstanceId=\""+escapeJs(data.get("jobId"))+"\";/* 流程id */");
			out.println("var businessKey=\""+escapeJs(data.get("businessKey"))+"\";/*业务主键*/");
			out.println("var leaveType=$(\"#leaveType\").val();//请假类型");
			out.println("var days=$(\"#days\").val();//请假天数");

			out.println("var entity={");
			out.println("id:businessKey,");
			out.println("leaveType:leaveType,");
			out.println("days:days");
			out.println("};");
			
			out.println("var variables={");
			out.println("isMeeting:isMeeting,");
			out.println("leaderPass:isPass");
			out.println("};");
			out.println("var opinion=$(\"#opinion\").val();");
			out.println("var data={");
			out.println("taskId:taskId,");
			out.println("processInstanceId:processInstanceId,");
			out.println("entity:entity,");
			out.println("variables:variables,");
			out.println("opinion:opinion,");
			out.println("type:type};");
			out.println("$.ajax({async: false, type: \"POST\", dataType : \"json\",contentType:\"application/json\",url: \""+path+"/leavedemo/completeTaskWithOpinion.in\",data: \"0|\"+JSON.stringify(data),/* 底层封装写法 */ success: goback,");
			out.println("});");
		out.println("}");
		out.println("}");

		// Posts only the task id, form-encoded.
		out.println("function unclaim(){");
			out.println("if (confirm(\"是否确认退回该案件？\") == true) {");
			out.println("\"use strict\";");
			out.println("var taskId=\""+escapeJs(data.get("taskId"))+"\";");
			out.println("$.ajax({async: false, type: \"POST\",url: \""+path+"/leavedemo/unclaim.in\", data: \"taskId=\"+taskId,success: goback(),");
			out.println("}); ");
		out.println("}");
		out.println("}");

		// Posts the task id, the process instance id (from jobId) and the current node name,
		// form-encoded.
		out.println("function jointProcess(){");
		out.println(" if (confirm(\"是否确认会签？\") == true) {");
			out.println("\"use strict\";");
			out.println("var taskId=\""+escapeJs(data.get("taskId"))+"\";");
			out.println("var processInstanceId=\""+escapeJs(data.get("jobId"))+"\";/* 流程id */");
			out.println("var taskName=\""+escapeJs(data.get("currNode"))+"\";/* 节点名称 */");
			out.println(" $.ajax({async: false,type: \"POST\",url: \""+path+"/leavedemo/jointProcess.in\", data: \"taskId=\"+taskId+\"&processInstanceId=\"+processInstanceId+\"&taskName=\"+taskName,success: goback(),");
			out.println("}); ");
		out.println("}");
		out.println("}");

		
		//返回方法     
		out.println("function goback(){");
		out.println("switchContent(\""+path+"/leavedemo/toParentPage.in?viewName=/mydesk/"+escapeJs(data.get("parentpage"))+"\");");
		out.println("  }");
		out.println("</script>");
	}

	/**
	 * A null value becomes the four letters "null" before HTML4 escaping is applied.
	 */
	private static String escapeHtml(Object value) {
		return StringEscapeUtils.escapeHtml4(String.valueOf(value));
	}

	/**
	 * A null value becomes "null", then it is escaped for use inside a JavaScript string literal.
	 */
	private static String escapeJs(Object value) {
		return StringEscapeUtils.escapeEcmaScript(String.valueOf(value));
	}

	public Map<String, Object> getData() {
		return data;
	}

	public void setData(Map<String, Object> data) {
		this.data = data;
	}
	

}
