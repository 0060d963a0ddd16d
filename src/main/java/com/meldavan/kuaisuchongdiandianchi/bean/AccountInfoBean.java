package com.meldavan.kuaisuchongdiandianchi.bean;

/**
 * applyCancelTime is empty until the account's cancellation was asked for.
 */
public class AccountInfoBean {
    private String mobile;
    private String applyCancelTime;

    public String getMobile() {
        return mobile;
    }

    public String getApplyCancelTime() {
        return applyCancelTime;
    }

    public void setApplyCancelTime(String applyCancelTime) {
        this.applyCancelTime = applyCancelTime;
    }
}
