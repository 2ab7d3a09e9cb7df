package com.obmerel.framework.crypto.hash;

public interface IHashModule {

	/**
	* 텍스트의 digest를 소문자 16진 문자열로 만든다.
	*/
	public String digest(String text, String key) throws Exception;

	/**
	* 바이트 배열을 소문자 16진 문자열로 바꾼다.
	*/
	public static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
