/*
 * Stand-in for Umeng's analytics SDK set-up (a service that reports to its maker's servers; its
 * module is not served). It records nothing and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
