/*
 * Routes encryption, decryption and hashing to module classes chosen by name: "BLOWFISH", "SEED"
 * or "AES" for ciphers, "MD5" or "HMACSHA1" for digests. Null or empty text returns "" without
 * creating a module. An unknown name prints a message and returns "". Text is trimmed before
 * encryption and hashing, and decrypted output is trimmed after. The one- and two-argument encrypt
 * and decrypt always use Blowfish.
 */
package com.obmerel.framework.crypto;

import com.obmerel.framework.crypto.cipher.AESCipherModule;
import com.obmerel.framework.crypto.cipher.BlowFishCipherModule;
import com.obmerel.framework.crypto.cipher.ICipherModule;
import com.obmerel.framework.crypto.cipher.SeedCipherModule;
import com.obmerel.framework.crypto.hash.HMACSHA1HashModule;
import com.obmerel.framework.crypto.hash.IHashModule;
import com.obmerel.framework.crypto.hash.MD5HashModule;
import com.sun.crypto.provider.SunJCE;

import java.security.Security;

public class CipherImpl implements ICipher {
	private final String BLOWFISH = "BLOWFISH";
	private final String SEED = "SEED";
	private final String AES = "AES";
	private final String MD5 = "MD5";
	private final String HMAC_SHA1 = "HMACSHA1";

	private boolean DEBUG = false;

	/**
	 * Runs on every construction; Security.addProvider returns -1 and adds nothing when a provider
	 * of that name is already installed, so copies do not stack.
	 */
	protected CipherImpl() {
		Security.addProvider(new SunJCE());
	}

	/**
	 * Relies on the Blowfish module's own key.
	 */
	public String encrypt(String text) throws Exception {
		if (text != null && !text.equals("")) {
			text = text.trim();
			return new BlowFishCipherModule().encrypt(text);
		}
		return "";
	}

	public String encrypt(String text, String key) throws Exception {
		if (text != null && !text.equals("")) {
			text = text.trim();
			return new BlowFishCipherModule().encrypt(text, key);
		}
		return "";
	}

	public String decrypt(String text) throws Exception {
		if (text != null && !text.equals("")) {
			return new BlowFishCipherModule().decrypt(text).trim();
		}
		return "";
	}

	public String decrypt(String text, String key) throws Exception {
		if (text != null && !text.equals("")) {
			return new BlowFishCipherModule().decrypt(text, key).trim();
		}
		return "";
	}

	/**
	 * module must be non-null whenever text is non-empty, since module.equals is called on it; the
	 * debug flag reaches a module only through the module-named methods.
	 */
	public String encrypt(String text, String key, String module) throws Exception {
		if (text != null && !text.equals("")) {
			text = text.trim();
			ICipherModule cm = null;
			if (module.equals(BLOWFISH)) {
				cm = new BlowFishCipherModule();
			} else if (module.equals(SEED)) {
				cm = new SeedCipherModule();
			} else if (module.equals(AES)) {
				cm = new AESCipherModule();
			} else {
				System.out.println("해당하는 알고리즘이 없습니다. [" + module + "]");
				return "";
			}
			if (DEBUG) {
				cm.setDebug(true);
			}
			return cm.encrypt(text, key);
		}
		return "";
	}

	public String decrypt(String text, String key, String module) throws Exception {
		if (text != null && !text.equals("")) {
			ICipherModule cm = null;
			if (module.equals(BLOWFISH)) {
				cm = new BlowFishCipherModule();
			} else if (module.equals(SEED)) {
				cm = new SeedCipherModule();
			} else if (module.equals(AES)) {
				cm = new AESCipherModule();
			} else {
				System.out.println("해당하는 알고리즘이 없습니다. [" + module + "]");
				return "";
			}
			if (DEBUG) {
				cm.setDebug(true);
			}
			return cm.decrypt(text, key).trim();
		}
		return "";
	}

	/**
	 * Same selection as encrypt but calls the module's encryptAuth; CPAuthUtil uses the matching
	 * decryptAuth with "SEED" and a client-derived key.
	 */
	public String encryptAuth(String text, String key, String module) throws Exception {
		if (text != null && !text.equals("")) {
			text = text.trim();
			ICipherModule cm = null;
			if (module.equals(BLOWFISH)) {
				cm = new BlowFishCipherModule();
			} else if (module.equals(SEED)) {
				cm = new SeedCipherModule();
			} else if (module.equals(AES)) {
				cm = new AESCipherModule();
			} else {
				System.out.println("해당하는 알고리즘이 없습니다. [" + module + "]");
				return "";
			}
			if (DEBUG) {
				cm.setDebug(true);
			}
			return cm.encryptAuth(text, key);
		}
		return "";
	}

	/**
	 * A non-empty result is trimmed, so trailing spaces in the plain text are lost.
	 */
	public String decryptAuth(String text, String key, String module) throws Exception {
		if (text != null && !text.equals("")) {
			ICipherModule cm = null;
			if (module.equals(BLOWFISH)) {
				cm = new BlowFishCipherModule();
			} else if (module.equals(SEED)) {
				cm = new SeedCipherModule();
			} else if (module.equals(AES)) {
				cm = new AESCipherModule();
			} else {
				System.out.println("해당하는 알고리즘이 없습니다. [" + module + "]");
				return "";
			}
			if (DEBUG) {
				cm.setDebug(true);
			}
			return cm.decryptAuth(text, key).trim();
		}
		return "";
	}

	public void setDebug(boolean isDebug) throws Exception {
		this.DEBUG = isDebug;
	}

	/**
	 * The key is checked only for HMACSHA1, where it must be non-empty; MD5HashModule receives it
	 * as given, possibly null.
	 */
	public String digest(String text, String module, String key) throws Exception {
		if (text != null && !text.equals("")) {
			text = text.trim();
			IHashModule hashModule = null;
			if (module.equals(MD5)) {
				hashModule = new MD5HashModule();
			} else if (module.equals(HMAC_SHA1)) {
				hashModule = new HMACSHA1HashModule();

				if (key == null || key.equals("")) {
					System.out.println("[" + module + "]은 key가 필요합니다");
					return "";
				}
			} else {
				System.out.println("해당하는 알고리즘이 없습니다. [" + module + "]");
				return "";
			}
			return hashModule.digest(text, key);
		}
		return "";
	}

	/**
	 * Hashes the MD5 digest string of data with HMACSHA1 under the same key. Empty data makes both
	 * steps return "". An empty or null key makes the second step print a message and return "",
	 * even after the MD5 step ran.
	 */
	public String digestAuth(String data, String key) throws Exception {
		String result = "";
		result = digest(data, MD5, key);
		result = digest(result, HMAC_SHA1, key);
		return result;
	}
	

}
