/*
 * Checks what CPAuthUtil.getMasterCookieValues returns for an NPAA cookie. Each cookie is a
 * two-character prefix followed by SEED auth cipher text. The prefix selects what the encryption
 * key is matched against: with I5 the key is an address's first three dotted parts, and with I0 it
 * is the User-Agent. A cookie that is accepted yields its fields as a map, and any rejection
 * yields an empty map.
 */
package com.obmerel.framework.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obmerel.framework.crypto.CipherFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class CPAuthUtilTest {
	/**
	 * Fixed at class load to the current hour, so crg_dt stays inside its two-hour expire_hour
	 * span while the tests run.
	 */
	private static final String NOW = new SimpleDateFormat("yyyyMMddHH").format(new Date());
	/**
	 * Fields are separated by | and name and value by ===; the reader splits them into map
	 * entries.
	 */
	private static final String USER = "loginId===kim|sessionId===S1|crg_dt===" + NOW + "|expire_hour===2";

	private static String cookie(String prefix, String plain, String key) throws Exception {
		return prefix + CipherFactory.getInstance().encryptAuth(plain, key, "SEED");
	}

	private static Map read(String npaa, String forwardedFor, String remoteAddr, String userAgent) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		if (npaa != null) {
			request.setCookies(new Cookie("NPAA", npaa));
		}
		if (forwardedFor != null) {
			request.addHeader("X-Forwarded-For", forwardedFor);
		}
		if (userAgent != null) {
			request.addHeader("User-Agent", userAgent);
		}
		request.setRemoteAddr(remoteAddr);
		// Each call uses a fresh request and a fresh CPAuthUtil, so no state carries over between
		// reads.
		return new CPAuthUtil().getMasterCookieValues(request);
	}

	@Test
	public void addressBoundCookieGivesTheUser() throws Exception {
		String npaa = cookie("I5", USER, "198.51.100");
		Map byHeader = read(npaa, "198.51.100.7", "127.0.0.1", null);
		assertEquals("kim", byHeader.get("loginId"));
		assertEquals("S1", byHeader.get("sessionId"));
		assertEquals("2", byHeader.get("expire_hour"));
		assertEquals("kim", read(npaa, null, "198.51.100.9", null).get("loginId"));
		assertEquals("kim", read(npaa, "203.0.113.1", "198.51.100.9", null).get("loginId"));
	}

	@Test
	public void userAgentBoundCookieGivesTheUser() throws Exception {
		String npaa = cookie("I0", USER, "Mozilla/5.0 (X11)");
		assertEquals("S1", read(npaa, null, "127.0.0.1", "Mozilla/5.0 (X11)").get("sessionId"));
		// The same cookie is read with a different User-Agent, so decryption under that key fails
		// and the result is empty.
		assertTrue(read(npaa, null, "127.0.0.1", "curl/8.0").isEmpty());
	}

	@Test
	public void rejectedCookiesGiveAnEmptyMap() throws Exception {
		String npaa = cookie("I5", USER, "198.51.100");
		assertTrue(read(npaa, "203.0.113.1", "127.0.0.1", null).isEmpty());
		assertTrue(read(null, "198.51.100.7", "127.0.0.1", null).isEmpty());
		// An unknown prefix, X9, is rejected even though the cipher text after it is valid.
		assertTrue(read("X9" + npaa.substring(2), "198.51.100.7", "127.0.0.1", null).isEmpty());
		String expired = cookie("I5", USER.replace(NOW, "2000010100"), "198.51.100");
		assertTrue(read(expired, "198.51.100.7", "127.0.0.1", null).isEmpty());
		// The expired cookie stays rejected even when the remote address is the IPv6 loopback.
		assertTrue(read(expired, "198.51.100.7", "::1", null).isEmpty());
		// The cookie lacks sessionId, so it is rejected even though every other field is valid.
		assertTrue(read(cookie("I5", "loginId===kim|crg_dt===" + NOW + "|expire_hour===2", "198.51.100"),
				"198.51.100.7", "127.0.0.1", null).isEmpty());
	}
}
