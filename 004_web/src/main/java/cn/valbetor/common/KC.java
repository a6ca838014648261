package cn.valbetor.common;

import cn.valbetor.common.exception.ProcessException;

import java.io.IOException;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 公共入口：KC.threadLocal 为当前请求上下文，KC.json 为JSON序列化工具。
 */
public final class KC {

	/**
	 * The instance holds no state of its own, since the values live in static ThreadLocals.
	 */
	public static final ThreadLocalContext threadLocal = new ThreadLocalContext();

	public static final Json json = new Json();

	private KC() {
	}

	/**
	 * JSON facade over Jackson. The text it writes carries no class names ("NoType"); the readers
	 * build the class they are given from plain JSON.
	 */
	public static final class Json {

		/**
		 * One mapper shared by all threads; it is never reconfigured after construction.
		 */
		private final ObjectMapper mapper = new ObjectMapper();

		private Json() {
		}

		public String serializerNoType(Object value) {
			try {
				return mapper.writeValueAsString(value);
			} catch (IOException e) {
				// The checked IOException is wrapped so that callers need no throws clause.
				throw new ProcessException("JSON序列化失败", e);
			}
		}

		public <T> T reSerializer(String text, Class<T> type) {
			try {
				return mapper.readValue(text, type);
			} catch (IOException e) {
				throw new ProcessException("JSON反序列化失败", e);
			}
		}

		public <T> T reSerializerNoType(String text, Class<T> type) {
			// Same as reSerializer: the text carries no type information either way.
			return reSerializer(text, type);
		}
	}
}
