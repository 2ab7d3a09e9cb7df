package com.obmerel.framework.pjcf.trace;

import com.obmerel.framework.pjcf.log.ILog;
import com.obmerel.framework.pjcf.log.LogFactory;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Static error tracing. A summary goes to error level and stack traces to debug level. A null
 * loggerName selects the default logger.
 */
public class LeaveTrace {
	private static ILog logger = null;
	
	static {
		// Fixed at class load; every trace call shares this one logger instance.
		logger = LogFactory.getInstance();
	}
	
	/**
	 * Trace with String message give
	 * @param message
	 */
	public static void trace (String message) {
		trace (message, null, null, null);
	}
	
	/**
	 * Trace with exception give
	 * @param e
	 */
	public static void trace (Exception e) {
		trace (null, e, null, null);
	}
	
	/**
	 * Trace with string message give
	 * @param message
	 * @param clazz
	 */
	public static void trace (String message, Class<?> clazz) {
		trace (message, null, clazz, null);
	}
	
	/**
	 * Trace with exception give
	 * @param e
	 * @param clazz
	 */
	public static void trace (Exception e, Class<?> clazz) {
		trace (null, e, clazz, null);
	}
	
	/**
	 * Trace with string message and exception give
	 * @param message
	 * @param e
	 * @param clazz
	 */
	public static void trace (String message, Exception e, Class<?> clazz) {
		trace (message, e, clazz, null);
	}
	
	/**
	 * Trace with string message give
	 * @param message
	 * @param loggerName
	 */	
	public static void trace (String message, String loggerName) {
		trace (message, null, null, loggerName);
	}
	
	/**
	 * Trace with exception give
	 * @param e
	 * @param loggerName
	 */	
	public static void trace (Exception e, String loggerName) {
		trace (null, e, null, loggerName);
	}

	/**
	 * Trace with string message give
	 * @param message
	 * @param clazz
	 * @param loggerName
	 */	
	public static void trace (String message, Class<?> clazz, String loggerName) {
		trace (message, null, clazz, loggerName);
	}
	
	/**
	 * Trace with exception give
	 * @param e
	 * @param clazz
	 * @param loggerName
	 */
	public static void trace (Exception e, Class<?> clazz, String loggerName) {
		trace (null, e, clazz, loggerName);
	}
	
	/**
	 * Trace with string message and exception give
	 * @param message
	 * @param e
	 * @param clazz
	 * @param loggerName
	 */
	public static void trace (String message, Exception e, Class<?> clazz, String loggerName) {
		// The summary order is exception type and message, then cause message, then the given
		// message and class.
		StringBuffer summary = new StringBuffer();
		
		try{
			if (e != null) {
				summary.append (" [Exception] : " + e.getClass().getCanonicalName());
				// A null exception message is appended as the text "null".
				summary.append (" \n[Exception Message] : " + e.getMessage());
			
				// When a cause exists, only the cause's stack trace is logged, not the outer
				// exception's.
				if (e.getCause() != null) {
					summary.append ("\n [>>>> Cause Exception Message] : " + e.getCause().getMessage());
					if (loggerName == null) {
						logger.debug ("\n[>>>> Cause Exception StackTrace] : " + getStringExceptionStackTrace (e.getCause()));
					} else {
						logger.debug (loggerName, "\n[>>>> Cause Exception StackTrace] : " + getStringExceptionStackTrace (e.getCause()));
					}
				} else {
					if (loggerName == null) {
						logger.debug ("\n[Exception StackTrace] : " + getStringExceptionStackTrace (e));
					} else {
						logger.debug (loggerName, "\n[Exception StackTrace] : " + getStringExceptionStackTrace (e));
					}
				}
			}
		
			if (message != null) {
				summary.append (" \n[Message] : " + message);
			}
			
			if (clazz != null) {
				summary.append (" \n[Class] : " + clazz.getCanonicalName());
			}
			
			// With every argument null this still logs an empty error entry.
			if (loggerName == null) {
				logger.error (summary.toString());
			} else {
				logger.error (loggerName, summary.toString());
			}
		} catch (Exception ex) {
			// Failures while tracing are printed to standard error rather than thrown to the
			// caller.
			ex.printStackTrace();
		}
	}
	
	/**
	 * Renders the stack trace of the given throwable as a string, or an empty string on failure.
	 * @param e
	 * @return the stack trace text
	 */
	private static String getStringExceptionStackTrace (Throwable e) {
		String traceString = "";
		StringWriter sw = null;
		PrintWriter pw = null;
		
		try {
			sw = new StringWriter();
			pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			traceString = sw.toString();
			
		} catch (Exception ex) {
			traceString = "";
		}
		
		return traceString;
	}
}
