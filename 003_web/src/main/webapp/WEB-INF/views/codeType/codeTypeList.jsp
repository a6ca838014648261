<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- /codeType/findData.in: the tree of the code types (codeTypeTree.in) and their grid (codeTypeData.in); a type
     chosen in the tree is the parent of the type that "新增字典类型" adds --%>
<!DOCTYPE html>
<html>
<head>
<%@ include file="../head.jspf" %>
<title>字典类型</title>
</head>
<body>
<h3>字典类型</h3>
<div id="tree" class="tree"></div>
<div class="main">
  <div class="bar"><a id="add" href="${ctx}/codeType/addCodeTypeJsp.in">新增字典类型</a> 上级类型: <span id="parent">根目录</span></div>
  <table id="grid"></table>
</div>
<script>
ace.tree('${ctx}/codeType/codeTypeTree.in', $('#tree'), function(node) {
    var p = node.additionalParameters;
    $('#add').attr('href', '${ctx}/codeType/addCodeTypeJsp.in?' + $.param({parentCode: p.code, codePath: p.id}));
    $('#parent').text(node.text);
});
ace.grid($('#grid'), {url: '${ctx}/codeType/codeTypeData.in', sortname: 'typeIndex', colModel: [
    {name: 'typeCode', label: '类型代码'},
    {name: 'typeNameCn', label: '中文名称'},
    {name: 'typeIndex', label: '序号', width: 60, searchoptions: {sopt: ['eq']}},
    {name: 'parentCode', label: '上级类型'},
    {name: 'remark', label: '备注'},
    {name: 'org', label: '机构', width: 60},
    {name: 'id', label: '操作', width: 60, sortable: false, search: false, formatter: function(v, o, row) {
        return '<a href="${ctx}/codeType/codeTypeDetail.in?typeCode=' + encodeURIComponent(row.typeCode) + '">详情</a>';
    }}
]});
</script>
</body>
</html>
