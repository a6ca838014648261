/*
 * Each test signs in as the administrator, drives the .in endpoints with JobTestBase's get and
 * post using form-encoded bodies, and checks the returned HTML, JSON or location by substring or
 * regex. Later steps reuse values taken from earlier replies, such as ids pulled out by first and
 * the location of a reply, so each step depends on the one before it. The assertions also count on
 * seeded records: the status code type, three positionType codes, code 9 of userKind with nameCn
 * 正式员工, and a workflow task at the 部门经理审批 step.
 */
package cn.valbetor.web.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Jobs of the .in pages (JSP views in the frame /myframe.in): a signed-in user keeps the code types and the codes,
 * reads the modify log of a code, and a page shows the workflow tag.
 */
public class AcePagesJobTest extends JobTestBase {

	/**
	 * Content type of every post in these tests, so the body goes as URL-encoded form fields.
	 */
	private static final String FORM = "application/x-www-form-urlencoded";

	@Test
	public void aUserAddsShowsUpdatesAndDeletesACodeType() throws Exception {
		signInAsAdmin();
		assertTrue(get("/codeType/findData.in").body.contains("/codeType/codeTypeTree.in"));
		String tree = get("/codeType/codeTypeTree.in").body;
		assertTrue(tree, tree.contains("\"status\":\"OK\"") && tree.contains("\"text\":\"状态\""));
		// codePath=%2Froot%2Fstatus%2F decodes to /root/status/, which the add page must echo back
		// in its codePath field.
		String addPage = get("/codeType/addCodeTypeJsp.in?parentCode=status&codePath=%2Froot%2Fstatus%2F").body;
		assertTrue(addPage, addPage.contains("name=\"codePath\" value=\"/root/status/\""));

		Reply added = post("/codeType/addCodeType.in", FORM, "parentCode=status&codePath=%2Froot%2Fstatus%2F"
				+ "&typeCode=color&typeName=Color&typeNameCn=" + encode("颜色") + "&typeIndex=6&remark=");
		// Once decoded, the page parameter reads codeType/codeTypeDetail.in?typeCode=color, the
		// detail page that the frame loads into its content iframe.
		assertTrue(added.location, added.location.endsWith("/myframe.in?page=codeType%2FcodeTypeDetail.in%3FtypeCode%3Dcolor"));
		// Cutting at /myframe.in drops whatever comes before the path in the location, so get
		// receives only a path.
		String frame = get(added.location.substring(added.location.indexOf("/myframe.in"))).body;
		assertTrue(frame, frame.contains("<iframe name=\"content\" src=\"/codeType/codeTypeDetail.in?typeCode=color\">"));
		String detail = get("/codeType/codeTypeDetail.in?typeCode=color").body;
		assertTrue(detail, detail.contains("value=\"颜色\"") && detail.contains("状态"));
		// A type's tree id is its parent's codePath plus its own code and a slash: /root/status/ +
		// color + / gives /root/status/color/.
		assertTrue(get("/codeType/codeTypeTree.in").body.contains("\"id\":\"/root/status/color/\",\"code\":\"color\",\"parentId\":\"/root/status/\""));

		// The cn rule matches colo inside color. The record count of 1 lets first take the id of
		// that single row.
		String grid = codeTypes("colo");
		assertTrue(grid, grid.contains("\"records\":1") && grid.contains("\"typeNameCn\":\"颜色\""));
		// The tact. prefix binds each field to the code type of the update. Every field is sent,
		// but only typeName and typeNameCn change.
		Reply updated = post("/codeType/updateCodeType.in", FORM, "tact.id=" + first("\"id\":(\\d+)", grid)
				+ "&tact.typeCode=color&tact.typeName=Colour&tact.typeNameCn=" + encode("色彩") + "&tact.typeIndex=6"
				+ "&tact.parentCode=status&tact.codePath=%2Froot%2Fstatus%2F&tact.remark=");
		assertTrue(updated.location, updated.location.contains("/myframe.in?page="));
		assertTrue(codeTypes("colo").contains("\"typeNameCn\":\"色彩\""));

		Reply deleted = get("/codeType/codeTypeDel.in?typeCode=color");
		assertTrue(deleted.location, deleted.location.endsWith("/codeType/findData.in"));
		assertTrue(codeTypes("colo").contains("\"records\":0"));
	}

