/*
 * Binds the shared cipher module to SEED in ECB with 16-byte blocks and no IV.
 */
package com.obmerel.framework.crypto.cipher;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SEED (BouncyCastle), ECB (16-byte block).
 */
public class SeedCipherModule extends AbstractCipherModule {

	public SeedCipherModule() {
		super("SEED", "SEED/ECB/NoPadding", 16, null);
		// SEED comes from the BouncyCastle provider; a repeated addProvider leaves the one
		// installed provider in place.
		Security.addProvider(new BouncyCastleProvider());
	}
}
