package cn.valbetor.web.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Jobs of OrgPage: the organisation tree (loaded on demand, searched), the 机构/部门 tabs (list, add, edit, delete)
 * and the 岗位 tab (positions and their roles), and the export of the tree's context menu. Each call sends what
 * the page or its window sends.
 */
public class OrgJobTest extends JobTestBase {


	/**
	 * signInAsAdmin drops the previous cookie and keeps the new one, so each test's calls run in a
	 * fresh administrator session.
	 */
	@Before
	public void signInFirst() throws Exception {
		signInAsAdmin();
	}

	@Test
	public void theTreeShowsTheUsersOrganisationAndLoadsTheChildrenOfAnOpenedNode() throws Exception {
		// The tree ids asserted below follow from what addOrg builds here: orgPath "/" + "root" +
		// "/" gives "/root/", and TA becomes its own root organisation.
		addOrg("TA", "树机构", "org", "root", "/", "root");
		// With no arguments rpc sends "1|0|"; only the signed-in user's organisation comes back,
		// flagged as a parent so the tree loads its children on demand.
		JsonNode roots = ok(rpc("orgServlet/getOrgListAsync"));
		assertEquals(1, roots.size());
		assertEquals("/root/", roots.get(0).get("id").asText());
		assertEquals("true", roots.get(0).get("isParent").asText());

		// zTree 3.5 posts its autoParam as JSON (contentType application/json) and parses a bare JSON reply
		accept = "application/json, text/javascript, */*; q=0.01";
		// This is posted directly, not through rpc, because zTree sends a bare JSON object rather
		// than the client's numbered wire format.
		Reply children = post("/app/rpc/orgServlet/getOrgListAsync", "application/json", "{\"orgCode\":\"root\"}");
		// accept is a field that send reads on every request, so it is cleared before later calls
		// go out with the default header.
		accept = null;
		assertTrue(children.contentType, children.contentType.startsWith("application/json"));
		// find fails the test with the whole array if TA is absent.
		JsonNode node = find(JSON.readTree(children.body), "orgCode", "TA");
		assertEquals("/root/TA/", node.get("id").asText());
		assertEquals("/root/", node.get("pid").asText());
	}

	@Test
	public void theTreeIsSearchedByOrganisationNameOrUserName() throws Exception {
		addOrg("SA", "搜索机构", "org", "root", "/", "root");
		addOrg("SD", "搜索部门", "department", "SA", "/root/", "SA");
		// A name search returns the matching department followed by its ancestors, in the server's
		// order SD, root, SA.
		assertEquals("[SD, root, SA]", codes(ok(rpc("orgServlet/getOrgList",
				"{\"searchType\":\"orgName\",\"searchValue\":\"搜索部门\"}")), "orgCode").toString());
		assertEquals("[root]", codes(ok(rpc("orgServlet/getOrgList",
				"{\"searchType\":\"userName\",\"searchValue\":\"系统管理员\"}")), "orgCode").toString());
		// With no searchType the reply still includes SD, even though SD's name does not contain
		// "x".
		assertTrue(codes(ok(rpc("orgServlet/getOrgList", "{\"searchValue\":\"x\"}")), "orgCode").contains("SD"));
	}

