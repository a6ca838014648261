package cn.valbetor.rpc.http.server;

import cn.valbetor.common.shared.DataTypeUtils;
import cn.valbetor.web.common.shared.rpc.FetchRequest;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.MethodParameter;
import org.springframework.core.Ordered;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.HandlerMethodReturnValueHandler;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerAdapter;

/**
 * 服务端HTTP请求处理器：GWT客户端 rpc 调用的报文格式。
 * <p>
 * A request to a URL under {@code /rpc/} carries its arguments as {@code 0|json} (one argument) or
 * {@code 1|n|len1|...|lenN|json1...jsonN} (the lengths are UTF-8 byte counts). Chunk i is bound,
 * leniently (unquoted keys, dates as epoch millis or text), to the i-th {@code @RequestBody}
 * parameter by its full generic type. The reply is {@code true*json} (also for a void method) or,
 * for an exception, {@code false*{"message":...,"detailMsg":...}}; a '*' inside the JSON is written
 * as \u002a, since the client splits the reply on '*'. A request whose Accept header begins with
 * {@code application/json} (jQuery's, as zTree sends it for its asynchronous loads) gets the bare JSON
 * of the result instead. Handlers without {@code @RequestBody} read
 * the raw body themselves and find it unread.
 * <p>
 * Declared once in the root context; when a DispatcherServlet context is refreshed it puts itself
 * first among the argument resolvers and return value handlers of that context's adapters, and the
 * DispatcherServlets find it as an exception resolver through their parent.
 */
