/*
 * Builds an .xls workbook in memory with jxl, uploads it to the import endpoint as the
 * administrator, then uses the user list and sign-in to check whether the rows became users. A
 * good workbook must yield a 200 reply that carries %%%INI%%% and no ERROR, and its login must
 * then sign in. A non-Excel file and a workbook holding one bad organisation row must both give
 * error text. The valid row beside the bad one is not imported either, so one bad row refuses the
 * whole file.
 */
package cn.valbetor.web.job;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Test;

/**
 * Job: UserImportWindow uploads an Excel file of users to rpc/userUploadServlet/upload.do?orgCode=..; each row
 * becomes a user with a login (password 123456), its position and its role.
 */
public class UserImportJobTest extends JobTestBase {

	/**
	 * Every upload here targets the organisation root through the query parameter.
	 */
	private static final String UPLOAD = "/app/rpc/userUploadServlet/upload.do?orgCode=root";

	/** The columns ImportUsersService reads, A to K, under a header row. */
	private static byte[] excel(String[]... rows) throws Exception {
		// Row r of the arguments lands on sheet row r + 1, below the header, filling cells from
		// column 0; for example, the second array goes to sheet row 2. A shorter array leaves its
		// trailing cells empty.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		WritableWorkbook workbook = Workbook.createWorkbook(out);
		WritableSheet sheet = workbook.createSheet("users", 0);
		// Eleven labels fill columns 0 to 10, that is A to K.
		String[] header = { "用户ID", "用户姓名", "分支行ID", "联系电话", "邮箱", "岗位", "登录名称", "生效日期", "失效日期", "所属机构ID", "角色编码" };
		for (int c = 0; c < header.length; c++) {
			sheet.addCell(new Label(c, 0, header[c]));
		}
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < rows[r].length; c++) {
				sheet.addCell(new Label(c, r + 1, rows[r][c]));
			}
		}
		// The bytes reach the stream only on write(), and close() finishes the workbook, so
		// toByteArray() is read last.
		workbook.write();
		workbook.close();
		return out.toByteArray();
	}

	@Test
	public void anImportedUserIsListedAndSignsInWithTheImportPassword() throws Exception {
		signInAsAdmin();
		Reply reply = upload(UPLOAD, "users.xls", excel(
				new String[] { "i01", "周一", "B01", "13800000000", "i01@example.com", "", "zhouyi", "2020-01-01", "", "root", "admin" }));
		assertTrue(reply.body, reply.status == 200 && reply.body.contains("%%%INI%%%"));
		assertFalse(reply.body, reply.body.contains("ERROR"));
		String list = rpc("userServlet/fetchUserList", "{\"page\":1,\"pagesize\":50,\"parentOrgCode\":\"root\",\"rootOrgCode\":\"root\"}");
		assertTrue(list, list.contains("\"userId\":\"i01\""));

		// The sheet has no password column, so signing in with 123456 checks the password the
		// import itself sets.
		assertTrue(signIn(ADMIN_ORG, "zhouyi", "123456").endsWith("/index.html"));
		String context = rpc("clientInitServer/init");
		// OrgPage in the context comes from the admin role given in column 10.
		assertTrue(context, context.contains("\"userId\":\"i01\"") && context.contains("OrgPage"));
	}

	@Test
	public void aFileThatIsNoExcelOrARowWithAnUnknownOrganisationImportsNothing() throws Exception {
		signInAsAdmin();
		// A .txt name with plain-text bytes is refused with the TYPE error code.
		assertTrue(upload(UPLOAD, "users.txt", "i02".getBytes("UTF-8")).body.contains("[10000]ERROR:TYPE"));
		// Row i03 is valid under root; row i04 names the organisation "nowhere".
		Reply reply = upload(UPLOAD, "users.xls", excel(
				new String[] { "i03", "吴三", "B01", "", "", "", "wusan", "", "", "root", "" },
				new String[] { "i04", "郑四", "B01", "", "", "", "zhengsi", "", "", "nowhere", "" }));
		assertTrue(reply.body, reply.body.contains("[10000]ERROR:SERVLET请确保所有有效行数据['所属机构ID']正确输入"));
		// i03 is missing as well, which shows the file was refused as a whole.
		assertFalse(rpc("userServlet/fetchUserList", "{\"page\":1,\"pagesize\":50,\"rootOrgCode\":\"root\"}").contains("i03"));
		assertTrue(signIn(ADMIN_ORG, "wusan", "123456").endsWith("/login.html?error"));
	}
}
