package cn.valbetor.web.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Jobs: a signed-in user changes his own password in ChangePasswordImpl's dialog (rpc/userServlet/updatePwd:
 * user id, root organisation, old password, new password); the password change and system switch addresses
 * (PasswordChangeController, SwitchController) send the user to the pages their settings name on this machine.
 */
public class OwnPasswordJobTest extends JobTestBase {

	@Test
	public void aUserChangesHisOwnPasswordAndSignsInWithTheNewOne() throws Exception {
		signInAsAdmin();
		// The arguments are the login (loginId, loginPwd, userId), null, and the user; u3 is
		// placed in root.
		assertEquals("true*null", rpc("userServlet/saveUser", "{\"loginId\":\"u3\",\"loginPwd\":\"first1\",\"userId\":\"u3\"}",
				"null", "{\"userId\":\"u3\",\"userName\":\"王五\",\"branchId\":\"root\",\"rootOrgCode\":\"root\","
						+ "\"parentOrgCode\":\"root\",\"orgPath\":\"/root/\"}"));
		assertTrue(signIn(ADMIN_ORG, "u3", "first1").endsWith("/index.html"));

		// updatePwd replies "1" for a wrong old password and "0" once the change is made.
		assertEquals("a wrong old password", "true*\"1\"", rpc("userServlet/updatePwd", "\"u3\"", "\"root\"", "\"wrong\"", "\"second2\""));
		String reply = rpc("userServlet/updatePwd", "\"u3\"", "\"root\"", "\"first1\"", "\"abc\"");
		// A new password that is too short is refused with a false* reply; "abc" has three
		// characters.
		assertTrue("TM_ADP_PWD_VERIFY of root: at least 6 characters; " + reply, reply.startsWith("false*{\"message\":\"密码长度需大于 6\""));
		assertEquals("true*\"0\"", rpc("userServlet/updatePwd", "\"u3\"", "\"root\"", "\"first1\"", "\"second2\""));

		// After the change the old password is refused and the new one signs in.
		assertTrue(signIn(ADMIN_ORG, "u3", "first1").endsWith("/login.html?error"));
		assertTrue(signIn(ADMIN_ORG, "u3", "second2").endsWith("/index.html"));
	}

	@Test
	public void passwordChangeAndSwitchRedirectToTheirLocalPages() throws Exception {
		signInAsAdmin();
		Reply reply = post("/passwordChange.in", "application/x-www-form-urlencoded", "");
		// Both addresses answer with a 302 to index.html, carrying the signed-in user's org and
		// login id.
		assertEquals(302, reply.status);
		assertTrue(reply.location, reply.location.endsWith("/index.html?orgParam=root&nameParam=admin"));
		reply = post("/switch.in", "application/x-www-form-urlencoded", "");
		assertEquals(302, reply.status);
		assertTrue(reply.location, reply.location.endsWith("/index.html?orgParam=root&nameParam=admin"));
	}
}
