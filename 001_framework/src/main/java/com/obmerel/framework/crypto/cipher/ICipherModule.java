package com.obmerel.framework.crypto.cipher;

public interface ICipherModule {

	/**
	* 텍스트를 키로 암호화한다.
	*/
	public String encrypt(String text, String key) throws Exception;

	/**
	* 텍스트를 키로 복호화한다.
	*/
	public String decrypt(String text, String key) throws Exception;

	/**
	* 텍스트를 인증용 키(날짜와 키)로 암호화한다.
	*/
	public String encryptAuth(String text, String key) throws Exception;

	/**
	* 텍스트를 인증용 키(날짜와 키)로 복호화한다.
	*/
	public String decryptAuth(String text, String key) throws Exception;

	public void setDebug(boolean isDebug) throws Exception;
}
