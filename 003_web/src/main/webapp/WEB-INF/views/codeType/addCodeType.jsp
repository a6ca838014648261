<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- /codeType/addCodeTypeJsp.in: adds a code type (addCodeType.in) under the parent type given by the parameters
     parentCode and codePath (the parent's tree id); without them the type is a top type of the user's org --%>
<!DOCTYPE html>
<html>
<head>
<%@ include file="../head.jspf" %>
<title>新增字典类型</title>
</head>
<body>
<h3>新增字典类型</h3>
<c:set var="org" value="${pageContext.request.userPrincipal.principal.org}"/>
<form id="codeTypeForm" class="edit" action="${ctx}/codeType/addCodeType.in" method="post" target="_top">
  <input type="hidden" name="parentCode" value="${fn:escapeXml(param.parentCode)}">
  <input type="hidden" name="codePath" value="${fn:escapeXml(empty param.codePath ? '/' += org += '/' : param.codePath)}">
  <div><label>上级类型</label>${empty param.parentCode ? '根目录' : fn:escapeXml(param.parentCode)}</div>
  <div><label>类型代码</label><input type="text" name="typeCode" value="${fn:escapeXml(tact.typeCode)}" maxlength="32" required></div>
  <div><label>类型名称</label><input type="text" name="typeName" value="${fn:escapeXml(tact.typeName)}" maxlength="64" required></div>
  <div><label>中文名称</label><input type="text" name="typeNameCn" value="${fn:escapeXml(tact.typeNameCn)}" maxlength="128" required></div>
  <div><label>序号</label><input type="text" name="typeIndex" value="${tact.typeIndex}" required></div>
  <div><label>备注</label><input type="text" name="remark" value="${fn:escapeXml(tact.remark)}" maxlength="255"></div>
  <div><label></label><input type="submit" value="保存"> <a href="${ctx}/codeType/findData.in">返回</a></div>
</form>
</body>
</html>
