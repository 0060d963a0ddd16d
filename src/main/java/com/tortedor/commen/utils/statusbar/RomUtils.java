package com.tortedor.commen.utils.statusbar;

import android.os.Build;

/**
 * Tells the vendor ROMs apart by the device's manufacturer.
 */
public class RomUtils {

    public static boolean isEmui() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
