/*
 * Signs in as the administrator before every test, then calls the rpc endpoints by servlet/method
 * path, one string per argument, and unwraps the replies with ok, refused or grid. Each test
 * creates its own resources, roles and links and checks them through the same read endpoints the
 * pages use. The expected results depend on seeded data: the admin user in org root, resources
 * such as AUTH_GROUP, ROLE_PAGE and CODE_PAGE, four resources matching RESOURCE in adp, the
 * positions guard and teller, and resource 14.
 */
package cn.valbetor.web.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Jobs of the auth module (001_web gwt/auth pages ResourcePage with its add and edit pages, ResParentWindow and
 * SetResIconWindow, RolePage with RoleAddPage, RoleEditPage and RelateResWindow) and of org's AuthQueryPage.
 * Arguments go as the client sends them: form data by JSON.stringify, Java lists and HasMapping models by
 * FlatUtil (unquoted keys), Strings quoted, Integers bare; a grid posts its request as JSON.
 */
public class AuthorityJobTest extends JobTestBase {


	/**
	 * JUnit runs this before each test, so every test starts signed in whatever order the tests
	 * run in.
	 */
	@Before
	public void signInFirst() throws IOException {
		signInAsAdmin();
	}

	@Test
	public void resourcesAreSearchedAddedEditedAndDeletedWithTheirRoleLinks() throws Exception {
		// Searches by code within adp. The next search, by Chinese name alone, expects exactly one
		// match.
		JsonNode found = ok(rpc("resourceServlet/getAllResource", j("{'resCode':'RESOURCE','resNameCn':'','belongSys':'adp'}")));
		assertEquals(4, found.size());
		assertEquals(1, ok(rpc("resourceServlet/getAllResource", j("{'resCode':'','resNameCn':'角色管理','belongSys':''}"))).size());
		assertTrue(ok(rpc("resourceServlet/getParentResourceList", "\"adp\"")).toString().contains("\"resCode\":\"AUTH_GROUP\""));

		// Left without its closing brace, so the save can close it directly and the update can
		// append the id first.
		String form = "{'resCode':'LOG_PAGE','resName':'Logs','resNameCn':'日志','belongSys':'adp','resType':'view','resParent':'AUTH_GROUP',"
				+ "'status':'N','resSequence':'3','resIcon':'','resContent':'cn.valbetor.web.gwt.org.client.pages.org.OrgPage','remark':''";
		ok(rpc("resourceServlet/saveResManage", j(form + "}")));
		// A second save with the same resCode is refused with a message starting 保存资源失败.
		assertTrue(refused(rpc("resourceServlet/saveResManage", j(form + "}"))).startsWith("保存资源失败"));
		JsonNode saved = ok(rpc("resourceServlet/getAllResource", j("{'resCode':'LOG_PAGE','resNameCn':'','belongSys':''}"))).path(0);
		String id = saved.path("id").asText();
		assertEquals("AUTH_GROUP", saved.path("resParent").asText());
		// The form sends no creatorId, yet the saved record must carry admin, the user signed in.
		assertEquals("admin", saved.path("creatorId").asText());

		// Replacing 日志 and '3' changes only resNameCn and resSequence. The id appended before the
		// closing brace picks the record to update.
		ok(rpc("resourceServlet/updateRes", j(form.replace("日志", "操作日志").replace("'3'", "'4'") + ",'id':'" + id + "'}")));
		JsonNode edited = ok(rpc("resourceServlet/getResManage", "\"" + id + "\""));
		assertEquals("操作日志", edited.path("resNameCn").asText());
		// resSequence is sent as the string '4' and must read back as the number 4.
		assertEquals(4, edited.path("resSequence").asInt());

		ok(rpc("roleServer/saveRole", j("{'roleCode':'keeper','roleName':'Keeper','roleNameCn':'日志员','status':'N','org':'root'}")));
		// Links the resource to a new role, so the delete below can be checked to drop that link
		// as well.
		ok(rpc("relateResWindowServer/saveRoleRes", "[{roleCode:\"keeper\",org:\"root\",resCode:\"LOG_PAGE\"}]", "\"keeper\"", "\"root\""));
		ok(rpc("resourceServlet/deleteResManage", "[" + id + "]"));
		assertEquals(0, ok(rpc("resourceServlet/getAllResource", j("{'resCode':'LOG_PAGE','resNameCn':'','belongSys':''}"))).size());
		// The deleted resource drops out of the search but can still be read by id, marked with
		// delFlag D.
		assertEquals("D", ok(rpc("resourceServlet/getResManage", "\"" + id + "\"")).path("delFlag").asText());
		assertEquals("[]", ok(rpc("relateResWindowServer/getRoleRes", "\"keeper\"", "\"root\"")).toString());
	}

