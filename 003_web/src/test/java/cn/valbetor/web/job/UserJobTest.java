package cn.valbetor.web.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/**
 * Jobs of OrgPage's user tab (人员): the list, UserAddWindow (saveUser with a login and a position), UserEditWindow
 * (getUser, updateUser), deleting users, and LoginEditWindow (getLogin, updateLogin). The arguments are what the
 * windows send: form data as JSON.stringify gives it, ids as the client types them.
 */
public class UserJobTest extends JobTestBase {

	/**
	 * Every test starts signed in as the administrator.
	 */
	@Before
	public void signInAsTheAdministrator() throws Exception {
		signInAsAdmin();
	}

	/** A position under the tree node root, as PositionAddWindow sends it. */
	private void savePosition(String positionCode) throws Exception {
		assertEquals("true*null", rpc("positionServlet/savePosition", "{\"positionCode\":\"" + positionCode
				+ "\",\"positionName\":\"柜员\",\"positionType\":\"01\",\"orgPath\":\"/root/\",\"parentOrgCode\":\"root\","
				+ "\"rootOrgCode\":\"root\"}"));
	}

	/** UserAddWindow: the user form (with rootOrgCode, parentOrgCode, orgPath) and, when iflogin is ticked, the login form. */
	private String saveUser(String userId, String loginId, String password, String positionCode) throws Exception {
		// With no loginId the login argument is the JSON literal null; password2 repeats the
		// password as the confirmation field.
		String login = loginId == null ? "null" : "{\"loginId\":\"" + loginId + "\",\"loginPwd\":\"" + password
				+ "\",\"password2\":\"" + password + "\",\"effectiveDate\":\"2020-01-01\",\"pwdExpDate\":\"2099-12-31\","
				+ "\"userId\":\"" + userId + "\"}";
		// Arguments in order: the login form, the position code or JSON null, then the user form.
		return rpc("userServlet/saveUser", login, positionCode == null ? "null" : "\"" + positionCode + "\"",
				"{\"userId\":\"" + userId + "\",\"userName\":\"张三\",\"userKind\":\"01\",\"branchId\":\"B01\","
						+ "\"contactNo\":\"\",\"email\":\"\",\"status\":\"N\",\"position\":\"" + positionCode + "\","
						+ "\"iflogin\":" + (loginId != null) + ",\"rootOrgCode\":\"root\",\"parentOrgCode\":\"root\","
						+ "\"orgPath\":\"/root/\"}");
	}

	/** The user grid as refreshUser loads it: parentOrgCode and rootOrgCode of the tree node. */
	private String userList() throws Exception {
		return rpc("userServlet/fetchUserList", "{\"page\":1,\"pagesize\":50,\"parentOrgCode\":\"root\",\"rootOrgCode\":\"root\"}");
	}

	/** The grid row's id of a user. */
	private String idOf(String userId) throws Exception {
		// Finds the flat JSON object holding this userId, which works only while a row has no
		// nested objects.
		Matcher row = Pattern.compile("\\{[^{}]*\"userId\":\"" + userId + "\"[^{}]*\\}").matcher(userList());
		assertTrue(userId, row.find());
		// The numeric row id, not the userId, is what getUser, getLogin, updateLogin and
		// deleteUser take.
		Matcher id = Pattern.compile("\"id\":(\\d+)").matcher(row.group());
		assertTrue(id.find());
		return id.group(1);
	}

	@Test
	public void aUserAddedWithALoginIsListedWithItsPositionAndSignsInWithTheLogin() throws Exception {
		savePosition("P1");
		assertEquals("true*null", saveUser("u01", "zhangsan", "secret01", "P1"));
		assertTrue(userList(), userList().contains("\"userId\":\"u01\""));
		String user = rpc("userServlet/getUser", "\"" + idOf("u01") + "\"");
		assertTrue(user, user.contains("\"userName\":\"张三\""));
		assertTrue(user, user.contains("\"positionCode\":\"P1\""));
		String login = rpc("userServlet/getLogin", "\"" + idOf("u01") + "\"");
		assertTrue(login, login.contains("\"loginId\":\"zhangsan\"") && login.contains("\"userId\":\"u01\""));

		assertTrue(signIn(ADMIN_ORG, "zhangsan", "secret01").endsWith("/index.html"));
		String context = rpc("clientInitServer/init");
		assertTrue(context, context.contains("\"userId\":\"u01\"") && context.contains("\"loginId\":\"zhangsan\""));
		// Sign-in takes the login id, so the user id u01 with the same password is refused.
		assertTrue(signIn(ADMIN_ORG, "u01", "secret01").endsWith("/login.html?error"));
	}

