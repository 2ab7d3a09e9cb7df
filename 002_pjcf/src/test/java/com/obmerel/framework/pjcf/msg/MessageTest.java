/*
 * Loads the framework Spring context once and checks that message codes resolve to texts. The same
 * resolution is checked through the message store and through the coded exceptions, whose messages
 * follow their current code.
 */
package com.obmerel.framework.pjcf.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.obmerel.framework.pjcf.common.CommonParameter;
import com.obmerel.framework.pjcf.exception.PaxBaseException;
import com.obmerel.framework.pjcf.exception.PaxRuntimeException;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MessageTest {
	private static IMessageStore store;

	@BeforeClass
	public static void loadContext() {
		store = new ClassPathXmlApplicationContext(CommonParameter.DEFAULT_CONTEXT_PATH)
				.getBean("pjcfMessageStore", IMessageStore.class);
	}

	@Test
	public void storeResolvesCodes() {
		assertEquals("insert失败", store.getMessage("20003"));
		// The extra argument does not change the result for a message that has no placeholder.
		assertEquals("Update失败", store.getMessage("20004", "ignored"));
		// Even with Locale.KOREA the expected text is the same one the default lookup returns.
		assertEquals("检索失败", store.getMessage(Locale.KOREA, "20010"));
		try {
			store.getMessage("99999");
			fail();
		} catch (PaxRuntimeException e) {
			// An unknown code is itself reported as code 11010, not as the requested 99999.
			assertEquals("11010", e.getMessageCode());
			assertEquals("没有该编码的消息", e.getMessage());
		}
	}

	@Test
	public void codedExceptionsCarryTheResolvedMessage() {
		PaxRuntimeException runtime = new PaxRuntimeException("20003", new String[] { "t" });
		assertEquals("insert失败", runtime.getMessage());
		// Once the code changes, getMessage returns the new code's text, so the message is
		// resolved from the current code.
		runtime.setMessageCode("20005");
		assertEquals("Delete失败", runtime.getMessage());
		// A null argument array and a cause are accepted together with the code.
		PaxBaseException base = new PaxBaseException("20008", null, new RuntimeException());
		assertEquals("SqlMapClient设定异常", base.getMessage());
		base.setMessageCode("20004");
		assertEquals("20004", base.getMessageCode());
		assertEquals("Update失败", base.getMessage());
	}
}
