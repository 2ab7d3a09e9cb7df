package com.obmerel.framework.crypto.cipher;

import com.obmerel.framework.crypto.CM;

/**
 * Blowfish, CBC with CM.IV (8-byte block). The keyless calls use the built-in key, CM.genRaw().
 */
public class BlowFishCipherModule extends AbstractCipherModule {

	public BlowFishCipherModule() {
		super("Blowfish", "Blowfish/CBC/NoPadding", 8, CM.IV);
	}

	public String encrypt(String text) throws Exception {
		return encrypt(text, new CM().genRaw());
	}

	public String decrypt(String text) throws Exception {
		return decrypt(text, new CM().genRaw());
	}
}