public class HttpHandler implements HandlerMethodArgumentResolver, HandlerMethodReturnValueHandler,
		HandlerExceptionResolver, Ordered, ApplicationListener<ContextRefreshedEvent> {

	private static final String CHUNKS = HttpHandler.class.getName() + ".CHUNKS";

	private final Logger logger = LoggerFactory.getLogger(getClass());

	private final ObjectMapper mapper = new ObjectMapper();

	public HttpHandler() {
		mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
		mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
		mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
		mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		SimpleModule module = new SimpleModule();
		module.addDeserializer(Date.class, new JsonDeserializer<Date>() {
			@Override
			public Date deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
				return DataTypeUtils.getDateValue(p.getValueAsString());
			}
		});
		module.addDeserializer(FetchRequest.class, new JsonDeserializer<FetchRequest>() {
			@Override
			public FetchRequest deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
				return toFetchRequest(p.readValueAsTree());
			}
		});
		mapper.registerModule(module);
	}

	/**
	 * A grid's request: page and pagesize (or w2ui's offset and limit), sortname and sortorder (or
	 * w2ui's sort list); every other scalar, and each entry of w2ui's search list, is a parameter.
	 */
	private FetchRequest toFetchRequest(JsonNode node) {
		FetchRequest request = new FetchRequest();
		Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
		while (fields.hasNext()) {
			Map.Entry<String, JsonNode> field = fields.next();
			JsonNode value = field.getValue();
			if (value.isValueNode() && !value.isNull()) {
				request.setParameter(field.getKey(), value.asText());
			}
		}
		Integer limit = DataTypeUtils.getIntegerValue(request.getParameter("limit"));
		Integer offset = DataTypeUtils.getIntegerValue(request.getParameter("offset"));
		Integer pageSize = DataTypeUtils.getIntegerValue(first(request, "pagesize", "pageSize"));
		request.setPageSize(pageSize != null ? pageSize : limit);
		Integer page = DataTypeUtils.getIntegerValue(request.getParameter("page"));
		if (page == null && limit != null && limit > 0) {
			page = (offset == null ? 0 : offset) / limit + 1;
		}
		request.setPage(page);
		request.setSortname((String) request.getParameter("sortname"));
		request.setSortorder((String) request.getParameter("sortorder"));
		JsonNode sort = node.path("sort").path(0);
		if (request.getSortname() == null && sort.has("field")) {
			request.setSortname(sort.path("field").asText());
			request.setSortorder(sort.path("direction").asText());
		}
		for (JsonNode search : node.path("search")) {
			request.setParameter(search.path("field").asText(), search.path("value").asText());
		}
		return request;
	}

	private static Object first(FetchRequest request, String... names) {
		for (String name : names) {
			if (request.getParameter(name) != null) {
				return request.getParameter(name);
			}
		}
		return null;
	}

	static boolean isRpc(HttpServletRequest request) {
		return request != null && request.getRequestURI().contains("/rpc/");
	}

	private static HttpServletRequest currentRequest() {
		ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		return attributes == null ? null : attributes.getRequest();
	}

	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		for (RequestMappingHandlerAdapter adapter : event.getApplicationContext()
				.getBeansOfType(RequestMappingHandlerAdapter.class).values()) {
			List<HandlerMethodArgumentResolver> resolvers = new ArrayList<HandlerMethodArgumentResolver>(adapter.getArgumentResolvers());
			List<HandlerMethodReturnValueHandler> handlers = new ArrayList<HandlerMethodReturnValueHandler>(adapter.getReturnValueHandlers());
			if (!resolvers.contains(this)) {
				resolvers.add(0, this);
				handlers.add(0, this);
				adapter.setArgumentResolvers(resolvers);
				adapter.setReturnValueHandlers(handlers);
			}
		}
	}

	@Override
	public boolean supportsParameter(MethodParameter parameter) {
		return parameter.hasParameterAnnotation(RequestBody.class) && isRpc(currentRequest());
	}

	@Override
	public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
			NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws Exception {
		HttpServletRequest request = webRequest.getNativeRequest(HttpServletRequest.class);
		@SuppressWarnings("unchecked")
		List<String> chunks = (List<String>) request.getAttribute(CHUNKS);
		if (chunks == null) {
			chunks = split(IOUtils.toByteArray(request.getInputStream()), request);
			request.setAttribute(CHUNKS, chunks);
		}
		int index = 0;
		Annotation[][] annotations = parameter.getMethod().getParameterAnnotations();
		for (int i = 0; i < parameter.getParameterIndex(); i++) {
			for (Annotation annotation : annotations[i]) {
				if (annotation instanceof RequestBody) {
					index++;
				}
			}
		}
		String chunk = index < chunks.size() ? chunks.get(index).trim() : "";
		return read(chunk.isEmpty() ? "null" : chunk, parameter);
	}

	/**
	 * Splits a request body into its argument chunks. A body that is not in the {@code 0|}/
	 * {@code 1|} format is one chunk; an empty one is taken from the form parameters.
	 */
	List<String> split(byte[] body, HttpServletRequest request) throws IOException {
		String text = new String(body, StandardCharsets.UTF_8);
		if (text.startsWith("0|")) {
			return Arrays.asList(text.substring(2));
		}
		if (!text.startsWith("1|")) {
			if (text.trim().isEmpty() && !request.getParameterMap().isEmpty()) {
				Map<String, String[]> params = request.getParameterMap();
				Map<String, String> form = new HashMap<String, String>();
				for (Map.Entry<String, String[]> param : params.entrySet()) {
					form.put(param.getKey(), param.getValue()[0]);
				}
				text = mapper.writeValueAsString(form);
			}
			return Arrays.asList(text);
		}
		// The header is ASCII, so a char index in it is also a byte index into the body.
		int position = 2;
		int bar = text.indexOf('|', position);
		int count = Integer.parseInt(text.substring(position, bar));
		int[] lengths = new int[count];
		for (int i = 0; i < count; i++) {
			position = bar + 1;
			bar = text.indexOf('|', position);
			lengths[i] = Integer.parseInt(text.substring(position, bar));
		}
		position = bar + 1;
		List<String> chunks = new ArrayList<String>();
		for (int length : lengths) {
			chunks.add(new String(body, position, length, StandardCharsets.UTF_8));
			position += length;
		}
		return chunks;
	}

	private Object read(String chunk, MethodParameter parameter) throws IOException {
		try {
			return mapper.readValue(chunk, mapper.getTypeFactory().constructType(parameter.getGenericParameterType()));
		} catch (IOException e) {
			// A String parameter given an object or unquoted text takes the text as it is.
			if (parameter.getParameterType() == String.class) {
				return chunk;
			}
			throw e;
		}
	}

	@Override
	public boolean supportsReturnType(MethodParameter returnType) {
		return isRpc(currentRequest());
	}

	@Override
	public void handleReturnValue(Object returnValue, MethodParameter returnType,
			ModelAndViewContainer mavContainer, NativeWebRequest webRequest) throws Exception {
		mavContainer.setRequestHandled(true);
		HttpServletResponse response = webRequest.getNativeResponse(HttpServletResponse.class);
		String accept = webRequest.getHeader("Accept");
		if (accept != null && accept.startsWith("application/json")) {
			response.setContentType("application/json;charset=UTF-8");
			response.getWriter().write(mapper.writeValueAsString(returnValue));
			return;
		}
		write(response, "true", returnValue);
	}

	@Override
	public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response,
			Object handler, Exception ex) {
		if (!isRpc(request)) {
			return null;
		}
		logger.error("rpc " + request.getRequestURI(), ex);
		Throwable cause = ex;
		while (cause.getCause() != null && cause.getCause() != cause) {
			cause = cause.getCause();
		}
		Map<String, String> error = new LinkedHashMap<String, String>();
		error.put("message", ex.getMessage() != null ? ex.getMessage() : ex.getClass().getName());
		error.put("detailMsg", cause.toString());
		try {
			write(response, "false", error);
		} catch (IOException e) {
			logger.error("rpc reply not written", e);
		}
		return new ModelAndView();
	}

	private void write(HttpServletResponse response, String status, Object value) throws IOException {
		response.setStatus(HttpServletResponse.SC_OK);
		response.setContentType("text/plain;charset=UTF-8");
		String json = mapper.writeValueAsString(value).replace("*", "\\u002a");
		response.getWriter().write(status + "*" + json);
		response.getWriter().flush();
	}

	@Override
	public int getOrder() {
		return Ordered.HIGHEST_PRECEDENCE;
	}
}
