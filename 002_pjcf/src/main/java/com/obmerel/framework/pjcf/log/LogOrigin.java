package com.obmerel.framework.pjcf.log;

import java.util.Hashtable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志实装类（原创）。
 * 
 */
public class LogOrigin implements ILog {

	
	// Logger集合
	private static Hashtable<String, Logger> loggerStore = new Hashtable<String, Logger>();
	
	/**
	 * trace级别日志出力
	 * 
	 * @param msg 日志字符串
	 */
	@Override
	public void trace(String msg) {
		// The one-argument forms log to the logger named "ROOT", which is the slf4j root logger
		// name. The other levels follow the same pattern.
		this.trace("ROOT", msg);
	}
	
	/**
	 * trace级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param msg 日志字符串
	 */
	@Override
	public void trace(String loggerName, String msg) {
		
		// 取得Logger
		Logger logger = getLogger(loggerName);
		
		// 作成日志
		if(logger.isTraceEnabled()) {
			// The level check only skips the call when the level is disabled. slf4j repeats the
			// check internally.
			logger.trace(msg);
		}
	}
	
	/**
	 * trace级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param format 日志格式
	 * @param arg 要出力的参数
	 */
	@Override
	public void trace(String loggerName, String format, Object arg) {
		
		// 取得Logger
		Logger logger = getLogger(loggerName);
		
		// 作成日志
		if(logger.isTraceEnabled()) {
			// format uses the slf4j "{}" placeholder with a single argument; for example,
			// ("count={}", 5) logs "count=5".
			logger.trace(format, arg);
		}
	}

	/**
	 * debug级别日志出力
	 * 
	 * @param msg 日志字符串
	 */
	@Override
	public void debug(String msg) {
		this.debug("ROOT", msg);
	}
	
	/**
	 * debug级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param msg 日志字符串
	 */
	@Override
	public void debug(String loggerName, String msg) {
		
		// 取得Logger
		Logger logger = getLogger(loggerName);

		// 作成日志
		if(logger.isDebugEnabled()) {
			logger.debug(msg);
		}
		
	}
	
	
	/**
	 * debug级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param format 日志格式
	 * @param arg 要出力的参数
	 */
	@Override
	public void debug(String loggerName, String format, Object arg) {
		
		// 取得Logger
		Logger logger = getLogger(loggerName);
		
		// 作成日志
		if(logger.isDebugEnabled()) {
			logger.debug(format, arg);
		}
	}

	/**
	 * info级别日志出力
	 * 
	 * @param msg 日志字符串
	 */
	@Override
	public void info(String msg) {
		this.info("ROOT", msg);
	}
	
	/**
	 * info级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param msg 日志字符串
	 */
	@Override
	public void info(String loggerName, String msg) {
		
		// 取得Logger
		Logger logger = getLogger(loggerName);
		
		// 作成日志
		if(logger.isInfoEnabled()) {
			logger.info(msg);
		}
	}
	
	
	/**
	 * info级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param format 日志格式
	 * @param arg 要出力的参数
	 */
	@Override
	public void info(String loggerName, String format, Object arg) {
		
		// 取得Logger
		Logger logger = getLogger(loggerName);
		
		// 作成日志
		if(logger.isInfoEnabled()) {
			logger.info(format, arg);
		}
	}

	/**
	 * warn级别日志出力
	 * 
	 * @param msg 日志字符串
	 */
	@Override
	public void warn(String msg) {
		this.warn("ROOT", msg);
	}
	
	/**
	 * warn级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param msg 日志字符串
	 */
	@Override
	public void warn(String loggerName, String msg) {
		
		// 取得Logger
		Logger logger = getLogger(loggerName);
		
		// 作成日志
		if(logger.isWarnEnabled()) {
			logger.warn(msg);
		}
	}
	
	
	/**
	 * warn级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param format 日志格式
	 * @param arg 要出力的参数
	 */
	@Override
	public void warn(String loggerName, String format, Object arg) {
		
		// 取得Logger
		Logger logger = getLogger(loggerName);
		
		// 作成日志
		if(logger.isWarnEnabled()) {
			logger.warn(format, arg);
		}
	}

	/**
	 * error级别日志出力
	 * 
	 * @param msg 日志字符串
	 */
	@Override
	public void error(String msg) {
		this.error("ROOT", msg);
	}
	
	/**
	 * error级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param msg 日志字符串
	 */
	@Override
	public void error(String loggerName, String msg) {
		
		// 取得Logger
		Logger logger = getLogger(loggerName);
		
		// 作成日志
		if(logger.isErrorEnabled()) {
			logger.error(msg);
		}
	}
	
	
	/**
	 * error级别日志出力
	 * 
	 * @param loggerName Logger名
	 * @param format 日志格式
	 * @param arg 要出力的参数
	 */
	@Override
	public void error(String loggerName, String format, Object arg) {
		
		// 取得Logger
		Logger logger = getLogger(loggerName);
		
		// 作成日志
		if(logger.isErrorEnabled()) {
			logger.error(format, arg);
		}
	}

	// 取得Logger
	private Logger getLogger(String loggerName) {
		
		Logger logger = null;
		
		// loggerName must not be null, because Hashtable throws NullPointerException for a null
		// key. Entries are never removed, so a name found here is still present for the get that
		// follows.
		if(loggerStore.containsKey(loggerName)) {
			// 从集合中取得
			logger = loggerStore.get(loggerName);
		} else {
			// The store is static, so loggers are shared by every instance, including those the
			// DAO and LogFactory obtain.
			logger = makeAndSaveLogger(loggerName);
		}
		
		return logger;
	}
	
	// 制作Logger
	private synchronized Logger makeAndSaveLogger(String loggerName) {
		
		Logger logger = null;
		
		// Rechecking under the lock keeps the store at one entry per name when two calls both miss
		// the fast path.
		if(loggerStore.containsKey(loggerName)) {
			logger = loggerStore.get(loggerName);
		} else {
			logger = LoggerFactory.getLogger(loggerName);
			loggerStore.put(loggerName, logger);	
		}
		
		return logger;
	}
}
