/*
 * Reads the device's brand and model strings from android.os.Build.
 */
package com.meldavan.kuaisuchongdiandianchi.utils;

import android.os.Build;

public class SystemUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
