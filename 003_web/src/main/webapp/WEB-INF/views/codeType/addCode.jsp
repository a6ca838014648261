<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- /code/addCodeJsp.in: adds a code (addCode.in) of the type tac.codeType (parentCodeCn); Indicator holds the
     status codes --%>
<!DOCTYPE html>
<html>
<head>
<%@ include file="../head.jspf" %>
<title>新增码值</title>
</head>
<body>
<h3>新增码值</h3>
<form id="codeForm" class="edit" action="${ctx}/code/addCode.in" method="post" target="_top">
  <input type="hidden" name="codeType" value="${fn:escapeXml(tac.codeType)}">
  <div><label>字典类型</label>${fn:escapeXml(parentCodeCn)} (${fn:escapeXml(tac.codeType)})</div>
  <div><label>代码</label><input type="text" name="code" maxlength="32" required></div>
  <div><label>名称</label><input type="text" name="name" maxlength="64" required></div>
  <div><label>中文名称</label><input type="text" name="nameCn" maxlength="128"></div>
  <div><label>序号</label><input type="text" name="codeIndex" required></div>
  <div><label>状态</label><select name="status">
    <c:forEach items="${Indicator}" var="s"><option value="${s.code}">${fn:escapeXml(s.nameCn)}</option></c:forEach>
  </select></div>
  <div><label>映射代码</label><input type="text" name="codeMapping" maxlength="32"></div>
  <div><label></label><input type="submit" value="保存"> <a href="${ctx}/code/findData.in">返回</a></div>
</form>
</body>
</html>
