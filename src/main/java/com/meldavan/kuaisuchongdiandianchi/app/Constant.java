/*
 * App-wide string constants: keys for passing page data, asset page URLs, permission-use and
 * category names, fragment tags, lock-screen settings keys and a product identifier. The values
 * are compared or looked up elsewhere, so changing a string breaks every place that stored or
 * matches the old value.
 */
package com.meldavan.kuaisuchongdiandianchi.app;

public class Constant {
    public static final String APP_NAME = "KUAISUCHONGDIANDIANCHI_MELDAVAN";
    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";
    /**
     * These three name the page, its title and its URL, likely as keys when one screen hands a
     * page to another.
     */
    public static final String PAGE_NAME = "page_name";
    public static final String PAGE_TITLE = "page_title";
    public static final String PAGE_URL = "page_url";
    public static final String PRIVACY_HTML = "file:///android_asset/privacy.html";
    public static final String NETWORK_HTML = "file:///android_asset/network.html";
    //权限使用
    public static final String BRIGHTNESS = "brightness";
    public static final String SOUND = "sound";
    public static final String BLUETOOTH = "bluetooth";
    public static final String WIFI = "wifi";
    public static final String SCREEN = "screen";
    public static final String TOUCH = "touch";

    //权限
    public static final String FUNCTION = "FUNCTION";
    public static final String UI = "UI";
    public static final String OTHER = "OTHER";
    public static final String CONTENT = "CONTENT";

    /**
     * Each tag value equals the fragment's simple class name.
     */
    public static final String TIPSFRAGMENT = "TipsFragment";
    public static final String FEEDFRAGMENT = "FeedFragment";
    public static final String LOGINFRAGMENT = "LoginFragment";
    public static final String CANCELLATIONFRAGMENT = "CancellationFragment";  //注销
    public static final String PRIVACYFRAGMENT = "PrivacyFragment";  //隐私政策
    public static final String NETWORKFRAGMENT = "NetworkFragment";  //网络使用说明
    public static final String ABOUTUSFRAGMENT = "AboutusFragment";  //关于我们
    public static final String HELPFRAGMENT = "HelpFragment";  //帮助
    public static final String RESULTFRAGMENT = "ResultFragment";
    public static final String OPTIMIZATIONFRAGMENT = "OptimizationFragment";

    //锁屏界面显示
    public static final String SETTING_RESULT = "settingResult";
    public static final String PATTERN_RESULT = "patternResult";
    public static final String SHOW_BATTERY_STATUS = "showBatteryStatus";

    public static final String PROD_SUGGEST = "PROD_SUGGEST";

}
