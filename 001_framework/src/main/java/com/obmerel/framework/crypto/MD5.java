package com.obmerel.framework.crypto;

import java.security.MessageDigest;

/**
 * MD5 digest of text (UTF-8), handed on to java.security.MessageDigest.
 */
public class MD5 {
	private MessageDigest md;

	public void Init() {
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void Update(String pText) throws Exception {
		md.update(pText.getBytes("UTF-8"));
	}

	/**
	* @return the 16-byte digest
	*/
	public byte[] Final() {
		return md.digest();
	}
}
