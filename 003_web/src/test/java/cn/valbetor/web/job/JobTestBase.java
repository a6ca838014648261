package cn.valbetor.web.job;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Base of the job tests: runs the program as the start command does and talks to it over HTTP as the browser and
 * the GWT client do.
 * <p>
 * Once per test class it starts an embedded Jetty 9.4 on a free localhost port serving {@code src/main/webapp}
 * (web.xml, so the real filters, Spring XML contexts and security chain) with the test classpath, over a fresh
 * in-memory H2 database that {@code db/schema.sql} and {@code db/data.sql} fill at start.
 * <ul>
 * <li>{@link #signIn(String, String, String)} posts the sign-in form to {@code /login} (orgCode, username,
 * password, single=1) and keeps the session cookie; it returns where the server redirects: {@code /index.html}
 * when signed in, {@code /login.html?error} when refused.</li>
 * <li>{@link #signInAsAdmin()} signs in as the seeded administrator: org {@code root}, login id {@code admin},
 * password {@code admin123}.</li>
 * <li>{@link #rpc(String, String...)} calls {@code /app/rpc/<controller>/<method>} with each argument given as
 * JSON text, in the client's wire format (RPC.transition: {@code 0|json}, or {@code 1|n|len...|json...} with UTF-8
 * byte lengths, {@code 1|0|} for none), and returns the reply text ({@code true*json} or {@code false*json}).</li>
 * <li>{@link #post(String, String, String)} posts any body with the session cookie and returns the
 * {@link Reply} (status, Location, Content-Type, body); {@link #accept} sets its Accept header.</li>
 * <li>{@link #upload(String, String, byte[])} posts a file to a gwtupload servlet as its client does.</li>
 * </ul>
 */
public abstract class JobTestBase {

	/**
	 * The administrator seeded by db/data.sql.
	 */
	protected static final String ADMIN_ORG = "root";
	protected static final String ADMIN_LOGIN = "admin";
	protected static final String ADMIN_PASSWORD = "admin123";

	private static Server server;

	private static String base;

	/** The session cookie of the last sign-in, or null. */
	protected String session;

	/** The Accept header of the posts (jQuery's for a zTree's JSON load), or null for the default, as the client's RPC. */
	protected String accept;

	@BeforeClass
	public static void startServer() throws Exception {
		// These are set before the server starts so the contexts read them. The random name gives
		// each test class its own in-memory database. DB_CLOSE_DELAY=-1 keeps H2 from dropping it
		// when its last connection closes.
		System.setProperty("jdbc.url", "jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
		System.setProperty("resIcon.dir", "target/resIcon");
		// Port 0 lets the system pick a free port; it is read back from the connector once
		// started.
		server = new Server(new InetSocketAddress("localhost", 0));
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		// Classes are loaded from the test class path first, ahead of the webapp's own.
		webapp.setParentLoaderPriority(true);
		// A context that fails to start fails the test class at once instead of leaving a server
		// that answers with errors.
		webapp.setThrowUnavailableOnStartupException(true);
		// This has to run before start so the JSP initializer is in place when the webapp starts.
		enableJsp(webapp);
		server.setHandler(webapp);
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	protected String signIn(String org, String loginId, String password) throws IOException {
		// The old cookie is dropped so that signing in starts a new session; send keeps the cookie
		// of the reply.
		session = null;
		Reply reply = post("/login", "application/x-www-form-urlencoded", "single=1&orgCode=" + encode(org)
				+ "&username=" + encode(loginId) + "&password=" + encode(password));
		// Redirects are not followed, so this is the target of the redirect: /index.html or
		// /login.html?error.
		return reply.location;
	}

	protected String signInAsAdmin() throws IOException {
		return signIn(ADMIN_ORG, ADMIN_LOGIN, ADMIN_PASSWORD);
	}

	protected String rpc(String path, String... jsonArgs) throws IOException {
		// One argument goes out as '0|json'. Any other count goes out as '1|n', then '|' and each
		// argument's UTF-8 byte length, then '|' and the arguments joined. Two arguments '"P2"'
		// and '"root"' give '1|2|4|6|"P2""root"'; none gives '1|0|'. A Chinese character counts as
		// three bytes.
		StringBuilder body = new StringBuilder(jsonArgs.length == 1 ? "0" : "1|" + jsonArgs.length);
		if (jsonArgs.length != 1) {
			for (String arg : jsonArgs) {
				body.append('|').append(arg.getBytes(StandardCharsets.UTF_8).length);
			}
		}
		body.append('|');
		for (String arg : jsonArgs) {
			body.append(arg);
		}
		return post("/app/rpc/" + path, "application/json", body.toString()).body;
	}

	protected Reply post(String path, String contentType, String body) throws IOException {
		return send("POST", path, contentType, body.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * gwtupload's client: a multipart form post of one file (field GWTU-0) to {@code path}, and its GETs
	 * ({@code ?new_session=true}, {@code ?show=...}); both keep the session cookie.
	 */
	protected Reply upload(String path, String fileName, byte[] content) throws IOException {
		String boundary = "gwtu" + UUID.randomUUID();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"GWTU-0\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(content);
		body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return send("POST", path, "multipart/form-data; boundary=" + boundary, body.toByteArray());
	}

	protected Reply get(String path) throws IOException {
		return send("GET", path, null, null);
	}

	private Reply send(String method, String path, String contentType, byte[] body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
		// Redirects must not be followed, so that Location can be asserted and the Set-Cookie of
		// the sign-in reply is not lost.
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod(method);
		if (session != null) {
			connection.setRequestProperty("Cookie", session);
		}
		if (accept != null) {
			connection.setRequestProperty("Accept", accept);
		}
		if (body != null) {
			connection.setRequestProperty("Content-Type", contentType);
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
		}
		Reply reply = new Reply();
		reply.status = connection.getResponseCode();
		reply.location = connection.getHeaderField("Location");
		reply.contentType = connection.getContentType();
		// Only the name=value part is kept and the attributes after ';' are dropped. A reply
		// without Set-Cookie keeps the current session.
		String cookie = connection.getHeaderField("Set-Cookie");
		if (cookie != null) {
			session = cookie.split(";")[0];
		}
		// For a status of 400 or more the body is on the error stream; getInputStream would throw.
		// A missing stream gives an empty body.
		InputStream in = reply.status < 400 ? connection.getInputStream() : connection.getErrorStream();
		reply.bytes = in == null ? new byte[0] : IOUtils.toByteArray(in);
		reply.body = new String(reply.bytes, StandardCharsets.UTF_8);
		return reply;
	}

	private static String encode(String value) throws IOException {
		return URLEncoder.encode(value, "UTF-8");
	}

	// ---- the replies: true*json or false*{message, detailMsg} ----

	protected static final ObjectMapper JSON = new ObjectMapper();

	/** A grid posts its request (page, pagesize, sort and search parameters) itself, as JSON. */
	protected JsonNode grid(String path, String request) throws IOException {
		// A grid posts bare JSON without the '0|' framing that rpc adds.
		return ok(post("/app/rpc/" + path, "application/json", j(request)).body);
	}

	/** The JSON of a true* reply. */
	protected static JsonNode ok(String reply) throws IOException {
		assertTrue(reply, reply.startsWith("true*"));
		// 5 is the length of 'true*'.
		return JSON.readTree(reply.substring(5));
	}

	/** The refusal's message and, after a tab, its detail. */
	protected static String refused(String reply) throws IOException {
		assertTrue(reply, reply.startsWith("false*"));
		// 6 is the length of 'false*'. A missing message or detailMsg reads as an empty string.
		JsonNode error = JSON.readTree(reply.substring(6));
		return error.path("message").asText() + "\t" + error.path("detailMsg").asText();
	}

	/** JSON written with single quotes, as double-quoted JSON. */
	protected static String j(String text) {
		// Every single quote becomes a double quote, so a value written this way cannot hold an
		// apostrophe.
		return text.replace('\'', '"');
	}

	// ---- the JSP views of the .in pages and their GET links ----

	/** Lets the embedded Jetty compile the JSP views (as jetty:deploy-war does) with JSTL from the class path. */
	private static void enableJsp(WebAppContext webapp) {
		// Of the jars on the container class path, only the JSTL implementation is scanned, for
		// its tag libraries.
		webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/taglibs-standard-impl-[^/]*\\.jar$");
		webapp.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		// The starter runs the Jasper initializer when the webapp starts, which is why this must
		// be set up before start.
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
	}

	/** An HTTP reply: status, Location and Content-Type headers, body bytes and text. */
	protected static class Reply {
		public int status;
		public String location;
		public String contentType;
		public byte[] bytes;
		public String body;
	}
}
