/*
 * Holds the service base URL and the relative endpoint paths used in the HttpApi annotations. The
 * paths have no leading slash, so Retrofit resolves them beneath the base URL's trailing slash:
 * API_URL plus LOGIN gives .../standard/account/login.
 */
package com.meldavan.kuaisuchongdiandianchi.http;

public class HttpConstants {
    public static final String API_URL = "https://api.example/";


    public static final String COMMON_BASE = "standard/common/base";
    public static final String ADDFEEDBACK = "standard/common/addFeedback";


    public static final String SEND_VERIFY_CODE = "standard/account/sendVerifyCode";
    public static final String LOGIN = "standard/account/login";
    public static final String LOGOUT = "standard/account/logout";
    public static final String CANCEL_ACCOUNT = "standard/account/cancelAccount";
    public static final String GET_ACCOUNTINFO = "standard/account/getAccountInfo";
}
