/*
 * Checked exception that carries a message code and its parameters alongside text resolved from an
 * IMessageStore. Constructors taking a code pass a store, a new PaxMessageStore when none is
 * given, into the private setMessage, which records code and parameters and looks up the text.
 * getMessage returns only the field set here, so the cause-only constructor leaves the message
 * null rather than the cause's text.
 */
package com.obmerel.framework.pjcf.exception;

import com.obmerel.framework.pjcf.msg.IMessageStore;
import com.obmerel.framework.pjcf.msg.PaxMessageStore;

/**
 * 
 * 框架中的结构性利用的实际例外型类。
 * 
 */
public class PaxBaseException extends Exception implements IExceptionMessage {

	private static final long serialVersionUID = 1L;
	private String message;
	private String messageCode;
	private String[] messageParam;
	private IMessageStore messageStore;

	public PaxBaseException() {
		super();
	}

	public PaxBaseException(String message) {
		super();
		setMessage(message);
	}

	public PaxBaseException(Throwable cause) {
		super(cause);
	}

	public PaxBaseException(String message, Throwable cause) {
		super(cause);
		setMessage(message);
	}

	public PaxBaseException(String messageCode, String[] messageParam) {
		this(new PaxMessageStore(), messageCode, messageParam, null);
	}

	public PaxBaseException(String messageCode, String[] messageParam,
			Throwable cause) {
		this(new PaxMessageStore(), messageCode, messageParam, cause);
	}

	public PaxBaseException(IMessageStore messageStore, String messageCode,
			String[] messageParam) {
		this(messageStore, messageCode, messageParam, null);
	}

	public PaxBaseException(IMessageStore messageStore, String messageCode,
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
		// A null store keeps any store already held. Calling with no varargs, as in
		// setMessageCode("20003"), gives a zero-length array, not null, so the parameter form of
		// getMessage is used.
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

		// A given store replaces the current one; otherwise one is created lazily, so an exception
		// built without a code still gets a store on its first setMessageCode call.
		if (messageStore != null) {
			this.messageStore = messageStore;
		} else if (this.messageStore == null) {
			this.messageStore = new PaxMessageStore();
		}

		this.messageCode = messageCode;
		this.messageParam = messageParam;
		// Only an explicit null array takes the plain lookup.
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
