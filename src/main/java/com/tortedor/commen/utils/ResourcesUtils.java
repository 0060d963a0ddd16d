/*
 * Resolves strings and colors through the static application, so it works only after
 * BaseApplication.onCreate has run.
 */
package com.tortedor.commen.utils;

import com.tortedor.commen.base.BaseApplication;

public class ResourcesUtils {

    public static String getString(int resId) {
        return BaseApplication.baseApplication.getString(resId);
    }

    public static int getColor(int resId) {
        return BaseApplication.baseApplication.getResources().getColor(resId);
    }
}
