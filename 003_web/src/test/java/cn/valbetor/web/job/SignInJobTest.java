package cn.valbetor.web.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job: a user signs in with an organisation, a login id and a password, and the client loads its context from
 * rpc/clientInitServer/init.
 */
public class SignInJobTest extends JobTestBase {

	@Test
	public void theAdministratorSignsInAndGetsTheClientContext() throws Exception {
		assertTrue(signInAsAdmin().endsWith("/index.html"));
		String reply = rpc("clientInitServer/init");
		assertTrue(reply, reply.startsWith("true*{"));
		assertTrue(reply, reply.contains("\"currentUser\":{"));
		assertTrue(reply, reply.contains("\"loginId\":\"admin\""));
		assertTrue(reply, reply.contains("\"resContent\":\"cn.valbetor.web.gwt.org.client.pages.org.OrgPage\""));
	}

	@Test
	public void aWrongPasswordIsRefusedAndLeavesNoSession() throws Exception {
		assertTrue(signIn(ADMIN_ORG, ADMIN_LOGIN, "wrong").endsWith("/login.html?error"));
		assertEquals(502, post("/app/rpc/clientInitServer/init", "application/json", "1|0|").status);
	}
}
