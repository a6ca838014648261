<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- /code/codeDetail.in: one code (tacDetail) with its last changes (ModifyLogTag); saves through updateCode.in,
     deletes through codeDelById.in; Indicator holds the status codes --%>
<!DOCTYPE html>
<html>
<head>
<%@ include file="../head.jspf" %>
<title>码值详情</title>
</head>
<body>
<h3>码值详情</h3>
<c:set var="tac" value="${tacDetail.tac}"/>
<ace:modifyLog formId="codeForm" recordId="${tac.id}" pageCode="code/codeDetail.in"/>
<form id="codeForm" class="edit" action="${ctx}/code/updateCode.in" method="post" target="_top">
  <input type="hidden" name="tac.id" value="${tac.id}">
  <input type="hidden" name="tac.codeType" value="${fn:escapeXml(tac.codeType)}">
  <input type="hidden" name="tac.creator" value="${fn:escapeXml(tac.creator)}">
  <div><label>字典类型</label>${fn:escapeXml(tacDetail.parTactTypeNameCn)} (${fn:escapeXml(tac.codeType)})</div>
  <div><label>机构</label>${fn:escapeXml(tac.org)}</div>
  <div><label>代码</label><input type="text" name="tac.code" value="${fn:escapeXml(tac.code)}" maxlength="32" required></div>
  <div><label>名称</label><input type="text" name="tac.name" value="${fn:escapeXml(tac.name)}" maxlength="64" required></div>
  <div><label>中文名称</label><input type="text" name="tac.nameCn" value="${fn:escapeXml(tac.nameCn)}" maxlength="128"></div>
  <div><label>序号</label><input type="text" name="tac.codeIndex" value="${tac.codeIndex}" required></div>
  <div><label>状态</label><select name="tac.status">
    <c:forEach items="${Indicator}" var="s"><option value="${s.code}" ${s.code == tac.status ? 'selected' : ''}>${fn:escapeXml(s.nameCn)}</option></c:forEach>
  </select></div>
  <div><label>映射代码</label><input type="text" name="tac.codeMapping" value="${fn:escapeXml(tac.codeMapping)}" maxlength="32"></div>
  <div><label>创建</label>${fn:escapeXml(tac.creator)} <fmt:formatDate value="${tac.createTime}" pattern="yyyy-MM-dd HH:mm:ss"/></div>
  <div><label>最后修改</label>${fn:escapeXml(tac.lastModifyPerson)} <fmt:formatDate value="${tac.lastModifyTime}" pattern="yyyy-MM-dd HH:mm:ss"/></div>
  <div><label></label><ace:auth code="CODE_EDIT"><input type="submit" value="保存"></ace:auth>
    <ace:auth code="CODE_DELETE"><a href="${ctx}/code/codeDelById.in?id=${tac.id}" onclick="return confirm('删除该码值?')">删除</a></ace:auth>
    <a href="${ctx}/code/findData.in">返回列表</a></div>
</form>
</body>
</html>
