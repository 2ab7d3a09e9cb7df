/*
 * Unchecked twin of PaxBaseException with the same fields and resolution steps, so PaxAbstractDAO
 * can throw it without callers declaring it. A message code plus optional parameters becomes text
 * through an IMessageStore taken from the constructor, kept from an earlier call, or created as a
 * PaxMessageStore. Because getMessage returns the stored field, constructing from a cause alone
 * gives a null message, and setMessageCode later replaces any text set before.
 */
package com.obmerel.framework.pjcf.exception;

import com.obmerel.framework.pjcf.msg.IMessageStore;
import com.obmerel.framework.pjcf.msg.PaxMessageStore;

/**
 * 
 * 框架中的结构性利用的实际例外型类。
 * 
 */
public class PaxRuntimeException extends RuntimeException implements
		IExceptionMessage {

	private static final long serialVersionUID = 1L;
	private String message;
	private String messageCode;
	private String[] messageParam;
	private IMessageStore messageStore;

	public PaxRuntimeException() {
		super();
	}

	public PaxRuntimeException(String message) {
		super();
		setMessage(message);
	}

	public PaxRuntimeException(Throwable cause) {
		super(cause);
	}

	public PaxRuntimeException(String message, Throwable cause) {
		super(cause);
		setMessage(message);
	}

	public PaxRuntimeException(String messageCode, String[] messageParam) {
		this(new PaxMessageStore(), messageCode, messageParam, null);
	}

	public PaxRuntimeException(String messageCode, String[] messageParam,
			Throwable cause) {
		this(new PaxMessageStore(), messageCode, messageParam, cause);
	}

	public PaxRuntimeException(IMessageStore messageStore, String messageCode,
			String[] messageParam) {
		this(messageStore, messageCode, messageParam, null);
	}

	public PaxRuntimeException(IMessageStore messageStore, String messageCode,
			String[] messageParam, Throwable cause) {
		super(cause);
		setMessage(messageStore, messageCode, messageParam);
	}

	/**
	 * messageCode属性取得。
	 * 
	 * @return messageCode属性
	 */
	public String getMessageCode() {
		return messageCode;
	}

	/**
	 * 设定messageCode属性。
	 * 
	 * @param messageCode
	 *            消息记编码
	 * @param messageParam
	 *            动态配置值
	 */
	public void setMessageCode(String messageCode, String... messageParam) {
		// With no varargs Java supplies an empty array rather than null, so the DAO's
		// setMessageCode("20010") resolves through getMessage(code, params) with zero parameters.
		setMessage(null, messageCode, messageParam);
	}

	/**
	 * 设定message以及messageCode属性。
	 * 
	 * @param messageCode
	 *            messageCode
	 * @param messageParam
	 *            动态配置值
	 */
	private void setMessage(IMessageStore messageStore, String messageCode,
			String[] messageParam) {

		// The store persists across calls: the first code set on an exception made by the
		// cause-only constructor creates a PaxMessageStore, and later calls reuse it.
		if (messageStore != null) {
			this.messageStore = messageStore;
		} else if (this.messageStore == null) {
			this.messageStore = new PaxMessageStore();
		}

		this.messageCode = messageCode;
		this.messageParam = messageParam;
		if (messageParam == null) {
			setMessage(this.messageStore.getMessage(messageCode));
		} else {
			setMessage(this.messageStore.getMessage(messageCode, messageParam));
		}
	}

	/**
	 * messageParam属性取得。
	 * 
	 * @return messageParam属性
	 */
	public String[] getMessageParam() {
		return this.messageParam;
	}

	/**
	 * message属性取得。
	 * 
	 * @return message属性
	 */
	public String getMessage() {
		return this.message;
	}

	/**
	 * 设定message。
	 * 
	 * @param message
	 *            meesage
	 */
	public void setMessage(String message) {
		this.message = message;
	}
}
