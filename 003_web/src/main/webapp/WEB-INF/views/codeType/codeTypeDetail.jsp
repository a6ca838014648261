<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- /codeType/codeTypeDetail.in: one code type (tactDetail); saves through updateCodeType.in, deletes it and its
     codes through codeTypeDel.in --%>
<!DOCTYPE html>
<html>
<head>
<%@ include file="../head.jspf" %>
<title>字典类型详情</title>
</head>
<body>
<h3>字典类型详情</h3>
<c:set var="tact" value="${tactDetail.tact}"/>
<form id="codeTypeForm" class="edit" action="${ctx}/codeType/updateCodeType.in" method="post" target="_top">
  <input type="hidden" name="tact.id" value="${tact.id}">
  <input type="hidden" name="tact.parentCode" value="${fn:escapeXml(tact.parentCode)}">
  <input type="hidden" name="tact.codePath" value="${fn:escapeXml(tact.codePath)}">
  <input type="hidden" name="tact.app" value="${fn:escapeXml(tact.app)}">
  <div><label>上级类型</label>${fn:escapeXml(tactDetail.parTactTypeNameCn)}</div>
  <div><label>机构</label>${fn:escapeXml(tact.org)}</div>
  <div><label>类型代码</label><input type="text" name="tact.typeCode" value="${fn:escapeXml(tact.typeCode)}" readonly></div>
  <div><label>类型名称</label><input type="text" name="tact.typeName" value="${fn:escapeXml(tact.typeName)}" maxlength="64" required></div>
  <div><label>中文名称</label><input type="text" name="tact.typeNameCn" value="${fn:escapeXml(tact.typeNameCn)}" maxlength="128" required></div>
  <div><label>序号</label><input type="text" name="tact.typeIndex" value="${tact.typeIndex}" required></div>
  <div><label>备注</label><input type="text" name="tact.remark" value="${fn:escapeXml(tact.remark)}" maxlength="255"></div>
  <div><label></label><input type="submit" value="保存">
    <ace:auth code="CODE_TYPE_DELETE"><a href="${ctx}/codeType/codeTypeDel.in?typeCode=${fn:escapeXml(tact.typeCode)}"
       onclick="return confirm('删除字典类型及其全部码值?')">删除</a></ace:auth>
    <a href="${ctx}/codeType/findData.in">返回列表</a></div>
</form>
</body>
</html>
