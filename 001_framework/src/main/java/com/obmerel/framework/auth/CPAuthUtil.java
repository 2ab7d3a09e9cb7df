/*
 * Restores a signed-in user's details from the "NPAA" cookie. getMasterCookieValues reads the
 * cookie and uses its two-character prefix to choose the decryption key: part of the client
 * address, or the User-Agent header. getCustInfo then SEED-decrypts the rest through CipherFactory
 * and parses "|"-separated key/value pairs, and verifyMasterCookie checks the expiry fields. A
 * missing cookie, failed decryption, bad field or expired time gives an empty map, not an
 * exception. The ipOn field is overwritten on each call.
 */
package com.obmerel.framework.auth;

import com.obmerel.framework.crypto.CipherFactory;
import com.obmerel.framework.crypto.ICipher;

import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class CPAuthUtil
{
	/**
	 * Set from the cookie prefix on every getMasterCookieValues call and read only inside that
	 * method.
	 */
	private boolean  ipOn = true;          //AUTH_IP, AUTH_ON
	private static final String IPON = "I5";
	private static final String IPOFF = "I0";

	/**
	 * Returns the first cookie whose name matches exactly, or null when the request has no cookies
	 * or none matches.
	 */
	private Cookie getCookie(HttpServletRequest pRequest, String pCookieName){
		Cookie[] cookies = pRequest.getCookies();
		if (cookies == null) {
			return null;
		}
		else {
			for (int i = 0; i < cookies.length; i++){
				if(cookies[i].getName().equals(pCookieName))
					return cookies[i];
			}
		}
		return null;
	}
    /**
    * NPAA 마스터 쿠키를 읽어 복호화하여 사용자 정보 리턴
    *
    * @param pRequest HttpServletRequest
    * @return HashMap
    */
    public HashMap getMasterCookieValues(HttpServletRequest pRequest){
		boolean verified = false;
		Cookie cookie = null;

		String ipAddr = "";
		int subIdx = 0;
    	String header = "";

		HashMap custInfo = new HashMap();

		try {

			cookie = getCookie(pRequest, "NPAA");
			if (cookie == null || cookie.getValue().equals("")) {
				return custInfo;
			} else {

				String cookieValue = cookie.getValue();

				cookieValue = cookieValue.trim();
				if (cookieValue == null || cookieValue.equals("")) {
					return custInfo;
				}
				// A value shorter than two characters makes substring throw, and the catch below
				// turns that into an empty map; "I5" keys decryption on the address, "I0" on
				// User-Agent.
				String prefix = cookieValue.substring(0,2);
				if (!(prefix.equals(IPON) || prefix.equals(IPOFF))) {
					return custInfo;
				} else {
					if (prefix.equals(IPON))
						ipOn = true;
					else
						ipOn = false;

					if(ipOn){
						//자식 서브를 체크한다.
						header = pRequest.getHeader("X-Forwarded-For");				//	포워드 된 IP
				    	if (header == null) {
							verified = false;
						} else {
				    		// The key is the address without its last dot-separated part, so
				    		// a.b.c.d becomes a.b.c; a header with no dot makes substring(0, -1)
				    		// throw, which reaches the outer catch and returns an empty map.
				    		subIdx = header.lastIndexOf(".");
				    		ipAddr = header.substring(0, subIdx);
	    		        	custInfo = getCustInfo(cookieValue, ipAddr);
				    		// 쿠키 만료시간 체크
				    		if (custInfo != null && custInfo.size() != 0) {
								verified = verifyMasterCookie(custInfo);
							} else {
								verified = false;
							}
						}
						// Retries with the connection's remote address, truncated the same way,
						// when the forwarded header is absent or its key did not give an unexpired
						// cookie.
						if (!verified) {	//	서브가 짝이 안맞을 경우 원IP를 체크
					    	header = pRequest.getRemoteAddr();	//원IP를 가져옴
					    	if (header == null) {
								verified = false;
							} else {
			    		        subIdx = header.lastIndexOf(".");
			    		        ipAddr = header.substring(0, subIdx);
			    		        custInfo = getCustInfo(cookieValue, ipAddr);

			    		        if (custInfo != null && custInfo.size() != 0) {
									verified = verifyMasterCookie(custInfo);
								} else {
									verified = false;
								}
							}
						}
					} else {
						// The whole User-Agent header is the key here; a null header makes
						// getCustInfo return an empty map.
						header = pRequest.getHeader("User-Agent");	//User Agent 검색
						custInfo = getCustInfo(cookieValue, header);
			    		// 쿠키 만료시간 체크
			    		if (custInfo != null && custInfo.size() != 0) {
							verified = verifyMasterCookie(custInfo);
						} else {
							verified = false;
						}

					}
				}
			}
			if (verified) {
				return custInfo;
			}
			// Clearing on failure means callers get either a verified map or an empty one, never
			// partial fields.
			custInfo.clear();

    	} catch (Exception e){
			custInfo.clear();
			return custInfo;
    	}
		return custInfo;
    }

	/**
	 * The result is empty if either argument is null or empty, decryption throws, the plain text
	 * is empty, or loginId or sessionId is missing.
	 */
	public HashMap getCustInfo(String pCookieValue, String ipAddr) {
		HashMap custInfo = new HashMap();

		if (ipAddr != null && !ipAddr.equals("")) {		//	ipAddr가 null이면 안됨.
			if (pCookieValue != null && !pCookieValue.equals("")) {

				String cookieValue = "";
				try {

					String encrypted = pCookieValue.trim();
					// The two prefix characters checked by getMasterCookieValues are not part of
					// the ciphertext.
					encrypted = encrypted.substring(2);//IP prefix를 제거

					if(encrypted != null && encrypted.length() > 0) {
			    		ICipher cipher = CipherFactory.getInstance();
			    		try{
							cookieValue = cipher.decryptAuth(encrypted, ipAddr, "SEED");
			    		}catch(Exception ce){
				    		return custInfo;
			    		}
					}
		    	} catch (Exception e){
		    		return custInfo;
		    	}

		    	if (cookieValue != null && !cookieValue.equals("")) {
					StringTokenizer splittedStr = new StringTokenizer(cookieValue, "|");

					while (splittedStr.hasMoreTokens()) {
						// StringTokenizer treats each '=' as a delimiter, so "a===b" and "a=b"
						// both give key a, value b; "a=b=c" stores a to b, a token with no '=' is
						// skipped, and a repeated key overwrites the earlier one.
						StringTokenizer pair = new StringTokenizer(splittedStr.nextToken(), "===");
						if (pair.countTokens() > 1) {
							custInfo.put(pair.nextToken(), pair.nextToken());
						}
					}

		    		if (custInfo.get("loginId") == null || custInfo.get("sessionId") == null) {
						custInfo.clear();
					}
				} else {
		    		return custInfo;
				}
			}
		}

		return custInfo;
	}//end getCustInfo()

    /**
     * 만료시간 체크
     *
     * @param pMap HashMap
     * @return boolean
     */
    private boolean verifyMasterCookie(HashMap pMap){
		if (pMap == null || pMap.size() == 0) {
			return false;
		}

		String crgDt = "";
		String expireHour = "";
 		// 쿠키 만료시간 체크
    	try {
			crgDt = (String)pMap.get("crg_dt");
			expireHour = (String)pMap.get("expire_hour");
			if (crgDt.length() != 10) {
				return false;
			} else {
				Calendar calAuth = Calendar.getInstance();
				Calendar calAuthTemp = Calendar.getInstance();
				// Only year, month, date and hour are replaced, so minute, second and millisecond
				// keep the current time's values; months are zero-based, hence the minus one.
				calAuthTemp.set(Calendar.YEAR, Integer.parseInt(crgDt.substring(0, 4)));
				calAuthTemp.set(Calendar.MONTH, Integer.parseInt(crgDt.substring(4, 6)) - 1);
				calAuthTemp.set(Calendar.DATE, Integer.parseInt(crgDt.substring(6, 8)));
				calAuthTemp.set(Calendar.HOUR_OF_DAY, Integer.parseInt(crgDt.substring(8)));

				// Calendar.add carries across days, e.g. hour 22 plus expire_hour 3 becomes hour 1
				// of the next day.
				calAuthTemp.add(Calendar.HOUR_OF_DAY, Integer.parseInt(expireHour));

				if (calAuth.after(calAuthTemp)) {
					return false;
				} else {
					return true;
				}
			}

    	} catch (Exception e){
			return false;
    	}
    }

}//end class