	@Test
	public void organisationsAndDepartmentsAreListedAddedAndEditedUnderTheChosenNode() throws Exception {
		// The city codes come back as a tree three levels deep; the second assertion walks to the
		// first leaf through the first child of the first province.
		JsonNode provinces = ok(rpc("orgServlet/getCityCode"));
		assertEquals("110000", provinces.get(0).get("id").asText());
		assertEquals("110101", provinces.get(0).get("children").get(0).get("children").get(0).get("id").asText());

		addOrg("LA", "列表机构", "org", "root", "/", "root");
		addOrg("LD", "列表部门", "department", "LA", "/root/", "LA");
		// LA's rootOrgCode is LA because addOrg makes an organisation under root its own root.
		JsonNode org = find(gridRows("orgServlet/fetchOrgList", "parentOrgCode:\"root\",orgType:\"org\""), "orgCode", "LA");
		assertEquals("LA", org.get("rootOrgCode").asText());
		assertEquals("[LD]", codes(gridRows("orgServlet/fetchOrgList",
				"parentOrgCode:\"LA\",rootOrgCode:\"LA\",orgType:\"department\""), "orgCode").toString());
		// The orgName filter matches part of a name, and only LA's children are searched, so LD is
		// the one hit.
		assertEquals("[LD]", codes(gridRows("orgServlet/fetchOrgList",
				"parentOrgCode:\"LA\",rootOrgCode:\"LA\",orgName:\"列表\""), "orgCode").toString());

		// The id is passed as bare JSON text, so the number is the whole argument.
		String id = org.get("id").asText();
		assertEquals("列表机构", ok(rpc("orgServlet/getOrg", id)).get("orgName").asText());
		// The update is checked twice: by its true*null reply, and by reading the row back from
		// the grid.
		assertEquals("true*null", rpc("orgServlet/updateOrg", "{\"orgCode\":\"LA\",\"orgName\":\"改名机构\","
				+ "\"orgSequence\":\"2\",\"status\":\"N\",\"province\":\"110000\",\"id\":\"" + id + "\"}"));
		org = find(gridRows("orgServlet/fetchOrgList", "parentOrgCode:\"root\",orgType:\"org\""), "orgCode", "LA");
		assertEquals("改名机构", org.get("orgName").asText());
		assertEquals("110000", org.get("province").asText());
	}

	@Test
	public void anOrganisationIsDeletedOnlyWhenNoChildOrPositionPointsAtIt() throws Exception {
		addOrg("DA", "删除机构", "org", "root", "/", "root");
		addOrg("DD", "删除部门", "department", "DA", "/root/", "DA");
		addPosition("DP", "删除岗位", "DD", "/root/DA/", "DA");
		String org = find(gridRows("orgServlet/fetchOrgList", "parentOrgCode:\"root\",orgType:\"org\""), "orgCode", "DA").get("id").asText();
		// get(0) relies on DD being the only child of DA.
		String department = gridRows("orgServlet/fetchOrgList", "parentOrgCode:\"DA\",rootOrgCode:\"DA\"").get(0).get("id").asText();
		String position = gridRows("positionServlet/fetchPositionList", "parentOrgCode:\"DD\",rootOrgCode:\"DA\"").get(0).get("id").asText();

		// deleteOrg takes a JSON array of ids and replies with the string "false" while anything
		// points at the node. DA has DD, and DD has DP, so both refuse until the position is gone;
		// then the department and the organisation go, in that order.
		assertEquals("true*\"false\"", rpc("orgServlet/deleteOrg", "[" + org + "]"));
		assertEquals("true*\"false\"", rpc("orgServlet/deleteOrg", "[" + department + "]"));
		assertEquals("true*null", rpc("positionServlet/deletePosition", "[" + position + "]"));
		assertEquals("true*\"true\"", rpc("orgServlet/deleteOrg", "[" + department + "]"));
		assertEquals("true*\"true\"", rpc("orgServlet/deleteOrg", "[" + org + "]"));
		assertFalse(codes(gridRows("orgServlet/fetchOrgList", "parentOrgCode:\"root\",orgType:\"org\""), "orgCode").contains("DA"));
	}

	@Test
	public void positionsAreListedAddedEditedAndDeleted() throws Exception {
		addOrg("PA", "岗位机构", "org", "root", "/", "root");
		addPosition("P1", "岗位一", "PA", "/root/", "PA");
		// get(0) relies on P1 being PA's only position.
		JsonNode position = gridRows("positionServlet/fetchPositionList", "parentOrgCode:\"PA\",rootOrgCode:\"PA\"").get(0);
		assertEquals("P1", position.get("positionCode").asText());
		assertEquals("[P1]", codes(gridRows("positionServlet/fetchPositionList", "positionName:\"岗位一\""), "positionCode").toString());

		String id = position.get("id").asText();
		assertEquals("岗位一", ok(rpc("positionServlet/getPosition", id)).get("positionName").asText());
		assertEquals("true*null", rpc("positionServlet/updatePosition", "{\"positionCode\":\"P1\",\"positionName\":\"岗位改名\","
				+ "\"positionType\":\"02\",\"status\":\"N\",\"positionSequence\":\"3\",\"id\":\"" + id + "\"}"));
		position = gridRows("positionServlet/fetchPositionList", "parentOrgCode:\"PA\",rootOrgCode:\"PA\"").get(0);
		assertEquals("岗位改名", position.get("positionName").asText());
		assertEquals("02", position.get("positionType").asText());

		assertEquals("true*null", rpc("positionServlet/deletePosition", "[" + id + "]"));
		assertEquals(0, gridRows("positionServlet/fetchPositionList", "parentOrgCode:\"PA\",rootOrgCode:\"PA\"").size());
	}

