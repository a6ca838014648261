/*
 * Signs in as the administrator before each test, creates users without a login or position, then
 * drives the RPCs of three windows and reads the results back. Roles of a user are saved, read
 * back and cleared. Two positions are ticked for a user and read back. A user is linked to and
 * unlinked from the admin role, and the org-and-user tree and the related-users list are checked
 * to hold the user at complementary times. Arguments are JSON text with string ids quoted. A
 * list-box selection travels double-encoded, as a JSON array held in a string field of an object.
 */
package cn.valbetor.web.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Jobs of the user tab's windows: UserRelateRoleWindow (the roles of a user), UserPositionWindow (the positions of
 * a user) and UsersRoleWindow with OrgAndUserTree (the users of a role), with the arguments those windows send.
 */
public class UserRoleAndPositionJobTest extends JobTestBase {

	/** The role list box's selection (ListBox.getSelectedItems), wrapped by UsersRoleWindow as roleItem. */
	private static final String ADMIN_ROLE_ITEM = "{\"roleItem\":\"[{\\\"roleCode\\\":\\\"admin\\\",\\\"roleNameCn\\\":\\\"系统管理员\\\"}]\"}";

	/**
	 * Runs before every test, so each test's RPCs go out under the administrator's session.
	 */
	@Before
	public void signInAsTheAdministrator() throws Exception {
		signInAsAdmin();
	}

	/**
	 * "null" for the login and position arguments saves a user with neither; the reply must be
	 * "true*null".
	 */
	private void saveUser(String userId, String userName) throws Exception {
		assertEquals("true*null", rpc("userServlet/saveUser", "null", "null", "{\"userId\":\"" + userId + "\",\"userName\":\""
				+ userName + "\",\"branchId\":\"B01\",\"status\":\"N\",\"rootOrgCode\":\"root\",\"parentOrgCode\":\"root\","
				+ "\"orgPath\":\"/root/\"}"));
	}

	@Test
	public void theRolesTickedForAUserAreItsRoles() throws Exception {
		saveUser("r01", "钱一");
		// Roles of org root come back as a paged object whose rows include admin.
		String roles = rpc("userRelateRoleWindowServlet/getRoleList", "\"root\"");
		assertTrue(roles, roles.startsWith("true*{\"rows\":[{") && roles.contains("\"roleCode\":\"admin\""));
		// TmAdpUserRole through FlatUtil.transitionJson: unquoted keys
		assertEquals("true*null", rpc("userRelateRoleWindowServlet/saveUserRole",
				"[{roleCode:\"admin\",org:\"root\",userId:\"r01\"}]", "\"r01\"", "\"root\""));
		String ticked = rpc("userRelateRoleWindowServlet/getUserRole", "\"r01\"", "\"root\"");
		assertTrue(ticked, ticked.contains("\"roleCode\":\"admin\"") && ticked.contains("\"userId\":\"r01\""));
		// Saving an empty list for the same user and org removes the earlier role, so saving
		// replaces the user's roles rather than adding to them.
		assertEquals("true*null", rpc("userRelateRoleWindowServlet/saveUserRole", "[]", "\"r01\"", "\"root\""));
		assertEquals("true*[]", rpc("userRelateRoleWindowServlet/getUserRole", "\"r01\"", "\"root\""));
	}

