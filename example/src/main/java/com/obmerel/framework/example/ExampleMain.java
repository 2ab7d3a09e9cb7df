/*
 * Runs the framework the way an application would. It loads the framework context together with
 * the example context and inserts and lists members through MemberDAO. It then forces a duplicate
 * insert to show the coded exception, round-trips SEED text, prints an MD5 digest, and finally
 * builds an NPAA cookie and reads it back through CPAuthUtil.
 */
package com.obmerel.framework.example;

import com.obmerel.framework.auth.CPAuthUtil;
import com.obmerel.framework.crypto.CipherFactory;
import com.obmerel.framework.crypto.ICipher;
import com.obmerel.framework.pjcf.common.CommonParameter;
import com.obmerel.framework.pjcf.exception.PaxRuntimeException;
import com.obmerel.framework.pjcf.trace.LeaveTrace;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Plays an application: loads the framework context with its own, uses the DAO, the ciphers and
 * the NPAA cookie reader, and prints what the library computes.
 */
public class ExampleMain {

	/**
	 * Builds a row map keyed by id and name; MemberDAOTest imports it statically to build the
	 * expected rows.
	 */
	static Map<String, Object> member(int id, String name) {
		Map<String, Object> member = new HashMap<String, Object>();
		member.put("id", id);
		member.put("name", name);
		return member;
	}

	public static void main(String[] args) throws Exception {
		// The framework context is listed first and the example context second, so the example
		// beans are defined alongside the framework's.
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(
				CommonParameter.DEFAULT_CONTEXT_PATH, "classpath:example/example-context.xml");
		MemberDAO dao = context.getBean("memberDAO", MemberDAO.class);

		dao.insert("member.insert", member(1, "Kim"));
		dao.insert("member.insert", member(2, "Lee"));
		System.out.println("members: " + dao.list("member.list"));
		try {
			// Id 1 was inserted above, so this insert fails with code 20003; the exception is
			// logged and then printed.
			dao.insert("member.insert", member(1, "Park"));
		} catch (PaxRuntimeException e) {
			LeaveTrace.trace(e, ExampleMain.class);
			System.out.println("duplicate insert: [" + e.getMessageCode() + "] " + e.getMessage());
		}

		ICipher cipher = CipherFactory.getInstance();
		String encrypted = cipher.encrypt("안녕하세요", "example-key", "SEED");
		System.out.println("SEED: " + encrypted + " -> " + cipher.decrypt(encrypted, "example-key", "SEED"));
		System.out.println("MD5(hello): " + cipher.digest("hello", "MD5", null));

		String crgDt = new SimpleDateFormat("yyyyMMddHH").format(new Date());
		String npaa = "I5" + cipher.encryptAuth("loginId===kim|sessionId===S1|crg_dt===" + crgDt
				+ "|expire_hour===2", "127.0.0", "SEED");
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setRemoteAddr("127.0.0.1");
		request.setCookies(new Cookie("NPAA", npaa));
		System.out.println("NPAA " + npaa + " -> " + new CPAuthUtil().getMasterCookieValues(request));
		// Closing the context releases its beans before main returns.
		context.close();
	}
}
