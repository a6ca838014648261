package cn.valbetor.web.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * Job: stand-in positions (代岗). The signed-in user hands positions he holds to one substitute for a time
 * (ReplacePositionAddPage), sees the active stand-ins and the past ones (ReplacePositionPage), opens and edits one
 * (ReplacePositionDetailPage) and deletes it.
 */
public class ReplacePositionJobTest extends JobTestBase {

	/**
	 * The first page of 20, with no sort or search fields.
	 */
	private static final String GRID = "{\"page\":1,\"pagesize\":20}";

	@Test
	public void aUserHandsHisPositionToASubstituteEditsAndDeletesIt() throws Exception {
		signInAsAdmin();
		// what the screens need first (OrgPage's windows): a second user with a login, whose user id u2 and
		// login id l2 differ, holding a position
		assertEquals("true*null", rpc("positionServlet/savePosition", "{\"positionCode\":\"P1\",\"positionName\":\"出纳岗\","
				+ "\"positionSequence\":\"1\",\"orgPath\":\"/root/\",\"parentOrgCode\":\"root\",\"rootOrgCode\":\"root\"}"));
		// The user id u2 and the login id l2 differ, so the grid can be seen to show user ids:
		// oldUserId is u2.
		assertEquals("true*null", rpc("userServlet/saveUser",
				"{\"loginId\":\"l2\",\"loginPwd\":\"secret9\",\"userId\":\"u2\"}", "null", "{\"userId\":\"u2\",\"userName\":\"李四\","
				+ "\"branchId\":\"root\",\"rootOrgCode\":\"root\",\"parentOrgCode\":\"root\",\"orgPath\":\"/root/\"}"));
		// This gives u2 the position P1; success replies "Succ".
		assertEquals("true*\"Succ\"", rpc("userPositionWindowServlet/addUserPositon", "[{\"code\":\"P1\",\"type\":\"position\"}]", "\"u2\""));
		// From here on, u2 is the signed-in user who hands P1 over.
		signIn(ADMIN_ORG, "l2", "secret9");

		// the add page's trees: the signed-in user's positions, the organisation's users (also the async url's form)
		JsonNode position = ok(rpc("replacePosition/getPositionNodes")).get(0);
		assertEquals("P1", position.path("code").asText());
		JsonNode user = null;
		// The admin node is picked from the users tree to be the substitute.
		for (JsonNode node : ok(rpc("replacePosition/getUserNodes"))) {
			if ("admin".equals(node.path("code").asText())) {
				user = node;
			}
		}
		assertEquals("user", user.path("type").asText());
		// zTree expanding a node: its orgCode as a JSON body, the bare JSON reply
		accept = "application/json, text/javascript, */*; q=0.01";
		// An unknown orgCode gives an empty array.
		assertEquals("[]", post("/app/rpc/replacePosition/getUserNodes", "application/json", "{\"orgCode\":\"nowhere\"}").body);
		assertTrue(post("/app/rpc/replacePosition/getUserNodes", "application/json", "{\"orgCode\":\"root\"}").body
				.contains("\"code\":\"admin\""));
		accept = null;

		// The tree nodes are sent back as they came, as the add page sends them.
		String positions = "[" + position + "]";
		String users = "[" + user + "]";
		assertEquals("true*\"Succ\"", rpc("replacePosition/addReplacePositon", positions, users,
				"{\"beginTime\":\"2020-01-01 00:00:00\",\"endTime\":\"2099-12-31 00:00:00\"}"));
		// A refusal is the string "Fail" inside a true* reply, not a false* reply.
		assertEquals("a position already handed over is refused", "true*\"Fail\"", rpc("replacePosition/addReplacePositon",
				positions, users, "{\"beginTime\":\"2020-01-01 00:00:00\",\"endTime\":\"2099-12-31 00:00:00\"}"));

		JsonNode active = grid("replacePosition/fetchIngList", GRID);
		assertEquals(1, active.path("total").asInt());
		JsonNode row = active.path("rows").get(0);
		assertEquals("u2", row.path("oldUserId").asText());
		assertEquals("李四", row.path("oldUserName").asText());
		assertEquals("admin", row.path("newUserId").asText());
		assertEquals(0, grid("replacePosition/fetchHistoryList", GRID).path("total").asInt());

		// the detail page
		String id = row.path("id").asText();
		assertEquals("P1", ok(rpc("replacePosition/getIngList", id)).path("positionCode").asText());
		assertEquals("P1", ok(rpc("replacePosition/getPositionById", id)).get(0).path("code").asText());
		assertEquals(user.path("id"), ok(rpc("replacePosition/getReplaceUser", id)).get(0).path("id"));
		assertEquals("true*null", rpc("replacePosition/updateIngList", positions, users,
				"{\"beginTime\":\"2020-01-01 00:00:00\",\"endTime\":\"2020-06-30 00:00:00\"}", id));
		assertEquals(0, grid("replacePosition/fetchIngList", GRID).path("total").asInt());
		JsonNode history = grid("replacePosition/fetchHistoryList", GRID);
		assertEquals(1, history.path("total").asInt());
		// endTime comes back as epoch milliseconds.
		assertTrue(history.path("rows").get(0).path("endTime").asLong() < System.currentTimeMillis());

		assertEquals("true*null", rpc("replacePosition/deleteIngList", "[" + id + "]"));
		// Deleting removes it from the history too.
		assertEquals(0, grid("replacePosition/fetchHistoryList", GRID).path("total").asInt());
		assertFalse(rpc("replacePosition/getIngList", id).contains("P1"));
	}
}
