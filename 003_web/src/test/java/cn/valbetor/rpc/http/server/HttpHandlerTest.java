package cn.valbetor.rpc.http.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.valbetor.web.common.def.enums.Status;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRole;
import cn.valbetor.web.infrastructure.shared.model.TmAdpRoleRes;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;
import org.springframework.core.MethodParameter;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.context.request.ServletWebRequest;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * The client's wire format as the controllers receive and answer it.
 */
public class HttpHandlerTest {

	private final HttpHandler handler = new HttpHandler();

	@SuppressWarnings("unused")
	private void target(@RequestBody List<TmAdpRoleRes> links, HttpServletRequest raw,
			@RequestBody(required = false) String name, @RequestBody Map<String, Date> dates,
			@RequestBody TmAdpRole role, @RequestBody boolean flag) {
	}

	@SuppressWarnings("unused")
	private void grid(@RequestBody FetchRequest request) {
	}

	/** Body as RPC.transition builds it: lengths are UTF-8 byte counts. */
	private static MockHttpServletRequest request(String... chunks) {
		StringBuilder head = new StringBuilder("1|" + chunks.length);
		StringBuilder tail = new StringBuilder();
		for (String chunk : chunks) {
			head.append('|').append(chunk.getBytes(StandardCharsets.UTF_8).length);
			tail.append(chunk);
		}
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/app/rpc/x/y");
		request.setContent((head + "|" + tail).getBytes(StandardCharsets.UTF_8));
		return request;
	}

	private Object arg(MockHttpServletRequest request, String method, int index) throws Exception {
		Method m = null;
		for (Method candidate : getClass().getDeclaredMethods()) {
			if (candidate.getName().equals(method)) {
				m = candidate;
			}
		}
		return handler.resolveArgument(new MethodParameter(m, index), new ModelAndViewContainer(),
				new ServletWebRequest(request), null);
	}

	@Test
	public void chunksBindToTheRequestBodyParametersInOrder() throws Exception {
		MockHttpServletRequest request = request("[{roleCode:\"管理员\",org:\"root\",resCode:\"R1\"}]", "null",
				"{beginTime:1500000000000,endTime:\"2017-07-14 10:00:00\"}",
				"{roleCode:\"r1\",status:\"N\",effectiveDate:\"2020-01-02\"}", "true");
		@SuppressWarnings("unchecked")
		List<TmAdpRoleRes> links = (List<TmAdpRoleRes>) arg(request, "target", 0);
		assertEquals("管理员", links.get(0).getRoleCode());
		assertEquals("R1", links.get(0).getResCode());
		assertNull(arg(request, "target", 2));
		@SuppressWarnings("unchecked")
		Map<String, Date> dates = (Map<String, Date>) arg(request, "target", 3);
		assertEquals(1500000000000L, dates.get("beginTime").getTime());
		assertEquals(new Date(117, 6, 14, 10, 0, 0), dates.get("endTime"));
		TmAdpRole role = (TmAdpRole) arg(request, "target", 4);
		assertEquals(Status.N, role.getStatus());
		assertEquals(new Date(120, 0, 2), role.getEffectiveDate());
		assertEquals(Boolean.TRUE, arg(request, "target", 5));
	}

	@Test
	public void oneArgumentAndGridRequests() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/app/rpc/x/y");
		request.setContent("0|{\"page\":2,\"pagesize\":10,\"sortname\":\"roleCode\",\"sortorder\":\"desc\",\"org\":\"root\"}"
				.getBytes(StandardCharsets.UTF_8));
		FetchRequest fetch = (FetchRequest) arg(request, "grid", 0);
		assertEquals(Integer.valueOf(2), fetch.getPage());
		assertEquals(Integer.valueOf(10), fetch.getPageSize());
		assertEquals("desc", fetch.getSortorder());
		assertEquals("root", fetch.getParameter("org"));

		request = new MockHttpServletRequest("POST", "/app/rpc/x/y");
		request.setContent("{\"limit\":20,\"offset\":40,\"sort\":[{\"field\":\"code\",\"direction\":\"asc\"}],\"search\":[{\"field\":\"name\",\"value\":\"a\"}]}"
				.getBytes(StandardCharsets.UTF_8));
		fetch = (FetchRequest) arg(request, "grid", 0);
		assertEquals(Integer.valueOf(3), fetch.getPage());
		assertEquals(Integer.valueOf(20), fetch.getPageSize());
		assertEquals("code", fetch.getSortname());
		assertEquals("a", fetch.getParameter("name"));
	}

	@Test
	public void repliesAndErrors() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/app/rpc/x/y");
		TmAdpRole role = new TmAdpRole();
		role.setRoleNameCn("a*b");
		role.setCreatedDatetime(new Date(5));
		handler.handleReturnValue(role, null, new ModelAndViewContainer(), new ServletWebRequest(request, response));
		String reply = response.getContentAsString();
		assertEquals(1, reply.split("\\*").length - 1);
		assertEquals(true, reply.startsWith("true*{") && reply.contains("\"createdDatetime\":5") && reply.contains("a\\u002ab"));

		response = new MockHttpServletResponse();
		handler.handleReturnValue(null, null, new ModelAndViewContainer(), new ServletWebRequest(request, response));
		assertEquals("true*null", response.getContentAsString());

		response = new MockHttpServletResponse();
		handler.resolveException(request, response, null, new FlatException("保存失败", new IllegalStateException("dup")));
		assertEquals("false*{\"message\":\"保存失败\",\"detailMsg\":\"java.lang.IllegalStateException: dup\"}",
				response.getContentAsString());
		assertNull(handler.resolveException(new MockHttpServletRequest("POST", "/code/x.in"), response, null, new FlatException()));
	}
}