	@Test
	public void thePositionsTickedForAUserAreItsPositions() throws Exception {
		// The replies of these position saves are not checked.
		for (String code : new String[] { "Q1", "Q2" }) {
			rpc("positionServlet/savePosition", "{\"positionCode\":\"" + code + "\",\"positionName\":\"岗位" + code
					+ "\",\"orgPath\":\"/root/\",\"parentOrgCode\":\"root\",\"rootOrgCode\":\"root\"}");
		}
		saveUser("r02", "孙二");
		String nodes = rpc("userPositionWindowServlet/getNodes");
		assertTrue(nodes, nodes.contains("\"type\":\"position\",\"code\":\"Q1\"") && nodes.contains("\"code\":\"Q2\""));
		// Before anything is ticked, r02 has no positions.
		assertEquals("true*[]", rpc("userPositionWindowServlet/getPositions", "\"r02\""));
		// the checked zTree nodes of type position, as JSON.stringify gives them
		assertEquals("true*\"Succ\"", rpc("userPositionWindowServlet/addUserPositon", "[{\"id\":\"1\",\"pid\":\"/root/\","
				+ "\"name\":\"岗位Q1\",\"orgCode\":\"\",\"type\":\"position\",\"code\":\"Q1\",\"checked\":true,\"level\":0},"
				+ "{\"id\":\"2\",\"pid\":\"/root/\",\"name\":\"岗位Q2\",\"orgCode\":\"\",\"type\":\"position\",\"code\":\"Q2\","
				+ "\"checked\":true,\"level\":0}]", "\"r02\""));
		String ticked = rpc("userPositionWindowServlet/getPositions", "\"r02\"");
		// The pattern allows exactly two objects, each holding only a numeric string id, such as
		// true*[{"id":"7"},{"id":"8"}], so the test holds whatever ids the rows get.
		assertTrue(ticked, ticked.matches("true\\*\\[\\{\"id\":\"\\d+\"},\\{\"id\":\"\\d+\"}]"));
	}

	@Test
	public void theUsersOfARoleAreLinkedFromTheTreeAndUnlinked() throws Exception {
		saveUser("r03", "李三");
		String roles = rpc("usersRoleWindowServlet/getRoleList", "null", "null");
		assertTrue(roles, roles.contains("\"roleCode\":\"admin\""));
		// the tree lists the users not holding the role: r03, not admin
		String tree = rpc("orgAndUserTreeServlet/getOrgList", ADMIN_ROLE_ITEM, "null", "null");
		assertTrue(tree, tree.contains("\"type\":\"org\""));
		assertTrue(tree, tree.contains("{\"id\":\"r03\",\"pid\":\"/root/\",\"name\":\"李三\",\"orgCode\":\"\",\"type\":\"user\""));
		assertFalse(tree, tree.contains("\"id\":\"admin\""));
		// The fourth argument filters the tree by name; "李" matches r03's name 李三.
		assertTrue(rpc("orgAndUserTreeServlet/getOrgList", ADMIN_ROLE_ITEM, "null", "\"李\"").contains("\"id\":\"r03\""));

		// 左移: the ticked user nodes' ids
		assertEquals("true*null", rpc("usersRoleWindowServlet/saveUserRole", "[\"r03\"]", ADMIN_ROLE_ITEM));
		// The user was saved under parentOrgCode root, but this list returns 总部 in that field.
		String related = rpc("usersRoleWindowServlet/getRelatedUsers", ADMIN_ROLE_ITEM, "null", "null");
		assertTrue(related, related.contains("{\"userId\":\"r03\",\"userName\":\"李三\",\"parentOrgCode\":\"总部\"}"));
		// Once linked, r03 leaves the tree, which lists only users not holding the role.
		assertFalse(rpc("orgAndUserTreeServlet/getOrgList", ADMIN_ROLE_ITEM, "null", "null").contains("\"id\":\"r03\""));

		// 右移: the related list box's selection under jsonUsers
		assertEquals("true*null", rpc("usersRoleWindowServlet/deleteUserRole",
				"{\"jsonUsers\":\"[{\\\"userId\\\":\\\"r03\\\",\\\"userName\\\":\\\"李三\\\"}]\"}", ADMIN_ROLE_ITEM));
		assertFalse(rpc("usersRoleWindowServlet/getRelatedUsers", ADMIN_ROLE_ITEM, "null", "null").contains("r03"));
		// Unlinking puts r03 back into the tree.
		assertTrue(rpc("orgAndUserTreeServlet/getOrgList", ADMIN_ROLE_ITEM, "null", "null").contains("\"id\":\"r03\""));
	}
}