	@Test
	public void aDuplicateUserOrLoginAndAPasswordAgainstThePolicyAreRefused() throws Exception {
		assertEquals("true*null", saveUser("u02", "lisi", "secret02", null));
		// A repeated userId is refused even when no login is sent, and the message names the
		// organisation.
		assertTrue(saveUser("u02", null, null, null).startsWith("false*{\"message\":\"机构：root 用户ID:u02已存在！\""));
		// A login id already in use is refused for a different user.
		assertTrue(saveUser("u03", "lisi", "secret03", null).startsWith("false*{\"message\":\"机构：root 登陆ID:lisi已存在！\""));
		// TM_ADP_PWD_VERIFY of root: 6 to 20 characters
		assertTrue(saveUser("u04", "wangwu", "abc", null).startsWith("false*{\"message\":\"密码长度需大于 6\""));
		String list = userList();
		// Refused saves leave no user behind.
		assertFalse(list, list.contains("\"userId\":\"u03\"") || list.contains("\"userId\":\"u04\""));
		// The first login still works after the refused duplicates.
		assertTrue(signIn(ADMIN_ORG, "lisi", "secret02").endsWith("/index.html"));
	}

	@Test
	public void anEditedUserShowsItsNewNameAndPosition() throws Exception {
		savePosition("P3");
		savePosition("P4");
		saveUser("u05", null, null, "P3");
		String id = idOf("u05");
		// UserEditWindow: the form with id, parentOrgCode, rootOrgCode; then the position field
		assertEquals("true*null", rpc("userServlet/updateUser", "{\"userId\":\"u05\",\"userName\":\"赵六\",\"userKind\":\"02\","
				+ "\"branchId\":\"B02\",\"status\":\"N\",\"position\":\"P4\",\"id\":\"" + id + "\",\"parentOrgCode\":\"root\","
				+ "\"rootOrgCode\":\"root\"}", "\"P4\""));
		String user = rpc("userServlet/getUser", "\"" + id + "\"");
		assertTrue(user, user.contains("\"userName\":\"赵六\"") && user.contains("\"branchId\":\"B02\""));
		assertTrue(user, user.contains("\"positionCode\":\"P4\""));
		// a user of several positions (UserPositionWindow) is still shown
		rpc("userPositionWindowServlet/addUserPositon", "[{\"type\":\"position\",\"code\":\"P3\",\"checked\":true},"
				+ "{\"type\":\"position\",\"code\":\"P4\",\"checked\":true}]", "\"u05\"");
		user = rpc("userServlet/getUser", "\"" + id + "\"");
		// Only the "P" prefix is checked, because with two positions either code may come back.
		assertTrue(user, user.contains("\"positionCode\":\"P"));
	}

	@Test
	public void aDeletedUserGoesWithItsLoginRolesAndPositions() throws Exception {
		savePosition("P6");
		saveUser("u06", "zhouqi", "secret06", "P6");
		// Links a role first, so the delete has a role link to remove.
		rpc("userRelateRoleWindowServlet/saveUserRole", "[{roleCode:\"admin\",org:\"root\",userId:\"u06\"}]", "\"u06\"", "\"root\"");
		// deleteUser takes an array of row ids and the organisation.
		assertEquals("true*null", rpc("userServlet/deleteUser", "[" + idOf("u06") + "]", "\"root\""));
		assertFalse(userList().contains("\"userId\":\"u06\""));
		assertEquals("true*[]", rpc("userRelateRoleWindowServlet/getUserRole", "\"u06\"", "\"root\""));
		assertEquals("true*[]", rpc("userPositionWindowServlet/getPositions", "\"u06\""));
		assertTrue(signIn(ADMIN_ORG, "zhouqi", "secret06").endsWith("/login.html?error"));
	}

	@Test
	public void aLoginSetForAUserWithoutOneSignsIn() throws Exception {
		saveUser("u07", null, null, null);
		String id = idOf("u07");
		// A user without a login gives true*null.
		assertEquals("true*null", rpc("userServlet/getLogin", "\"" + id + "\""));
		// LoginEditWindow: the form (userId read-only, filled with the user id), then the row id
		String form = "{\"userId\":\"u07\",\"loginId\":\"%s\",\"loginPwd\":\"%s\",\"password2\":\"%2$s\","
				+ "\"effectiveDate\":\"\",\"pwdExpDate\":\"\"}";
		// The row id goes in unquoted, as a JSON number, while getLogin takes it as a string.
		assertEquals("true*null", rpc("userServlet/updateLogin", String.format(form, "sunba", "secret07"), id));
		assertTrue(rpc("userServlet/getLogin", "\"" + id + "\"").contains("\"loginId\":\"sunba\""));
		// changing the login id and password replaces the login
		assertEquals("true*null", rpc("userServlet/updateLogin", String.format(form, "sunba2", "secret77"), id));
		// The replaced login no longer signs in.
		assertTrue(signIn(ADMIN_ORG, "sunba", "secret07").endsWith("/login.html?error"));
		assertTrue(signIn(ADMIN_ORG, "sunba2", "secret77").endsWith("/index.html"));
	}
}
