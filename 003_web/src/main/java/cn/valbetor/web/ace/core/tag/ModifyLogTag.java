/*
 * Renders a "history changes" dropdown button and a script that fills it from the server on the
 * first click. The script fetches the log entries for pageCode and recordId. It then copies the
 * form named by formId, strips that copy down to its fields, and lists one row per entry. Clicking
 * an update row, or the "show more" row, opens the log viewer in a new tab through a hidden form
 * post that carries the stripped form HTML.
 */
package cn.valbetor.web.ace.core.tag;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.lang3.StringEscapeUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class ModifyLogTag extends SimpleTagSupport {
	
	private String formId;	
	private String recordId;
	private String pageCode;
	
	@Override
	public void doTag() throws JspException, IOException { 
		// The request is looked up on every doTag call, so its context path always matches the
		// request being rendered.
		HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
		String path  = request.getContextPath();
		JspWriter out = this.getJspContext().getOut();	
		out.println("<style type='text/css'>.btn-group {float: right;}</style>");
		out.println("<div style='height: 30px'>");
		out.println("<div class='btn-group' style=''>");
		out.println("<button data-toggle='dropdown' id=\"supplierLog\" class='btn btn-sm btn-danger dropdown-toggle'>");
		out.println("历史变更");
		out.println("<i class='ace-icon fa fa-angle-down icon-on-right'></i>");
		out.println("</button>");
		out.println("<ul style='width: 250px' class='dropdown-menu dropdown-danger dropdown-menu-right' id='log'>");
		out.println("<li>");
		out.println("<a href='#'>");
		out.println("<table style='width:100%' >");
		out.println("<tr>");
		out.println("<td width='55%'>时间</td>");
		out.println("<td width='25%'>操作内容</td>");
		out.println("<td width='20%'>修改人</td>");
		out.println("</tr>");
		out.println("</table>");
		out.println("</a>");
		out.println("</li>");
		out.println("</ul>");
		out.println("</div>");
		out.println("</div>");
		out.println("<script type='text/javascript'>");
		out.println("$(function(){");
		// This flag stays true after the first click, so later clicks only toggle the dropdown and
		// do not fetch or append the rows again.
		out.println("var load=false;");
		out.println("$(\"#supplierLog\").click(function(){");
		out.println("if(!load){");
		out.println("load=true;");
		// The page code is sent under the parameter name pageUrl. Both values are escaped for the
		// single-quoted JavaScript literals they sit in.
		out.println("$.post('"+path+"/modifyLog/findDate.in',{pageUrl:'"+escapeJs(pageCode)+"',recordId:'"+escapeJs(recordId)+"'},function(data){");
		out.println("var pageCode;");
		// Works on a parsed copy of the target form's outerHTML, so the live form is not changed.
		// The form must exist, or indexing [0] fails on the client.
		out.println("var html=$(\"#"+escapeJs(formId)+"\")[0].outerHTML;");
		out.println("html=$(html);");
		out.println("html.removeAttr(\"action\");");
		out.println("html.removeAttr(\"novalidate\");");
		out.println("$(\"input\",html).each(function(){");
		out.println("var type=this.type;");
		// Buttons, submit inputs, hidden inputs and every span are removed, leaving only the
		// visible fields to send to the viewer.
		out.println("if(type==\"button\" || type==\"submit\" || type==\"hidden\"){");
		out.println("$(this).remove();");
		out.println("}");
		out.println("})");
		out.println("$(\"span\",html).each(function(){");
		out.println("$(this).remove();");
		out.println("})");
		out.println("html=html[0].outerHTML;");
		out.println("jQuery.each(data,function(i,items){");
		// Ends up holding the last entry's page code, which the "show more" row sends.
		out.println("pageCode=items.pageCode;");
		out.println("var type;");
		// Only UPDATE and CREATE are mapped. Any other log type, including a missing one, is shown
		// as a deletion.
		out.println("if(items.modifyLogType=='UPDATE'){");
		out.println("type='修改';");
		out.println("}else if(items.modifyLogType=='CREATE'){");
		out.println("type='新增';");
		out.println("}else{");
		out.println("type='删除';");
		out.println("}");
		out.println("var date=new Date(items.modifyTime).format('yyyy-MM-dd hh:mm:ss');");
		out.println("var str=\"<li><a id='detail\"+items.modLogId+\"'>\";");
		out.println("str=str+\"<table  style='width:100%'><tr>\";");
		out.println("str=str+\"<td width='55%'>\"+date+\"</td>\"; ");
		out.println("str=str+\"<td width='25%'>\"+type+\"</td>\";");
		// The user name passes through jQuery text() and html(), so markup in it is shown as text.
		// The date and type come from code or formatting.
		out.println("str=str+\"<td width='20%'>\"+$('<div/>').text(String(items.modifyUserName)).html()+\"</td>\";");
		out.println("str=str+\"</tr></table></a></li>\";");
		out.println("$(\"#log\").append(str)");
		// Only update rows get a click handler that opens the detail for that log id.
		out.println("if(items.modifyLogType=='UPDATE'){");
		out.println("$(\"#detail\"+items.modLogId).click(function(){");
		out.println("post('"+path+"/modifyLog/openLog.in',{html:html,modlogId:items.modLogId,recordId:\""+escapeJs(recordId)+"\",pageCode:items.pageCode})");
		out.println("});");
		out.println("}");
		out.println("});");
		// An empty JSON array is loosely equal to "" because it converts to the empty string, so
		// no entries gives the "no data" row.
		out.println("if(data!=\"\"){");
		out.println("$(\"#log\").append(\"<li ><a id='showMany' style='text-align: center;''>显示更多</a></li>\")");
		out.println("$(\"#showMany\").click(function(){");
		out.println("post('"+path+"/modifyLog/openLog.in',{html:html,modlogId:\"\",recordId:\""+escapeJs(recordId)+"\",pageCode:pageCode})");
		out.println("})");
		out.println("}else{");
		out.println("$(\"#log\").append(\"<li ><a id='showMany' style='text-align: center;'>没有数据</a></li>\")");
		out.println("}");
		out.println("});");
		out.println("}");
		out.println("});");
		out.println("})");
		// Builds a hidden form with one textarea per parameter, which keeps multi-line HTML values
		// intact. It posts the form to a new tab and leaves the form in the page.
		out.println("function post(URL, PARAMS) {");
		out.println("var temp_form = document.createElement(\"form\");");
		out.println("temp_form .action = URL; ");
		out.println("temp_form .target = \"_blank\";");
		out.println("temp_form .method = \"post\";");
		out.println("temp_form .style.display = \"none\";");
		out.println("for (var x in PARAMS) { var opt = document.createElement(\"textarea\"); ");
		out.println("opt.name = x;  ");
		out.println("opt.value = PARAMS[x]; ");
		out.println("temp_form .appendChild(opt);");
		out.println("}");
		out.println("document.body.appendChild(temp_form);");
		out.println("temp_form .submit();");
		out.println("} ");	
		out.println("</script>");
	}

	/**
	 * A null attribute becomes the text "null" before escaping, so the script still parses.
	 */
	private static String escapeJs(String value) {
		return StringEscapeUtils.escapeEcmaScript(String.valueOf(value));
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getPageCode() {
		return pageCode;
	}

	public void setPageCode(String pageCode) {
		this.pageCode = pageCode;
	}
	
}
