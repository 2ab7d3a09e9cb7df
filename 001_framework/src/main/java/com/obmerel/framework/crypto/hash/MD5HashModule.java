package com.obmerel.framework.crypto.hash;

import com.obmerel.framework.crypto.MD5;

/**
 * MD5 of the text; the key is not used.
 */
public class MD5HashModule implements IHashModule {

	public String digest(String text, String key) throws Exception {
		MD5 md5 = new MD5();
		md5.Init();
		md5.Update(text);
		return IHashModule.toHex(md5.Final());
	}
}
