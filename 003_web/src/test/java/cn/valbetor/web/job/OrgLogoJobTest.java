package cn.valbetor.web.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Base64;

import org.junit.Test;

/**
 * Job: the organisation logo (OrgLogoCfgPage). The page shows the root organisation's logo
 * (rpc/orgLogoServlet/getLogoImgName, none: the default one) and uploads a picture through gwtupload to
 * rpc/orgLogoUploadServlet/upload.do?orgCode=...; the stored logo is then shown there and in the top bar
 * (props.logoImg of rpc/clientInitServer/init).
 */
public class OrgLogoJobTest extends JobTestBase {

	/**
	 * The orgCode in the query string names the organisation the logo is stored for.
	 */
	private static final String UPLOAD = "/app/rpc/orgLogoUploadServlet/upload.do?orgCode=root";

	@Test
	public void theAdministratorUploadsTheLogoAndSeesItAfterSignIn() throws Exception {
		signInAsAdmin();
		// With no logo stored, the reply is null.
		assertEquals("true*null", rpc("orgLogoServlet/getLogoImgName", "\"root\""));

		// gwtupload's client asks the servlet for its session before it submits the form
		assertTrue(get(UPLOAD + "&new_session=true&random=0.5").body.contains("<sessionid>"));
		// This 16-byte body is what the server stores: it comes back as these exact bytes in a
		// base64 data URL.
		byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0x0d, 'I', 'H', 'D', 'R'};
		Reply reply = upload(UPLOAD, "logo.png", png);
		assertEquals(200, reply.status);
		assertFalse(reply.body, reply.body.contains("ERROR"));
		// This marker is how gwtupload's client reads a finished, accepted upload.
		assertTrue(reply.body, reply.body.contains("finished^^^@@ok@@"));

		String logo = "data:image/png;base64," + Base64.getEncoder().encodeToString(png);
		assertEquals("true*\"" + logo + "\"", rpc("orgLogoServlet/getLogoImgName", "\"root\""));
		// The new logo is checked in the init of a fresh sign-in.
		signInAsAdmin();
		assertTrue(rpc("clientInitServer/init").contains("\"logoImg\":\"" + logo + "\""));
	}

	@Test
	public void onlyAPngOfAtMost100KbIsTaken() throws Exception {
		signInAsAdmin();
		// A non-PNG name is refused by type.
		assertTrue(upload(UPLOAD, "logo.gif", new byte[10]).body.contains("[10000]ERROR:TYPE"));
		// 100 * 1024 + 1 = 102401 bytes, one byte over the limit.
		assertTrue(upload(UPLOAD, "logo.png", new byte[100 * 1024 + 1]).body.contains("[10000]ERROR:FILELENGTH"));
	}
}
