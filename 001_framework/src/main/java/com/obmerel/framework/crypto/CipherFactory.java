/*
 * Each call returns a new CipherImpl, whose constructor is protected.
 */
package com.obmerel.framework.crypto;

public class CipherFactory {
	
	public static ICipher getInstance() {
		return new CipherImpl();
	}
}
