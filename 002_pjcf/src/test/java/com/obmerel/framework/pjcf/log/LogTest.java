/*
 * Captures logback events to check the levels, logger names and messages that ILog and LeaveTrace
 * produce. Before each test, a ListAppender is attached to the root logger. Events from named
 * loggers reach it through additivity, and each test checks the exact number of events and their
 * order.
 */
package com.obmerel.framework.pjcf.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import com.obmerel.framework.pjcf.trace.LeaveTrace;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.slf4j.LoggerFactory;

public class LogTest {
	private ListAppender<ILoggingEvent> events;

	@Before
	public void listen() {
		// The returned instance is discarded; the call runs LogFactory's set-up before the
		// appender starts collecting.
		LogFactory.getInstance();
		events = new ListAppender<ILoggingEvent>();
		events.start();
		((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).addAppender(events);
	}

	/**
	 * Fails at the given index if the level or the logger name differs, then returns the event so
	 * its message can be checked.
	 */
	private ILoggingEvent event(int index, Level level, String logger) {
		ILoggingEvent event = events.list.get(index);
		assertEquals(level, event.getLevel());
		assertEquals(logger, event.getLoggerName());
		return event;
	}

	@Test
	public void logsEachLevelToRootAndNamedLoggers() {
		// The DEBUG assertion holds only if the logging configuration lets DEBUG through on the
		// root logger.
		ILog log = LogFactory.getInstance();
		log.debug("d");
		log.info("app", "i");
		// The {} placeholder is filled from the argument, so the formatted message is count=5.
		log.warn("app", "count={}", 5);
		log.error("e");
		// An exact count of 4 means the calls log nothing besides these four events.
		assertEquals(4, events.list.size());
		assertEquals("d", event(0, Level.DEBUG, "ROOT").getFormattedMessage());
		assertEquals("i", event(1, Level.INFO, "app").getFormattedMessage());
		assertEquals("count=5", event(2, Level.WARN, "app").getFormattedMessage());
		assertEquals("e", event(3, Level.ERROR, "ROOT").getFormattedMessage());
	}

	@Test
	public void leaveTraceWritesSummaryAndStackTrace() {
		Exception e = new IllegalStateException("outer", new IllegalArgumentException("inner"));
		// A named trace writes two events to app: first a DEBUG stack trace that includes the
		// cause, then an ERROR summary.
		LeaveTrace.trace("saving", e, LogTest.class, "app");
		// Without a logger name, the same pair of events goes to the root logger.
		LeaveTrace.trace(new RuntimeException("plain"));
		List<ILoggingEvent> list = events.list;
		assertEquals(4, list.size());
		String stack = event(0, Level.DEBUG, "app").getFormattedMessage();
		assertTrue(stack, stack.contains("Cause Exception StackTrace") && stack.contains("IllegalArgumentException: inner"));
		String summary = event(1, Level.ERROR, "app").getFormattedMessage();
		assertTrue(summary, summary.contains("java.lang.IllegalStateException") && summary.contains("outer")
				&& summary.contains("inner") && summary.contains("saving")
				&& summary.contains("com.obmerel.framework.pjcf.log.LogTest"));
		assertTrue(event(2, Level.DEBUG, "ROOT").getFormattedMessage().contains("RuntimeException: plain"));
		assertTrue(event(3, Level.ERROR, "ROOT").getFormattedMessage().contains("plain"));
	}
}
