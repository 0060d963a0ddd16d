package com.tortedor.commen.utils;

import android.widget.Toast;

import com.tortedor.commen.base.BaseApplication;

public class ToastUtils {
    /**
     * Two presses within this many milliseconds count as a double click.
     */
    private static final long EXIT_INTERVAL = 2000;
    private static long lastClickTime = 0;

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.baseApplication, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True on the second call within EXIT_INTERVAL; otherwise shows msg and starts the interval.
     */
    public static boolean doubleClickExit(String msg) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < EXIT_INTERVAL) {
            lastClickTime = 0;
            return true;
        }
        lastClickTime = now;
        showToast(msg);
        return false;
    }
}