	@Test
	public void aSecondOrganisationOrPositionWithTheSameCodeInTheRootOrganisationIsRefused() throws Exception {
		addOrg("UA", "唯一机构", "org", "root", "/", "root");
		addPosition("UP", "唯一岗位", "UA", "/root/", "UA");
		// j turns the single quotes into double quotes; refused returns the message, a tab, then
		// the detail, so only the message's start is matched.
		assertTrue(refused(rpc("orgServlet/saveOrgOrDepartment", j("{'orgCode':'UA','orgName':'重复机构','orgKind':'01',"
				+ "'orgSequence':'2','status':'N','orgType':'org','parentOrgCode':'root','orgPath':'/root/','rootOrgCode':'UA'}")))
				.startsWith("重复插入数据！"));
		assertTrue(refused(rpc("positionServlet/savePosition", j("{'positionCode':'UP','positionName':'重复岗位','positionType':'01',"
				+ "'status':'N','positionSequence':'2','orgPath':'/root/UA/','parentOrgCode':'UA','rootOrgCode':'UA'}")))
				.startsWith("重复插入数据！"));
		// A frequency of one shows the refused save left no second UA row behind.
		assertEquals(1, Collections.frequency(codes(gridRows("orgServlet/fetchOrgList", "parentOrgCode:\"root\",orgType:\"org\""),
				"orgCode"), "UA"));
		assertEquals(1, gridRows("positionServlet/fetchPositionList", "parentOrgCode:\"UA\",rootOrgCode:\"UA\"").size());
	}

	@Test
	public void aPositionIsGivenTheRolesOfItsRootOrganisation() throws Exception {
		addPosition("P2", "角色岗位", "root", "/", "root");
		// getRoleList wraps the root organisation's roles in "rows"; the seeded admin role must be
		// among them.
		assertTrue(codes(ok(rpc("positionRelateRoleWindowServlet/getRoleList", "\"root\"")).get("rows"), "roleCode").contains("admin"));
		// savePositionRole takes three arguments (role rows, position code, root code), so rpc
		// sends them in the 1|n|len... form.
		assertEquals("true*null", rpc("positionRelateRoleWindowServlet/savePositionRole",
				"[{positionCode:\"P2\",rootOrgCode:\"root\",roleCode:\"admin\"}]", "\"P2\"", "\"root\""));
		assertEquals("[admin]", codes(ok(rpc("positionRelateRoleWindowServlet/getPositionRole", "\"P2\"", "\"root\"")),
				"roleCode").toString());
		// Saving an empty list removes every role of P2, as the true*[] reply that follows shows.
		assertEquals("true*null", rpc("positionRelateRoleWindowServlet/savePositionRole", "[]", "\"P2\"", "\"root\""));
		assertEquals("true*[]", rpc("positionRelateRoleWindowServlet/getPositionRole", "\"P2\"", "\"root\""));
	}

