/*
 * Binds the shared cipher module to AES in ECB, with no IV.
 */
package com.obmerel.framework.crypto.cipher;

/**
 * AES-128, ECB (16-byte block).
 */
public class AESCipherModule extends AbstractCipherModule {

	public AESCipherModule() {
		super("AES", "AES/ECB/NoPadding", 16, null);
	}
}