	@Test
	public void aResourceIconIsUploadedAsGwtuploadSendsItCheckedAndShown() throws Exception {
		// Every call targets resource 14 through the id parameter, and the icon read below comes
		// from that record.
		String servlet = "/app/rpc/resUploadServlet/upload.do?id=14";
		// A GET with new_session=true must answer with a sessionid element before any file is
		// sent.
		assertTrue(get(servlet + "&new_session=true&random=0.5").body.contains("<sessionid>"));
		// Refused in turn: a .gif name, a 6000-byte body, and a 51-character file name, each with
		// its own error code.
		assertTrue(upload(servlet, "icon.gif", "GIF89a".getBytes()).body.contains("[10000]ERROR:TYPE"));
		assertTrue(upload(servlet, "icon.png", new byte[6000]).body.contains("[10000]ERROR:FILELENGTH"));
		assertTrue(upload(servlet, "icon-with-a-name-of-fifty-or-more-characters-xx.png", new byte[9]).body.contains("[10000]ERROR:LENGTH"));

		// Starts with the PNG signature and carries Chinese text, and the same text must come back
		// from both read URLs below.
		String png = "\u0089PNG\r\n\u001a\n icon of 资源管理";
		Reply reply = upload(servlet, "icon.png", png.getBytes(StandardCharsets.UTF_8));
		assertEquals(200, reply.status);
		// The reply must carry gwtupload's %%%INI%%% marker and the finished status, with no
		// error.
		assertTrue(reply.body, reply.body.contains("%%%INI%%%") && reply.body.contains("finished") && !reply.body.contains("ERROR"));
		String icon = ok(rpc("resourceServlet/getResManage", "\"14\"")).path("resIcon").asText();
		// resIcon holds a relative URL that serves the stored icon through show=icon.
		assertEquals("app/rpc/resUploadServlet/upload.do?show=icon&id=14", icon);
		assertEquals(png, get("/" + icon).body);
		// The same content must also come back through show=GWTU-0-0 on the upload servlet.
		assertEquals(png, get(servlet + "&show=GWTU-0-0&random=0.7").body);
	}

	@Test
	public void rolesAreSearchedAddedEditedAndDeletedWithTheirLinksAndADuplicateCodeIsRefused() throws Exception {
		// Root orgs come as id/text pairs, and root must be named 总部.
		assertTrue(ok(rpc("roleServer/getAllRootOrg")).toString().contains("{\"id\":\"root\",\"text\":\"总部\"}"));
		String form = "{'roleCode':'auditor','roleName':'Auditor','roleNameCn':'审计员','status':'N','org':'root','effectiveDate':'','expDate':''}";
		ok(rpc("roleServer/saveRole", j(form)));
		// The refusal text is cut at the first tab, leaving only the message before it.
		assertEquals("该角色已存在！", refused(rpc("roleServer/saveRole", j(form))).split("\t")[0]);

		// roleNameCn 审计 must find 审计员 as the single row, whose id feeds the update, read and
		// delete below.
		JsonNode found = grid("roleServer/fetchRoles", "{'page':1,'pagesize':20,'sortname':'roleCode','sortorder':'asc','roleNameCn':'审计'}");
		assertEquals(1, found.path("total").asInt());
		int id = found.path("rows").path(0).path("id").asInt();

		// Changes the Chinese name, sets status F and sets an effective date. The read that
		// follows checks the name and the status.
		ok(rpc("roleServer/updateRole", j("{'roleCode':'auditor','roleNameCn':'内审员','roleName':'Auditor','status':'F','effectiveDate':'2024-01-01','expDate':'','id':" + id + "}")));
		JsonNode edited = ok(rpc("roleServer/getRole", String.valueOf(id)));
		assertEquals("内审员", edited.path("roleNameCn").asText());
		assertEquals("F", edited.path("status").asText());

		// Links the role to a resource, to the admin user and to position guard, so the delete can
		// be checked against each link.
		ok(rpc("relateResWindowServer/saveRoleRes", "[{roleCode:\"auditor\",org:\"root\",resCode:\"ROLE_PAGE\"}]", "\"auditor\"", "\"root\""));
		ok(rpc("userRelateRoleWindowServlet/saveUserRole", "[{userId:\"admin\",roleCode:\"admin\",org:\"root\"},{userId:\"admin\",roleCode:\"auditor\",org:\"root\"}]",
				"\"admin\"", "\"root\""));
		ok(rpc("positionRelateRoleWindowServlet/savePositionRole", "[{positionCode:\"guard\",roleCode:\"auditor\",rootOrgCode:\"root\"}]", "\"guard\"", "\"root\""));
		ok(rpc("roleServer/deleteRole", "[" + id + "]"));
		// After the delete, the role, its resource link and its position link are gone, and admin
		// keeps only the other of its two roles.
		assertEquals(0, grid("roleServer/fetchRoles", "{'page':1,'pagesize':20,'roleCode':'auditor'}").path("total").asInt());
		assertEquals("[]", ok(rpc("relateResWindowServer/getRoleRes", "\"auditor\"", "\"root\"")).toString());
		assertEquals(1, ok(rpc("userRelateRoleWindowServlet/getUserRole", "\"admin\"", "\"root\"")).size());
		assertEquals("[]", ok(rpc("positionRelateRoleWindowServlet/getPositionRole", "\"guard\"", "\"root\"")).toString());
	}

