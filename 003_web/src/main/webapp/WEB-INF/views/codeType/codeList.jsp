<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- /code/findData.in: the codes of the user's org and of root (codeListData.in), or of the type chosen in the tree
     (findByCodeType.in); maps holds the names of the status codes, curOrg the user's org --%>
<!DOCTYPE html>
<html>
<head>
<%@ include file="../head.jspf" %>
<title>字典码值</title>
</head>
<body>
<h3>字典码值</h3>
<div id="tree" class="tree"></div>
<div class="main">
  <div class="bar">机构: ${fn:escapeXml(curOrg)} 字典类型: <span id="type">全部</span>
    <ace:auth code="CODE_ADD"><a id="add" style="display: none">新增码值</a></ace:auth></div>
  <table id="grid"></table>
</div>
<script>
var maps = ${maps};
ace.tree('${ctx}/codeType/codeTypeTree.in', $('#tree'), function(node) {
    var p = node.additionalParameters;
    $('#type').text(node.text);
    $('#add').show().attr('href', '${ctx}/code/addCodeJsp.in?' + $.param({codePath: p.parentId, typeCode: p.code}));
    $('#grid').jqGrid('setGridParam', {url: '${ctx}/code/findByCodeType.in', postData: {codeType: p.code}, page: 1})
        .trigger('reloadGrid');
});
ace.grid($('#grid'), {url: '${ctx}/code/codeListData.in', sortname: 'codeIndex', colModel: [
    {name: 'codeType', label: '字典类型'},
    {name: 'code', label: '代码'},
    {name: 'name', label: '名称'},
    {name: 'nameCn', label: '中文名称'},
    {name: 'codeIndex', label: '序号', width: 50, searchoptions: {sopt: ['eq']}},
    {name: 'status', label: '状态', width: 60, formatter: 'select', editoptions: {value: maps.status},
        stype: 'select', searchoptions: {value: maps.status, sopt: ['eq']}},
    {name: 'org', label: '机构', width: 60},
    {name: 'lastModifyPerson', label: '修改人', width: 70},
    $.extend({name: 'lastModifyTime', label: '修改时间'}, ace.date),
    {name: 'id', label: '操作', width: 50, sortable: false, search: false, formatter: function(v, o, row) {
        return '<a href="${ctx}/code/codeDetail.in?id=' + row.id + '">详情</a>';
    }}
]});
</script>
</body>
</html>
