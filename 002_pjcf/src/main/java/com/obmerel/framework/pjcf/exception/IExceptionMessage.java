package com.obmerel.framework.pjcf.exception;

/**
 * 例外篇：例外型Output的message属性的访问手法
 * 
 */
public interface IExceptionMessage {

	/**
	 * messageCode属性取得。
	 * 
	 * @return messageCode属性
	 */
	public String getMessageCode();

	/**
	 * messageCode属性设定。
	 * 
	 * @param messageCode
	 *            消息编码
	 * @param messageParam
	 *            动态型设定值
	 */
	public void setMessageCode(String messageCode, String... messageParam);

	/**
	 * messageParam属性取得。
	 * 
	 * @return messageParam属性
	 */
	public String[] getMessageParam();

	/**
	 * message属性取得。
	 * 
	 * @return message属性
	 */
	public String getMessage();

	/**
	 * message属性设定。
	 * 
	 * @param message
	 *            メッセージ
	 */
	public void setMessage(String message);

}
