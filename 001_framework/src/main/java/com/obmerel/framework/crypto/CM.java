/*
 * Derives key bytes from MD5 digests: makeNewKeyAuth XORs the digest of a day counter with the
 * digest of a given string, so both sides need the same day and string to get the same key.
 */
package com.obmerel.framework.crypto;

public class CM {
	public static byte[] IV = { 45, (byte) 0x7f, (byte) 0x95, 76, 45, (byte) 0xf4, 81, 88 };
	/**
	 * Mask i selects byte i from the low end; long2bytes writes the value big-endian, e.g. 0x0102
	 * becomes six zero bytes then 1, 2.
	 */
	protected final static long[] SHIFT_ARRAY = { 0x00000000000000FFL, 0x000000000000FF00L, 0x0000000000FF0000L,
		0x00000000FF000000L, 0x000000FF00000000L, 0x0000FF0000000000L, 0x00FF000000000000L, 0xFF00000000000000L };

	private boolean DEBUG = false;

	/**
	* in fact, getHash
	*/
	public byte[] genRaw() {
		return getHash();
	}

	public byte[] genRaw(String pText) {
		return getHash(pText);
	}

	protected static byte[] long2bytes(long integer) {
		byte[] result = new byte[8];
		for (int i = 0 ; i < result.length ; i++) {
			result[7 - i] = (byte) ((integer & SHIFT_ARRAY[i]) >>> (i * 8));
		}
		return result;
	}

	/**
	 * Counts 86400-second days since the epoch after adding 21600 seconds, XORs with a fixed
	 * constant and keeps the low 16 bits, giving 0 to 65535.
	 */
	private long days() {
        long now = (System.currentTimeMillis() / 1000 + 21600) / 86400;
        return  (now ^ 0x5f5e0f5) & 0xffff;
	}

	private byte[] getHash() {
		MD5 md5 = null;
		byte[] result = null;

		md5 = new MD5();
 		md5.Init();
 		try {
 			// An exception from Update is swallowed so Final still returns a digest.
 			md5.Update(days() + "");
 		} catch (Exception e) {}
 		result = md5.Final();
 		return result;
	}

	private byte[] getHash(String pText) {
		MD5 md5 = null;
		byte[] result = null;

		md5 = new MD5();
 		md5.Init();
 		try {
 			md5.Update(pText);
 		} catch (Exception e) {}
 		result = md5.Final();
 		return result;
	}

	public byte[] makeNewKeyAuth(String pUserAgent) {
		byte[] dateHash = null;
		byte[] userAgentHash = null;
		byte[] xorRst = new byte[16];
		CM cm = new CM();
		dateHash = cm.genRaw();
		userAgentHash = cm.genRaw(pUserAgent);

		if (DEBUG) {
     		System.out.println("UserAgent :" + pUserAgent);
            System.out.println("1. 날짜를 MD5한 값");
            System.out.println();
            System.out.println("2. User Agent를 MD5한 값");
            System.out.println();
            System.out.println("3. XOR한 값");
    	}

		// Combines the first 16 bytes of both digests position by position; debug output prints
		// labels and the input string, not digest bytes.
		for (int i = 0; i<16 ; i++) {
		    xorRst[i] = (byte)(dateHash[i]^userAgentHash[i]);
		}

		return xorRst;
	}

	public void setDebug(boolean isDebug) throws Exception {
		DEBUG = isDebug;
	}

}
