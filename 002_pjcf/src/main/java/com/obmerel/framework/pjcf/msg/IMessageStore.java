/*
 * Defines lookup of localised messages by error code, with optional string parameters and locale,
 * from a Spring MessageSource set beforehand.
 */
package com.obmerel.framework.pjcf.msg;

import java.util.Locale;

import org.springframework.context.MessageSource;

public interface IMessageStore {
	public void setMessageSource(MessageSource messageSource);
	public String getMessage(String errorCode);
	public String getMessage (String errorCode, String... parameter);
	public String getMessage(Locale locale, String errorCode, String... parameter);
}
