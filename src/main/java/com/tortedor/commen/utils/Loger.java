/*
 * Logs at error level. String.valueOf turns a null message into "null".
 */
package com.tortedor.commen.utils;

import android.util.Log;

public class Loger {

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
