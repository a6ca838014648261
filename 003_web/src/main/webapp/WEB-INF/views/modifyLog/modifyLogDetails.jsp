<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- /modifyLog/openLog.in (from ModifyLogTag): the changes of record recordId on page pageCode (modifyListData.in,
     rows in all) and, for the change modlogId or the one chosen in the grid, its old and new values (view.in) in
     two copies of the form html --%>
<!DOCTYPE html>
<html>
<head>
<%@ include file="../head.jspf" %>
<title>变更日志</title>
</head>
<body>
<h3>变更日志 (${rows} 条)</h3>
<table id="grid"></table>
<div class="half"><h4>变更前</h4><div id="before">${html}</div></div>
<div class="half"><h4>变更后</h4><div id="after">${html}</div></div>
<script>
var recordId = '${fn:escapeXml(recordId)}';
function show(modifyLogId) {
    $.post('${ctx}/modifyLog/view.in', {modifyLogId: modifyLogId, recordId: recordId}, function(maps) {
        ace.fill($('#before'), maps.map1 || {});
        ace.fill($('#after'), maps.map2 || {});
        var before = $('#before :input[name]');
        $('#after :input[name]').each(function(i) {
            $(this).toggleClass('changed', $(this).val() !== before.eq(i).val());
        });
    });
}
ace.grid($('#grid'), {url: '${ctx}/modifyLog/modifyListData.in', key: 'modLogId', sortname: 'modifyTime', sortorder: 'desc',
    postData: {pageCode: '${fn:escapeXml(pageCode)}', recordId: recordId}, onSelectRow: show, colModel: [
    $.extend({name: 'modifyTime', label: '时间'}, ace.date),
    {name: 'modifyLogType', label: '操作', formatter: 'select', editoptions: {value: {UPDATE: '修改', CREATE: '新增', DELETE: '删除'}},
        stype: 'select', searchoptions: {value: {'': '', UPDATE: '修改', CREATE: '新增', DELETE: '删除'}, sopt: ['eq']}},
    {name: 'modifyUserName', label: '修改人'}
]});
if ('${fn:escapeXml(modlogId)}') {
    show('${fn:escapeXml(modlogId)}');
}
</script>
</body>
</html>