	@Test
	public void theTreesContextMenuExportsTheChosenOrganisationsAndTheirUsersToAWorkbook() throws Exception {
		addOrg("EA", "导出机构", "org", "root", "/", "root");
		addOrg("ED", "导出部门", "department", "EA", "/root/", "EA");
		// The first two arguments are null, so eu1 has no login; it is placed in department ED.
		assertEquals("true*null", rpc("userServlet/saveUser", "null", "null", "{\"userId\":\"eu1\",\"userName\":\"导出人员\",\"userKind\":\"01\",\"branchId\":\"B01\","
				+ "\"status\":\"N\",\"rootOrgCode\":\"EA\",\"parentOrgCode\":\"ED\",\"orgPath\":\"/root/EA/ED/\"}"));
		// the hidden form of ServletHelper.urlDirecter: an empty form post, the codes in the query string
		Reply reply = post("/app/rpc/orgAndUserExportServlet?orgCodes=EA|ED", "application/x-www-form-urlencoded", "");
		assertEquals(200, reply.status);
		assertTrue(reply.contentType, reply.contentType.startsWith("application/msexcel"));
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(reply.bytes)).getSheet(0);
		assertEquals("组织名称", sheet.getCell(0, 0).getContents());
		// Four rows: the header, then EA, ED and the user eu1, whose fourth column names its
		// department.
		assertEquals(4, sheet.getRows());
		assertEquals("导出机构|EA|机构", sheet.getCell(0, 1).getContents() + "|" + sheet.getCell(1, 1).getContents()
				+ "|" + sheet.getCell(2, 1).getContents());
		assertEquals("导出部门|ED|部门", sheet.getCell(0, 2).getContents() + "|" + sheet.getCell(1, 2).getContents()
				+ "|" + sheet.getCell(2, 2).getContents());
		assertEquals("导出人员|eu1|人员|导出部门", sheet.getCell(0, 3).getContents() + "|" + sheet.getCell(1, 3).getContents()
				+ "|" + sheet.getCell(2, 3).getContents() + "|" + sheet.getCell(3, 3).getContents());
	}

	/** What OrgAndDepartmentAddWindow sends for a tree node (orgCode, orgPath, rootOrgCode): an org under root is its own root. */
	private void addOrg(String code, String name, String type, String parentCode, String parentPath, String parentRoot)
			throws IOException {
		// Example: addOrg("SD", ..., "SA", "/root/", "SA") keeps rootOrgCode SA and builds orgPath
		// "/root/SA/", while a parent root of "root" makes the new code its own root.
		String rootOrgCode = "root".equals(parentRoot) ? code : parentRoot;
		assertEquals("true*null", rpc("orgServlet/saveOrgOrDepartment", "{\"orgCode\":\"" + code + "\",\"orgName\":\""
				+ name + "\",\"orgKind\":\"01\",\"orgSequence\":\"1\",\"status\":\"N\",\"orgType\":\"" + type
				+ "\",\"parentOrgCode\":\"" + parentCode + "\",\"orgPath\":\"" + parentPath + parentCode
				+ "/\",\"rootOrgCode\":\"" + rootOrgCode + "\"}"));
	}

	/** What PositionAddWindow sends for a tree node. */
	private void addPosition(String code, String name, String parentCode, String parentPath, String rootOrgCode)
			throws IOException {
		// orgPath is the parent's path plus the parent code: addPosition("DP", ..., "DD",
		// "/root/DA/", "DA") gives "/root/DA/DD/".
		assertEquals("true*null", rpc("positionServlet/savePosition", "{\"positionCode\":\"" + code
				+ "\",\"positionName\":\"" + name + "\",\"positionType\":\"01\",\"status\":\"N\",\"positionSequence\":\"1\","
				+ "\"orgPath\":\"" + parentPath + parentCode + "/\",\"parentOrgCode\":\"" + parentCode
				+ "\",\"rootOrgCode\":\"" + rootOrgCode + "\"}"));
	}

	/** The rows a grid gets for its FetchRequest: first page, its parameters and the search form's fields. */
	private JsonNode gridRows(String path, String params) throws IOException {
		// params are spliced inside the braces after a comma, so they must be key:value pairs.
		// Only the first 20 rows, sorted by id, are asked for.
		JsonNode response = ok(rpc(path, "{page:1,pagesize:20,sortname:\"id\",sortorder:\"asc\"," + params + "}"));
		// total counts every match, so equality proves that no match fell beyond the first page;
		// more than 20 matches fails here.
		assertEquals(response.get("rows").size(), response.get("total").asInt());
		return response.get("rows");
	}

	/**
	 * Values keep the array's order, which the toString comparisons depend on; a node without the
	 * field throws a NullPointerException.
	 */
	private static List<String> codes(JsonNode nodes, String field) {
		List<String> codes = new ArrayList<String>();
		for (JsonNode node : nodes) {
			codes.add(node.get(field).asText());
		}
		return codes;
	}

	private static JsonNode find(JsonNode nodes, String field, String value) {
		for (JsonNode node : nodes) {
			if (value.equals(node.get(field).asText())) {
				return node;
			}
		}
		// Only the first matching node is returned; no match fails with the value and the whole
		// array.
		throw new AssertionError(value + " not in " + nodes);
	}
}