	@Test
	public void aCodeTypeGivenANewCodeKeepsItsChildTypes() throws Exception {
		signInAsAdmin();
		post("/codeType/addCodeType.in", FORM, "parentCode=status&codePath=%2Froot%2Fstatus%2F&typeCode=shape&typeName=Shape"
				+ "&typeNameCn=" + encode("形状") + "&typeIndex=7&remark=");
		post("/codeType/addCodeType.in", FORM, "parentCode=shape&codePath=%2Froot%2Fstatus%2Fshape%2F&typeCode=round&typeName=Round"
				+ "&typeNameCn=" + encode("圆形") + "&typeIndex=1&remark=");
		// Renames shape to form under the same parent. The child round added above must then
		// appear under /root/status/form/ rather than /root/status/shape/.
		post("/codeType/updateCodeType.in", FORM, "tact.id=" + first("\"id\":(\\d+)", codeTypes("shape"))
				+ "&tact.typeCode=form&tact.typeName=Shape&tact.typeNameCn=" + encode("形状") + "&tact.typeIndex=7"
				+ "&tact.parentCode=status&tact.codePath=%2Froot%2Fstatus%2F&tact.remark=");
		String tree = get("/codeType/codeTypeTree.in").body;
		assertTrue(tree, tree.contains("\"id\":\"/root/status/form/round/\",\"code\":\"round\",\"parentId\":\"/root/status/form/\""));
	}

	@Test
	public void aUserAddsShowsUpdatesAndDeletesACode() throws Exception {
		signInAsAdmin();
		String list = get("/code/findData.in").body;
		assertTrue(list, list.contains("\"N\":\"正常\"") && list.contains("机构: root"));
		assertTrue(post("/code/codeListData.in", FORM, "page=1&rows=50&sidx=codeIndex&sord=asc").body.contains("\"nameCn\":\"管理平台\""));
		String addPage = get("/code/addCodeJsp.in?codePath=%2Froot%2F&typeCode=positionType").body;
		assertTrue(addPage, addPage.contains("岗位类型") && addPage.contains("name=\"codeType\" value=\"positionType\""));

		Reply added = post("/code/addCode.in", FORM, "codeType=positionType&code=04&name=Sales&nameCn=" + encode("销售岗")
				+ "&codeIndex=4&status=N&codeMapping=");
		// The location ends with the encoded codeDetail.in?id=<id>, and the $ anchor takes the id
		// from that tail.
		String id = first("codeDetail.in%3Fid%3D(\\d+)$", added.location);
		String detail = get("/code/codeDetail.in?id=" + id).body;
		assertTrue(detail, detail.contains("value=\"销售岗\"") && detail.contains("岗位类型") && detail.contains("/modifyLog/findDate.in"));
		// The trailing comma keeps 4 from matching a count such as 40. The count of 4 assumes
		// three seeded positionType codes plus the new one, and the delete below brings it back to
		// 3.
		assertTrue(codes("positionType").contains("\"records\":4,"));

		Reply updated = post("/code/updateCode.in", FORM, "tac.id=" + id + "&tac.codeType=positionType&tac.creator=admin"
				+ "&tac.code=04&tac.name=Sales&tac.nameCn=" + encode("销售岗位") + "&tac.codeIndex=4&tac.status=N&tac.codeMapping=");
		assertTrue(updated.location, updated.location.endsWith("codeDetail.in%3Fid%3D" + id));
		assertTrue(codes("positionType").contains("\"nameCn\":\"销售岗位\""));

		assertTrue(get("/code/codeDelById.in?id=" + id).location.endsWith("/code/findData.in"));
		assertTrue(codes("positionType").contains("\"records\":3,"));
	}

