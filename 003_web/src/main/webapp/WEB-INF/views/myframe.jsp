<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- /myframe.in: the frame of the .in pages; it shows the page named by the parameter page (K.mvc.buildFrameView),
     the list of code types when none is named --%>
<!DOCTYPE html>
<html>
<head>
<%@ include file="head.jspf" %>
<title>数据字典</title>
</head>
<body class="frame">
<div class="nav">
  <b>数据字典</b>
  <a href="${ctx}/codeType/findData.in" target="content">字典类型</a>
  <a href="${ctx}/code/findData.in" target="content">字典码值</a>
</div>
<iframe name="content" src="${ctx}/${fn:escapeXml(empty param.page ? 'codeType/findData.in' : param.page)}"></iframe>
</body>
</html>
