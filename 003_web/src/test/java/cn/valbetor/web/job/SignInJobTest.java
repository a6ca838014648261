/*
 * Drives the sign-in flow and then the client-context RPC, checking what the reply says about the
 * signed-in administrator. One test maps each authority in currentUser.authorities to a "type
 * parent status" string, keyed by its resource code, to check the menu tree. Another test gives
 * admin a second role that also grants ROLE_PAGE and counts how often that resource is listed. The
 * last test checks that a wrong password redirects to the error page and that a later init request
 * gets status 502. After saving new roles, a test signs in again before reading the context, so
 * the context comes from a fresh sign-in.
 */
package cn.valbetor.web.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Job: a user signs in with an organisation, a login id and a password, and the client loads its context from
 * rpc/clientInitServer/init.
 */
public class SignInJobTest extends JobTestBase {

	@Test
	public void theAdministratorSignsInAndGetsTheClientContext() throws Exception {
		assertTrue(signInAsAdmin().endsWith("/index.html"));
		String reply = rpc("clientInitServer/init");
		// Replies take the form of a success flag, an asterisk, then the JSON payload; other tests
		// compare against "true*null" and "false*{...}" in the same way.
		assertTrue(reply, reply.startsWith("true*{"));
		assertTrue(reply, reply.contains("\"currentUser\":{"));
		assertTrue(reply, reply.contains("\"loginId\":\"admin\""));
		assertTrue(reply, reply.contains("\"resContent\":\"cn.valbetor.web.gwt.org.client.pages.org.OrgPage\""));
	}

	@Test
	public void theShellGetsTheModulesGroupsAndViewsOfTheSignedInUser() throws Exception {
		signInAsAdmin();
		JsonNode context = ok(rpc("clientInitServer/init"));
		// what org/client/ModuleLoad builds the top bar and the left menus from: type, parent and status of each
		Map<String, String> menus = new HashMap<String, String>();
		// Keying by resCode keeps only the last entry for a repeated code, so this map cannot
		// catch duplicates; the next test counts them instead.
		for (JsonNode res : context.path("currentUser").path("authorities")) {
			menus.put(res.path("resCode").asText(), res.path("resType").asText() + " " + res.path("resParent").asText() + " "
					+ res.path("status").asText());
		}
		// A JSON null resParent reads as the text "null" through asText(), so "module null D"
		// means a top-level module with status D.
		assertEquals("module null D", menus.get("ORG_MODULE"));
		assertEquals("group ORG_MODULE N", menus.get("ORG_GROUP"));
		assertEquals("view ORG_GROUP D", menus.get("ORG_PAGE"));
		assertEquals("module null N", menus.get("AUTH_MODULE"));
		assertEquals("view AUTH_GROUP N", menus.get("ROLE_PAGE"));
		// ROLE_ADD_PAGE hangs under the ROLE_PAGE view itself, not under a group, and has status
		// H.
		assertEquals("view ROLE_PAGE H", menus.get("ROLE_ADD_PAGE"));
		assertEquals("module null N", menus.get("CODE_MODULE"));
		assertEquals("view CODE_GROUP N", menus.get("CODE_PAGE"));
	}

	@Test
	public void aResourceOfTwoOfTheUsersRolesIsListedOnce() throws Exception {
		signInAsAdmin();
		ok(rpc("roleServer/saveRole", j("{'roleCode':'twin','roleName':'Twin','roleNameCn':'复核员','status':'N','org':'root'}")));
		ok(rpc("relateResWindowServer/saveRoleRes", "[{roleCode:\"twin\",org:\"root\",resCode:\"ROLE_PAGE\"}]", "\"twin\"", "\"root\""));
		// The list repeats the admin role beside twin, so the user keeps admin's resources and
		// gains twin's, and ROLE_PAGE is then reachable through both roles.
		ok(rpc("userRelateRoleWindowServlet/saveUserRole", "[{userId:\"admin\",roleCode:\"admin\",org:\"root\"},{userId:\"admin\",roleCode:\"twin\",org:\"root\"}]",
				"\"admin\"", "\"root\""));
		// Signing in again makes the context that follows reflect the role set saved above.
		signInAsAdmin();
		int listed = 0;
		for (JsonNode res : ok(rpc("clientInitServer/init")).path("currentUser").path("authorities")) {
			if ("ROLE_PAGE".equals(res.path("resCode").asText())) {
				listed++;
			}
		}
		// ROLE_PAGE comes through two roles but must appear exactly once in the list.
		assertEquals(1, listed);
	}

	@Test
	public void aWrongPasswordIsRefusedAndLeavesNoSession() throws Exception {
		assertTrue(signIn(ADMIN_ORG, ADMIN_LOGIN, "wrong").endsWith("/login.html?error"));
		// This uses post() rather than rpc() so the raw HTTP status can be checked after the
		// refused sign-in.
		assertEquals(502, post("/app/rpc/clientInitServer/init", "application/json", "1|0|").status);
	}
}
