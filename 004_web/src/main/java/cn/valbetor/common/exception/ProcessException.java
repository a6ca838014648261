/*
 * Unchecked exception with a message and an optional cause; KC.Json throws it when Jackson fails.
 */
package cn.valbetor.common.exception;

/**
 * 业务处理异常（非受检）。
 */
public class ProcessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ProcessException(String message) {
		super(message);
	}

	public ProcessException(String message, Throwable cause) {
		super(message, cause);
	}
}
