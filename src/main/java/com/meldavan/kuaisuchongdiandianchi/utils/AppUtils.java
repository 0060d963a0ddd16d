/*
 * Small helpers: the app's version name, a phone-number check and a browser intent.
 */
package com.meldavan.kuaisuchongdiandianchi.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tortedor.commen.base.BaseApplication;

import java.util.regex.Pattern;

public class AppUtils {
    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static String getVersionName() {
        try {
            return BaseApplication.baseApplication.getPackageManager()
                    .getPackageInfo(BaseApplication.baseApplication.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives an empty version name, not null, if the package can't be found.
            return "";
        }
    }

    public static boolean isPhoneNumber(String mobile) {
        // Null gives false. matches() needs the whole string, so spaces or a country prefix fail.
        // For example, 13812345678 passes and 12812345678 does not.
        return mobile != null && PHONE.matcher(mobile).matches();
    }

    public static void openBrowser(Context context, String url) {
        // If no app can handle the URL, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
