/*
 * Signs in before every test, writes code types and codes through rpc, and checks each write
 * through the grid and read endpoints. The expected totals rest on seeded data: the types orgKind
 * and status, two status codes, three positionType codes ending with 03 技术岗, and SystemCode adp.
 * The row helper picks a code type's grid row by exact typeCode.
 */
package cn.valbetor.web.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Jobs of the code dictionary (001_web gwt/code pages CodeTypePage, CodeTypeAddPage, CodeTypeEditPage, CodePage with
 * CodeAddWindow and CodeEditWindow) and the drop-down values the forms of every screen load. Arguments are sent as
 * the client sends them: form data by JSON.stringify, ids as numbers, lists as arrays; a grid posts its request.
 */
public class CodeDictionaryJobTest extends JobTestBase {


	/**
	 * Runs before each test, so each one starts signed in.
	 */
	@Before
	public void signInFirst() throws IOException {
		signInAsAdmin();
	}

	@Test
	public void codeTypesAreSearchedAddedEditedAndDeletedUnlessTheyHaveChildTypesOrCodes() throws Exception {
		// The typeCode filter does not need an exact match: Kind finds two types, with orgKind
		// first in typeIndex order.
		JsonNode found = grid("codeTypeServlet/fetchCodeType", "{'page':1,'pagesize':20,'sortname':'typeIndex','sortorder':'asc','typeCode':'Kind'}");
		assertEquals(2, found.path("total").asInt());
		assertEquals("orgKind", found.path("rows").path(0).path("typeCode").asText());

		ok(rpc("codeTypeServlet/saveCodeType", j("{'typeCode':'bank','typeName':'Bank','typeNameCn':'银行','typeIndex':'6','parentCode':'','remark':''}")));
		// A type saved with an empty parentCode sits under root, and the parent list names it
		// root- plus its code, giving root-bank.
		assertTrue(ok(rpc("codeTypeServlet/getParentCodes")).toString().contains(j("{'id':'root-bank','text':'银行'}")));
		// Sent with parentCode root-bank, the child must be stored with parentCode bank and
		// codePath /root/bank/.
		ok(rpc("codeTypeServlet/saveCodeType", j("{'typeCode':'bankKind','typeName':'Bank kind','typeNameCn':'银行类别','typeIndex':'7','parentCode':'root-bank','remark':''}")));
		JsonNode bank = row("bank");
		JsonNode bankKind = row("bankKind");
		assertEquals("/root/", bank.path("codePath").asText());
		assertEquals("bank", bankKind.path("parentCode").asText());
		assertEquals("/root/bank/", bankKind.path("codePath").asText());
		assertEquals(j("{'org':'root','parentCode':'bank'}"), ok(rpc("codeTypeServlet/getParentCodeOrg", "\"bank\"")).toString());

		int id = bank.path("id").asInt();
		// typeIndex goes as the string '8' and must read back as 8. The id picks the record.
		ok(rpc("codeTypeServlet/updateCodeType", j("{'typeCode':'bank','typeName':'Banks','typeNameCn':'银行机构','typeIndex':'8','parentCode':'','remark':'r','id':" + id + "}")));
		JsonNode edited = ok(rpc("codeTypeServlet/getCodeType", String.valueOf(id)));
		assertEquals("银行机构", edited.path("typeNameCn").asText());
		assertEquals(8, edited.path("typeIndex").asInt());

		// bank still has bankKind beneath it and status still holds codes, so both deletes are
		// refused. The child has to go first, then the parent.
		assertTrue(refused(rpc("codeTypeServlet/deleteCodeType", "[" + id + "]")).contains("字典类型仍存在子字典类型"));
		assertTrue(refused(rpc("codeTypeServlet/deleteCodeType", "[" + row("status").path("id").asInt() + "]")).contains("字典类型仍存在字典记录"));
		ok(rpc("codeTypeServlet/deleteCodeType", "[" + bankKind.path("id").asInt() + "]"));
		ok(rpc("codeTypeServlet/deleteCodeType", "[" + id + "]"));
		assertEquals(0, grid("codeTypeServlet/fetchCodeType", "{'page':1,'pagesize':20,'typeCode':'bank'}").path("total").asInt());
	}

