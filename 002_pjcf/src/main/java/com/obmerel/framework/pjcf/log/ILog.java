package com.obmerel.framework.pjcf.log;

/**
 * 日志接口。
 * 
 */
public interface ILog {

	
	/**
	 * trace级别日志出力
	 * 
	 * @param msg 日志字符串
	 */
	public void trace(String msg);
	
	/**
	 * trace级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param msg 日志字符串
	 */
	public void trace(String loggerName, String msg);
	
	/**
	 * trace级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param format 日志格式
	 * @param arg 要出力的参数
	 */
	public void trace(String loggerName, String format, Object arg);
	
	/**
	 * debug级别日志出力
	 * 
	 * @param msg 日志字符串
	 */
	public void debug(String msg);
	
	/**
	 * debug级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param msg 日志字符串
	 */
	public void debug(String loggerName, String msg);
	
	/**
	 * debug级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param format 日志格式
	 * @param arg 要出力的参数
	 */
	public void debug(String loggerName, String format, Object arg);
	
	/**
	 * info级别日志出力
	 * 
	 * @param msg 日志字符串
	 */
	public void info(String msg);
	
	/**
	 * info级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param msg 日志字符串
	 */
	public void info(String loggerName, String msg);
	
	/**
	 * info级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param format 日志格式
	 * @param arg 要出力的参数
	 */
	public void info(String loggerName, String format, Object arg);
	
	/**
	 * warn级别日志出力
	 * 
	 * @param msg 日志字符串
	 */
	public void warn(String msg);
	
	/**
	 * warn级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param msg 日志字符串
	 */
	public void warn(String loggerName, String msg);
	
	/**
	 * warn级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param format 日志格式
	 * @param arg 要出力的参数
	 */
	public void warn(String loggerName, String format, Object arg);
	
	/**
	 * error级别日志出力
	 * 
	 * @param msg 日志字符串
	 */
	public void error(String msg);
	
	/**
	 * error级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param msg 日志字符串
	 */
	public void error(String loggerName, String msg);
	
	/**
	 * error级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param format 日志格式
	 * @param arg 要出力的参数
	 */
	public void error(String loggerName, String format, Object arg);
}
