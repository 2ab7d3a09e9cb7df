package com.obmerel.framework.pjcf.common;

/**
 * 框架common部使用的参数设定。
 */
public class CommonParameter {

	// 框架内部设定
	
	/**
	 * 默认利用context.xml。
	 */
	public static final String DEFAULT_CONTEXT_PATH = "classpath*:/pjcf/context/context-*.xml";
	
	/**
	 * 日志配置（log.xml）默认的放置路径。
	 */
	public static final String LOG_CONTEXT_PATH = "/pjcf/context/log.xml";
	
	/**
	 * 日志配置（logback.xml）默认的放置路径。
	 */
	public static final String LOGBACK_CONTEXT_PATH = "/pjcf/log/logback.xml";	
	/**
	 * 加密解密key。由系统属性 pjcf.db.props.key 设定，默认 "pjcf"。
	 */
	public static final String DB_PROPS_ENCRYPTION_KEY = System.getProperty("pjcf.db.props.key", "pjcf");
	
	/**
	 * 封装结果键名值。
	 */
	public static final String NC_KEY = "nc";

}
