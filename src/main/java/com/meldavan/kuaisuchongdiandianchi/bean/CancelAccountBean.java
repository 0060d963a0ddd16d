/*
 * Reply data for an account cancellation: the mobile number and a finish time.
 */
package com.meldavan.kuaisuchongdiandianchi.bean;

public class CancelAccountBean {
    private String mobile;
    private String finishTime;

    public String getMobile() {
        return mobile;
    }

    public String getFinishTime() {
        return finishTime;
    }
}
