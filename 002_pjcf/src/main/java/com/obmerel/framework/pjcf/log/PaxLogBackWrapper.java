package com.obmerel.framework.pjcf.log;

import ch.qos.logback.classic.BasicConfigurator;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.JoranException;

import com.obmerel.framework.pjcf.common.CommonParameter;

import java.net.URL;

import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 对于日志的处理，封装logback。
 * 
 */
@Service("pjcfLog")
public class PaxLogBackWrapper extends LogOrigin {

	public PaxLogBackWrapper() {
		
		super();
		init();
	}
	
	// 初始化
	public void init() {
		
		// The cast assumes slf4j is bound to logback; any other binding throws ClassCastException
		// here.
		LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
		JoranConfigurator configurator = new JoranConfigurator();
		configurator.setContext(lc);
		// reset drops all existing appenders and levels before the file is loaded. This runs on
		// every construction, including the Spring "pjcfLog" bean.
		lc.reset();
		try {
			
			URL resourceUrl = getClass().getResource(CommonParameter.LOGBACK_CONTEXT_PATH);
			// The path is absolute from the classpath root. On a JoranException the file is not
			// applied, so logback falls back to its basic console configuration.
			configurator.doConfigure(resourceUrl);
			
		} catch (JoranException e) {
			e.printStackTrace();
			BasicConfigurator basic = new BasicConfigurator();
			basic.setContext(lc);
			basic.configure(lc);
		}
	}
}
