/*
 * Holds the base URLs, the names of common request parameters and the server's reply codes. Its
 * predicates let ResponseCallback sort a reply code into success, re-login, redirect-range and
 * client-error handling.
 */
package com.yx.ikantu.net;

/**
 * Action 的名称、状态等
 */
public class ApiCodes {

	public static final String END_URL_LEGACY = "http://203.0.113.10:8080/enduser/";
	public static final String COMPANY_URL_LEGACY = "http://203.0.113.10:8080/companyuser/";

	//Url 类
	public static final String END_URL = "http://app.example/v1.0/enduser/";
	public static final String COMPANY_URL = "http://app.example/v1.0/companyuser/";
	public static final String COMPANY_URL_ALT2 = "http://app.example/v1.0/companyuser/";
	public static final String COMPANY_URL_ALT = "http://app.example/v1.0/companyuser/";
	public static final String END_URL_ALT = "http://app.example/v1.0/enduser/";
	/**
	 * The companyuser base URL with "term" appended.
	 */
	public static final String COMPANY_TERM_URL = COMPANY_URL_ALT + "term";

	//通用参数
	public static final String UA_KEY = "ua";
	public static final String UID_KEY = "uid";
	public static final String CHAN_KEY = "chan";
	public static final String VER_KEY = "ver";
	public static final String CITY_KEY = "city";
	public static final String WIDTH_KEY = "w";
	public static final String HEIGHT_KEY = "h";
	/**
	 * Put before the app version name for the ver parameter, so version 2.1 is sent as "ad.2.1".
	 */
	public static final String AD_PREFIX = "ad.";

	// code 类
    public static int CODE_ERROR  = 100;
    /**
     * These codes are non-final statics, so the predicates below use whatever value each field
     * holds at call time.
     */
    public static int CODE_OK  = 200;
    public static int CODE_OK_ALT = 603;
	public static int CODE_TOKEN_INVALID = 301;
	public static int CODE_REDIRECT_MIN = 300;
    public static int CODE_REDIRECT_MAX = 399;
    public static int CODE_CLIENT_ERROR_MIN = 400;
    public static int CODE_CLIENT_ERROR_MAX = 499;
	public static int CODE_NEED_LOGIN = 601;

    public static boolean isSuccessCode(int code){
        // Exactly two codes count as success: 200 and 603.
        return code == CODE_OK || code == CODE_OK_ALT;
    }

    public static boolean isNeedLogin(int code){
        return code == CODE_NEED_LOGIN;
    }

    public static boolean isRedirect(int code){
        // Inclusive range 300 through 399; 301 falls inside it too, which is why ResponseCallback
        // tests for an invalid token first.
        return code >= CODE_REDIRECT_MIN && code <= CODE_REDIRECT_MAX;
    }
	public static boolean isClientError(int code){
		return code >= CODE_CLIENT_ERROR_MIN && code <= CODE_CLIENT_ERROR_MAX;
	}
	public static boolean isTokenInvalid(int code){
		return CODE_TOKEN_INVALID == code;
	}
}
