/*
 * Computes HMAC-SHA1 of the text and returns it as 40 lowercase hex characters.
 */
package com.obmerel.framework.crypto.hash;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA1 of the text, keyed with the key.
 */
public class HMACSHA1HashModule implements IHashModule {

	public String digest(String text, String key) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1");
		// Key and text are both taken as UTF-8 bytes; an empty key makes SecretKeySpec throw.
		mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
		return IHashModule.toHex(mac.doFinal(text.getBytes("UTF-8")));
	}
}