	@Test
	public void theModifyLogShowsAChangeOfACodeWithTheModifiersName() throws Exception {
		signInAsAdmin();
		// updateCode.in records the change through ModifyLogFacility.saveModifyLog
		post("/code/updateCode.in", FORM, "tac.id=9&tac.codeType=userKind&tac.creator=admin&tac.code=01&tac.name=Employee"
				+ "&tac.nameCn=" + encode("员工") + "&tac.codeIndex=1&tac.status=N");
		// Reads the log of record 9 for the code detail page. The modifier shown must be 系统管理员 and
		// the type UPDATE.
		String last = post("/modifyLog/findDate.in", FORM, "pageUrl=code%2FcodeDetail.in&recordId=9").body;
		assertTrue(last, last.contains("\"modifyUserName\":\"系统管理员\"") && last.contains("\"modifyLogType\":\"UPDATE\""));
		// The log id taken here selects the entry for view.in and openLog.in below.
		String logId = first("\"modLogId\":(\\d+)", last);

		// the grid's filter on the enum column modifyLogType (EnumExpressionBuilder)
		String grid = post("/modifyLog/modifyListData.in", FORM, "page=1&rows=10&sidx=modifyTime&sord=desc"
				+ "&pageCode=code%2FcodeDetail.in&recordId=9&filters=" + encode("{\"groupOp\":\"AND\",\"rules\":"
				+ "[{\"field\":\"modifyLogType\",\"op\":\"eq\",\"data\":\"UPDATE\"}]}")).body;
		// The filter on the enum column keeps only UPDATE entries, and exactly one is expected.
		assertTrue(grid, grid.contains("\"records\":1,") && grid.contains("\"modifyUserName\":\"系统管理员\""));

		String values = post("/modifyLog/view.in", FORM, "modifyLogId=" + logId + "&recordId=9").body;
		// map1 must hold the earlier nameCn 正式员工 and map2 the posted 员工. The [^}]* keeps each
		// match inside its own map, so a nameCn from map2 cannot satisfy the map1 check.
		assertTrue(values, values.matches(".*\"map1\":\\{[^}]*\"nameCn\":\"正式员工\".*")
				&& values.matches(".*\"map2\":\\{[^}]*\"nameCn\":\"员工\".*"));
		// Posts the page's form markup. The reply must show (1 条) and place the form inside the
		// div with id after.
		String page = post("/modifyLog/openLog.in", FORM, "html=" + encode("<form id=\"codeForm\"><input name=\"tac.nameCn\"></form>")
				+ "&modlogId=" + logId + "&recordId=9&pageCode=code%2FcodeDetail.in").body;
		assertTrue(page, page.contains("(1 条)") && page.contains("<div id=\"after\"><form id=\"codeForm\">"));
	}

	@Test
	public void aPageShowsTheCurrentStepOfAWorkflowTask() throws Exception {
		signInAsAdmin();
		String page = get("/example/currentProcesInfo.in").body;
		// Checks the step name, the URL that completes the task with an opinion, and the script
		// that hides the #turn element.
		assertTrue(page, page.contains("部门经理审批") && page.contains("/leavedemo/completeTaskWithOpinion.in")
				&& page.contains("$(\"#turn\").addClass(\"hide\");"));
	}

	/** The grid's request with a filter rule "type code contains". */
	private String codeTypes(String typeCode) throws Exception {
		// The filters JSON goes URL-encoded as one form value. The op cn asks for a typeCode that
		// contains the text.
		return post("/codeType/codeTypeData.in", FORM, "page=1&rows=10&sidx=typeIndex&sord=asc&filters=" + encode(
				"{\"groupOp\":\"AND\",\"rules\":[{\"field\":\"typeCode\",\"op\":\"cn\",\"data\":\"" + typeCode + "\"}]}")).body;
	}

	/** The codes of a type as the grid asks for them once the type is chosen in the tree. */
	private String codes(String codeType) throws Exception {
		return post("/code/findByCodeType.in", FORM, "page=1&rows=10&sidx=codeIndex&sord=asc&codeType=" + codeType).body;
	}

	/**
	 * Returns group 1 of the first match. When nothing matches, the assertion fails with the
	 * searched text as its message.
	 */
	private static String first(String regex, String text) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		assertTrue(text, matcher.find());
		return matcher.group(1);
	}

	/**
	 * UTF-8 encoding keeps Chinese values intact in the form body.
	 */
	private static String encode(String text) throws Exception {
		return URLEncoder.encode(text, "UTF-8");
	}
}
