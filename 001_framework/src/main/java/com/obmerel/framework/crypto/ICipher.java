package com.obmerel.framework.crypto;

public interface ICipher {

	/**
	* 텍스트를 특정 알고리즘으로 암호화한다.
	* 타 시스템과 연동하는 텍스트에 사용한다.
	*/
	public String encrypt(String text) throws Exception;

	/**
	* 텍스트를 특정 알고리즘로 복호화한다.
	* 타 시스템과 연동하는 텍스트에 사용한다.
	*/
	public String decrypt(String text) throws Exception;

	/**
	* 텍스트를 특정 알고리즘과 키를 이용하여 암호화한다.
	* 타 시스템과 연동하는 텍스트에 사용한다.
	*/
	public String encrypt(String text, String key) throws Exception;

	/**
	* 텍스트를 특정 알고리즘과 키를 이용하여 복호화한다.
	* 타 시스템과 연동하는 텍스트에 사용한다.
	*/
	public String decrypt(String text, String key) throws Exception;

	/**
	* 텍스트를 특정 알고리즘과 키로 암호화한다.
	*/
	public String encrypt(String text, String key, String module) throws Exception;

	/**
	* 텍스트를 특정 알고리즘과 키를 이용하여 복호화한다.
	*/
	public String decrypt(String text, String key, String module) throws Exception;

	/**
	* 텍스트를 특정 알고리즘과 키로 암호화한다.
	* 자사 웹상의 인증관련 데이터를 위한 메소드이다.
	*/
	public String encryptAuth(String text, String key, String module) throws Exception;

	/**
	* 텍스트를 특정 알고리즘과 키를 이용하여 복호화한다.
	* 자사 웹상의 인증관련 데이터를 위한 메소드이다.
	*/
	public String decryptAuth(String text, String key, String module) throws Exception;

	public void setDebug(boolean isDebug) throws Exception;

	/**
	* 입력 텍스트에 대해 digest 문자열을 만든다.
	*/
	public String digest(String text, String module, String key) throws Exception;

	/**
	* 입력 텍스트에 대해 digest 문자열을 만든다.
	* 자사 웹상의 인증관련 데이터를 위한 메소드이다.
	*/
	public String digestAuth(String data, String key) throws Exception;

}