	@Test
	public void theResourcesTickedForARoleAreSavedAndTickedAgainWhenReopened() throws Exception {
		JsonNode tree = ok(rpc("relateResWindowServer/getResourceList"));
		assertTrue(tree.toString().contains(j("'resCode':'adp','resName':'adp'")));
		assertTrue(tree.toString().contains(j("'resCode':'AUTH_MODULE'")));
		ok(rpc("roleServer/saveRole", j("{'roleCode':'viewer','roleName':'Viewer','roleNameCn':'查看员','status':'N','org':'root'}")));
		String ticked = "[{roleCode:\"viewer\",org:\"root\",resCode:\"AUTH_MODULE\"},{roleCode:\"viewer\",org:\"root\",resCode:\"AUTH_GROUP\"},"
				+ "{roleCode:\"viewer\",org:\"root\",resCode:\"ROLE_PAGE\"}]";
		ok(rpc("relateResWindowServer/saveRoleRes", ticked, "\"viewer\"", "\"root\""));
		// The second save leaves out ROLE_PAGE. Reopening gives 2, so a save replaces the role's
		// links instead of adding to them.
		ok(rpc("relateResWindowServer/saveRoleRes", ticked.replace(",{roleCode:\"viewer\",org:\"root\",resCode:\"ROLE_PAGE\"}", ""), "\"viewer\"", "\"root\""));
		JsonNode reopened = ok(rpc("relateResWindowServer/getRoleRes", "\"viewer\"", "\"root\""));
		assertEquals(2, reopened.size());
		assertTrue(reopened.toString().contains(j("'resCode':'AUTH_GROUP'")));
	}

	@Test
	public void theAuthorityQueryListsUsersThenTheirRolesDirectAndThroughPositionsThenTheRoleResourcesWithTotals() throws Exception {
		// userId adm finds only admin, whose root org is root.
		JsonNode users = grid("authQueryServlet/fetchUser", "{'page':1,'pagesize':20,'userId':'adm'}");
		assertEquals(1, users.path("total").asInt());
		assertEquals("root", users.path("rows").path(0).path("rootOrgCode").asText());

		ok(rpc("roleServer/saveRole", j("{'roleCode':'clerk','roleName':'Clerk','roleNameCn':'柜员','status':'N','org':'root'}")));
		// Gives admin the position teller and then gives teller the role clerk, so admin reaches
		// clerk only through the position.
		ok(rpc("userPositionWindowServlet/addUserPositon", "[{code:\"teller\"}]", "\"admin\""));
		ok(rpc("positionRelateRoleWindowServlet/savePositionRole", "[{positionCode:\"teller\",roleCode:\"clerk\",rootOrgCode:\"root\"}]", "\"teller\"", "\"root\""));
		ok(rpc("relateResWindowServer/saveRoleRes", "[{roleCode:\"clerk\",org:\"root\",resCode:\"CODE_MODULE\"},{roleCode:\"clerk\",org:\"root\",resCode:\"CODE_PAGE\"}]", "\"clerk\"", "\"root\""));

		JsonNode roles = ok(rpc("authQueryServlet/fetchRole", "\"admin\"", "\"root\""));
		// Two roles are expected: admin, held directly, and clerk, held through teller.
		assertEquals(2, roles.path("total").asInt());
		assertTrue(roles.path("rows").toString().contains(j("'roleCode':'admin'")));
		assertTrue(roles.path("rows").toString().contains(j("'roleCode':'clerk'")));
		JsonNode resources = ok(rpc("authQueryServlet/fetchResource", "\"clerk\"", "\"root\""));
		// total and the number of rows both come to two, the resources linked to clerk.
		assertEquals(2, resources.path("total").asInt());
		assertEquals(2, resources.path("rows").size());
	}
}
