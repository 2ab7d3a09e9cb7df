/*
 * Exercises CipherFactory's ICipher facade: round trips for each module name, auth-keyed ciphers,
 * digests and zero padding. Unknown module or digest names, and unusable keys, come back as an
 * empty string rather than an exception.
 */
package com.obmerel.framework.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.obmerel.framework.crypto.util.PBPadding;

import org.junit.Test;

public class CipherFactoryTest {
	/**
	 * Mixes ASCII and Korean, so multi-byte UTF-8 is padded and trimmed across block boundaries.
	 */
	private static final String TEXT = "interop 연동 text 123";
	private static final String[] MODULES = { "BLOWFISH", "SEED", "AES" };

	private final ICipher cipher = CipherFactory.getInstance();

	@Test
	public void interopBlowfishRoundTrips() throws Exception {
		// The calls without a module name must round-trip both with the built-in key and with a
		// given key.
		assertEquals(TEXT, cipher.decrypt(cipher.encrypt(TEXT)));
		String withKey = cipher.encrypt(TEXT, "partner-key");
		assertEquals(TEXT, cipher.decrypt(withKey, "partner-key"));
		// The modules use NoPadding, so a wrong key yields different text rather than an
		// exception.
		assertNotEquals(TEXT, cipher.decrypt(withKey, "other-key"));
	}

	@Test
	public void eachModuleRoundTripsWithItsKey() throws Exception {
		for (String module : MODULES) {
			String encrypted = cipher.encrypt(TEXT, "key", module);
			assertNotEquals(module, TEXT, encrypted);
			assertEquals(module, TEXT, cipher.decrypt(encrypted, "key", module));
			assertNotEquals(module, TEXT, cipher.decrypt(encrypted, "other", module));
		}
		// An unsupported name, DES, gives an empty string for both directions.
		assertEquals("", cipher.encrypt(TEXT, "key", "DES"));
		assertEquals("", cipher.decrypt("abc", "key", "DES"));
	}

	@Test
	public void authCipherRoundTripsWithTheSameKeyOnly() throws Exception {
		for (String module : MODULES) {
			String encrypted = cipher.encryptAuth(TEXT, "Mozilla/5.0", module);
			assertEquals(module, TEXT, cipher.decryptAuth(encrypted, "Mozilla/5.0", module));
			assertNotEquals(module, TEXT, cipher.decryptAuth(encrypted, "curl/8.0", module));
			// The auth key is derived from the given key, so decrypting with the plain key does
			// not give the text back.
			assertNotEquals(module, TEXT, cipher.decrypt(encrypted, "Mozilla/5.0", module));
		}
	}

	@Test
	public void digestsAreStandardHex() throws Exception {
		// Both expected values are the standard test values for MD5 and HMAC-SHA1, so the hex
		// output must match other implementations byte for byte.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", cipher.digest("abc", "MD5", null));
		assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9",
				cipher.digest("The quick brown fox jumps over the lazy dog", "HMACSHA1", "key"));
		// An empty or null HMAC key, or an unknown name, must yield an empty string and not an
		// exception.
		assertEquals("", cipher.digest("abc", "HMACSHA1", ""));
		assertEquals("", cipher.digest("abc", "HMACSHA1", null));
		assertEquals("", cipher.digest("abc", "SHA1", "key"));
	}

	@Test
	public void digestAuthIsHmacOfTheMd5Hex() throws Exception {
		assertEquals("57d6bbc19c365ed41c13b6cee3b849662b7c13bd", cipher.digestAuth("abc", "key"));
	}

	@Test
	public void zeroPaddingIsRemovedAgain() throws Exception {
		PBPadding padding = new PBPadding();
		for (String text : new String[] { "abc", "abcdefghij" }) {
			// The texts are 3 and 10 bytes, neither a multiple of 8, so both get zero bytes that
			// removePadding must strip.
			byte[] padded = padding.addPadding(text.getBytes("UTF-8"), 8);
			assertEquals(text, new String(padding.removePadding(padded, 8), "UTF-8"));
		}
	}
}