	@Test
	public void codesOfATypeAreListedAddedEditedAndDeletedAndADuplicateIsRefused() throws Exception {
		assertTrue(ok(rpc("codeServer/getCodeTypeList")).toString().contains(j("'typeCode':'status'")));
		String statusCodes = "{'page':1,'pagesize':20,'org':'root','codeType':'status'";
		// org and codeType narrow the grid to the two seeded status codes.
		assertEquals(2, grid("codeServer/getValuesAsCriteria", statusCodes + "}").path("total").asInt());

		String locked = j("{'code':'L','name':'Locked','nameCn':'锁定','codeIndex':'3','status':'N','codeMapping':'','codeType':'status','org':'root'}");
		ok(rpc("codeServer/saveCode", locked));
		assertEquals(3, grid("codeServer/getValuesAsCriteria", statusCodes + "}").path("total").asInt());
		// The same code sent again is refused, with the message followed by a tab.
		assertTrue(refused(rpc("codeServer/saveCode", locked)).startsWith("重复插入数据！\t"));
		// Filtering by code alone must find L in one type only.
		assertEquals(1, grid("codeServer/getValuesAsCriteria", "{'page':1,'pagesize':20,'code':'L'}").path("total").asInt());

		JsonNode row = grid("codeServer/getValuesAsCriteria", statusCodes + ",'code':'L'}").path("rows").path(0);
		int id = row.path("id").asInt();
		assertEquals("锁定", ok(rpc("codeServer/getCodeByKey", String.valueOf(id))).path("nameCn").asText());
		// The update sends no codeType or org, yet the row must still be found under status in org
		// root.
		ok(rpc("codeServer/updateCode", j("{'code':'L','name':'Frozen','nameCn':'冻结','codeIndex':'3','status':'F','codeMapping':'','id':" + id + "}")));
		// nameCn 冻 must match 冻结 as part of the name.
		row = grid("codeServer/getValuesAsCriteria", statusCodes + ",'nameCn':'冻'}").path("rows").path(0);
		assertEquals("F", row.path("status").asText());
		// The update must leave the code at L.
		assertEquals("L", row.path("code").asText());

		ok(rpc("codeServer/deleteCode", "[" + id + "]"));
		assertEquals(2, grid("codeServer/getValuesAsCriteria", statusCodes + "}").path("total").asInt());
	}

	@Test
	public void theDropDownsLoadTheCodesOfTheirTypesAndANewCodeAppearsInThem() throws Exception {
		ok(rpc("codeServer/saveCode", j("{'code':'04','name':'Sales','nameCn':'营销岗','codeIndex':'4','status':'N','codeType':'positionType','org':'root'}")));
		// The list for positionType must end with the new 04, right after the seeded 03.
		assertTrue(ok(rpc("codeSelectOptionUtilsServlet/getCodeListByCodeType", "\"positionType\"")).toString()
				.endsWith(j("{'id':'03','text':'技术岗'},{'id':'04','text':'营销岗'}]")));
		JsonNode lists = ok(rpc("codeSelectOptionUtilsServlet/getCodesByCodeTypeList", "[\"positionType\",\"SystemCode\"]"));
		// Index 3 is the fourth entry, 04, which comes after the three seeded codes.
		assertEquals("营销岗", lists.path("positionType").path(3).path("text").asText());
		assertEquals(j("[{'id':'adp','text':'管理平台'}]"), lists.path("SystemCode").toString());
		assertEquals("营销岗", ok(rpc("codeSelectOptionUtilsServlet/getCodeMapByCodeType", "\"positionType\"")).path("04").asText());
		JsonNode maps = ok(rpc("codeSelectOptionUtilsServlet/getCodesMapByCodeTypeList", "[\"status\",\"positionType\"]"));
		assertEquals("正常", maps.path("status").path("N").asText());
		assertEquals("营销岗", maps.path("positionType").path("04").asText());

		// Given the class name of an enum, it lists the enum's values with their labels: N 正常,
		// then F 禁用.
		assertEquals(j("[{'id':'N','text':'正常'},{'id':'F','text':'禁用'}]"),
				ok(rpc("codeSelectOptionUtilsServlet/getSelectValue", "\"cn.valbetor.web.common.def.enums.Status\"")).toString());
		assertEquals("营销岗", ok(rpc("codeSelectOptionUtilsServlet/getSelectValueMap", "[\"positionType\"]")).path("positionType").path(3).path("text").asText());

		// With false, the keys carry the root- prefix, as in root-positionType.
		assertTrue(ok(rpc("codeSelectOptionServer/getTypeCode", "false")).has("root-positionType"));
		// With true, each value is the code followed by its name: 04 + 营销岗 gives 04营销岗.
		assertEquals("04营销岗", ok(rpc("codeSelectOptionServer/getDataForCodeTYpe", "\"positionType\"", "true")).path("04").asText());
	}

	private JsonNode row(String typeCode) throws IOException {
		// pagesize 50 and the exact compare are needed because the filter is not exact, so bank
		// would also return bankKind.
		for (JsonNode row : grid("codeTypeServlet/fetchCodeType", "{'page':1,'pagesize':50,'typeCode':'" + typeCode + "'}").path("rows")) {
			if (typeCode.equals(row.path("typeCode").asText())) {
				return row;
			}
		}
		// When no row matches exactly, the test fails and names the type code.
		throw new AssertionError("no code type " + typeCode);
	}
}
