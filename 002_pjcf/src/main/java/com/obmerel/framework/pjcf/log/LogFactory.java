/*
 * Lazily builds one PaxLogBackWrapper on the first getInstance call and returns that same ILog to
 * every later caller; the volatile field publishes it across threads.
 */
package com.obmerel.framework.pjcf.log;

/**
 * 日志工厂。
 * 
 */
public class LogFactory {

	
	// 日志实例
	private static volatile ILog theInstance;
	
	/**
	 * 取得日志实例
	 * 
	 * @return 日志实例
	 */
	public static ILog getInstance() {
		
		if (theInstance == null) {
			synchronized (LogFactory.class) {
				ILog inst = theInstance;
				if (inst == null) {
					synchronized (LogFactory.class) {
						
						theInstance = new PaxLogBackWrapper();
					}
				}
			}
		}
		return theInstance;
		
	}
}
