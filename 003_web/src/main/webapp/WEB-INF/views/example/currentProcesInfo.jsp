<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- /example/currentProcesInfo.in: an example of CurrentProcesInfoTag on a leave request page with sample task
     data; its buttons post to the workflow's /leavedemo/*.in, which is not part of this program --%>
<!DOCTYPE html>
<html>
<head>
<%@ include file="../head.jspf" %>
<title>当前处理</title>
</head>
<body>
<h3>请假申请</h3>
<div class="edit"><label>请假类型</label><input type="text" id="leaveType" value="年假"> <label>天数</label><input type="text" id="days" value="3"></div>
<jsp:useBean id="data" class="java.util.HashMap"/>
<c:set target="${data}" property="taskId" value="1001"/>
<c:set target="${data}" property="parentpage" value="todoList"/>
<c:set target="${data}" property="currNode" value="部门经理审批"/>
<c:set target="${data}" property="assignee" value="admin"/>
<c:set target="${data}" property="businessKey" value="LEAVE-1"/>
<c:set target="${data}" property="jobId" value="2001"/>
<ace:currentProcesInfo data="${data}" hiddenlist="turn,meeting"/>
</body>
</html>
