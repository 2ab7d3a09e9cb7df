package com.obmerel.framework.pjcf.msg;

import com.obmerel.framework.pjcf.exception.PaxRuntimeException;

import java.util.Locale;

import javax.annotation.Resource;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Service;

@Service("pjcfMessageStore")
public class PaxMessageStore implements IMessageStore {
	private static MessageSource messageSource;
	
	/**
	 * @param messageSource the message source to set
	 */
	@Resource(name="pjcfMessageSource")
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	/**
	 * getMessage from the ressource with default locale
	 * @param: the error code
	 * @return:the localised message
	 */
	public String getMessage(String errorCode) {	
		// Passes an empty parameter array, so this is the same lookup as the varargs overload
		// called with no arguments.
		return getMessage(Locale.getDefault(), errorCode);
	}

	/**
	 * getMessage from the ressource with default locale
	 * @param: the error code
	 * @param: the parameters
	 * @return: the localised message
	 */
	public String getMessage(String errorCode, String... parameter) {
		return getMessage(Locale.getDefault(), errorCode, parameter);
	}
	
	/**
	 * getMessage from the ressource with locale given
	 * @param: the locale
	 * @param: the error code
	 * @param: the parameters
	 * @return: the localised message
	 */
	public String getMessage(Locale locale, String errorCode,String... parameter) {
		String message = null;
		try {
			// Any failure here, including a missing code or a source not yet injected, is rethrown
			// as code 11010 without the original exception.
			message = messageSource.getMessage(errorCode,parameter, locale);
		} catch (Exception e) {
			PaxRuntimeException pre = new PaxRuntimeException();
			pre.setMessageCode("11010");
			throw pre;
		}
		
		return message;
	}
}
