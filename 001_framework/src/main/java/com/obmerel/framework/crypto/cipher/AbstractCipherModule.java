package com.obmerel.framework.crypto.cipher;

import com.obmerel.framework.crypto.CM;
import com.obmerel.framework.crypto.util.PBPadding;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The part the cipher modules share: the key bytes from CM, the text (UTF-8) padded with zeros to
 * the block size, the cipher run with NoPadding, and the cipher text in Base64. Decrypted text
 * keeps its zero bytes; CipherImpl trims them.
 */
public abstract class AbstractCipherModule implements ICipherModule {
	private final String algorithm;
	private final String transformation;
	private final int blockSize;
	private final byte[] iv;

	private boolean DEBUG = false;

	/**
	* @param iv the IV for a chained mode, or null for ECB
	*/
	protected AbstractCipherModule(String algorithm, String transformation, int blockSize, byte[] iv) {
		this.algorithm = algorithm;
		this.transformation = transformation;
		this.blockSize = blockSize;
		this.iv = iv;
	}

	public String encrypt(String text, String key) throws Exception {
		return encrypt(text, new CM().genRaw(key));
	}

	public String decrypt(String text, String key) throws Exception {
		return decrypt(text, new CM().genRaw(key));
	}

	public String encryptAuth(String text, String key) throws Exception {
		return encrypt(text, new CM().makeNewKeyAuth(key));
	}

	public String decryptAuth(String text, String key) throws Exception {
		return decrypt(text, new CM().makeNewKeyAuth(key));
	}

	protected String encrypt(String text, byte[] key) throws Exception {
		byte[] input = new PBPadding().addPadding(text.getBytes("UTF-8"), blockSize);
		String result = Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, input, key));
		if (DEBUG) {
			System.out.println(transformation + " key :" + Base64.getEncoder().encodeToString(key));
			System.out.println(transformation + " 암호화 :" + text + " -> " + result);
		}
		return result;
	}

	protected String decrypt(String text, byte[] key) throws Exception {
		String result = new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text), key), "UTF-8");
		if (DEBUG) {
			System.out.println(transformation + " key :" + Base64.getEncoder().encodeToString(key));
			System.out.println(transformation + " 복호화 :" + text + " -> " + result);
		}
		return result;
	}

	private byte[] run(int mode, byte[] input, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance(transformation);
		SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
		if (iv == null) {
			cipher.init(mode, keySpec);
		} else {
			cipher.init(mode, keySpec, new IvParameterSpec(iv));
		}
		return cipher.doFinal(input);
	}

	public void setDebug(boolean isDebug) throws Exception {
		DEBUG = isDebug;
	}
}
