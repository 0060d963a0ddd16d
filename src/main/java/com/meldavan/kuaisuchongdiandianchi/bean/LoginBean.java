package com.meldavan.kuaisuchongdiandianchi.bean;

public class LoginBean {
    private String token;
    private String accountId;

    public String getToken() {
        return token;
    }

    public String getAccountId() {
        return accountId;
    }
}
