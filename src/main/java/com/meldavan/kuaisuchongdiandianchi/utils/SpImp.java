/*
 * Typed getters and setters over SpUtils with one fixed key per value, so the rest of the app
 * reads and writes account data, recorded initial device settings, the chosen mode and timestamps
 * without repeating key strings. Each getter supplies its own default for a key never written, and
 * those defaults carry meaning. A -2 on an initial-setting key tells SettingUtils that nothing has
 * been recorded yet. Mode 4 is the default pattern, and 0L times count as never set.
 */
package com.meldavan.kuaisuchongdiandianchi.utils;

import com.tortedor.commen.utils.SpUtils;

public class SpImp {
    private static String TOKEN = "token";
    private static String TEL = "tel";
    private static String ACCOUNTID = "accountId";
    //添加初始化字段
    private static String ISINITIAL = "isInitial";
    /**
     * Initial-setting keys hold the device state captured on the first recording; their getters
     * return -2 until a value is written.
     */
    private static String INITIALBRIGHTNESS = "initialBrightness";//屏幕亮度
    private static String INITIALSCREENTIME = "initialScreenTime";//息屏时间
    private static String INITIALSOUNDSWITCH = "initialSoundSwitch";//声音开关
    private static String INITIALWIFISWITCH = "initialWifiSwitch";//WIFI开关
    private static String INITIALBLUETOOTHSWITCH = "initialBluetoothSwitch";//蓝牙开关
    private static String INITIALTOUCHSWITCH = "initialTouchSwitch";//是否支持灭屏触摸


    /**
     * Read with a default of 4, which PatternDialog renders from the stored initial values.
     */
    private static String PATTERNTYPE = "patternType";//模式类型

    /**
     * Holds a millisecond timestamp; reads 0L when unset.
     */
    private static String OPTIMIZATIONTIME = "optimizationTime";//上次优化时间

    private static String LOWSWITCH = "lowSwitch";//低电量通知

    private static String ISFIRST = "isFirst";//是否是第一次


    private static String ACCOUNTINFO = "accountInfo";//账户信息

    /**
     * Written by UpdateDialog's cancel button with System.currentTimeMillis().
     */
    private static String LASTUPDATETIME = "lastUpdateTime";//上次更新时间



    /**
     * Resets only the four account fields, by writing empty strings. The isInitial flag, initial
     * settings, mode, timestamps and first-run flag all keep their values.
     */
    public static void clear() {
        setTel("");
        setToken("");
        setAccountId("");
        setAccountInfo("");
    }

    public static String getToken() {
        return SpUtils.getString(TOKEN, "");
    }

    public static void setToken(String token) {
        SpUtils.setValue(TOKEN,token);
    }

    public static String getTel() {
        return SpUtils.getString(TEL, "");
    }

    public static void setTel(String tel) {
        SpUtils.setValue(TEL,tel);
    }

    public static String getAccountId() {
        return SpUtils.getString(ACCOUNTID, "");
    }

    public static void setAccountId(String accountId) {
        SpUtils.setValue(ACCOUNTID,accountId);
    }

    /**
     * Returns a boxed Boolean, false when never written.
     */
    public static Boolean getIsinitial() {
        return SpUtils.getBoolean(ISINITIAL, false);
    }

    public static void setIsinitial(boolean isinitial) {
        SpUtils.setValue(ISINITIAL,isinitial);
    }

    /**
     * The only initial-setting getter that returns a primitive int. The others return Integer,
     * which unboxes in comparisons such as == -2 in SettingUtils.
     */
    public static int getInitialBrightness() {
        return SpUtils.getInteger(INITIALBRIGHTNESS, -2);
    }

    public static void setInitialBrightness(int initialBrightness) {
        SpUtils.setValue(INITIALBRIGHTNESS,initialBrightness);
    }

    public static Integer getInitialScreenTime() {
        return SpUtils.getInteger(INITIALSCREENTIME, -2);
    }

    public static void setInitialScreenTime(int initialScreenTime) {
        SpUtils.setValue(INITIALSCREENTIME,initialScreenTime);
    }

    public static Integer getInitialSoundSwitch() {
        return SpUtils.getInteger(INITIALSOUNDSWITCH, -2);
    }

    public static void setInitialSoundSwitch(int initialSoundSwitch) {
        SpUtils.setValue(INITIALSOUNDSWITCH,initialSoundSwitch);
    }

    public static Integer getInitialTouchSwitch() {
        return SpUtils.getInteger(INITIALTOUCHSWITCH, -2);
    }

    public static void setInitialTouchSwitch(int initialTouchSwitch) {
        SpUtils.setValue(INITIALTOUCHSWITCH,initialTouchSwitch);
    }

    public static Integer getInitialWifiSwitch() {
        return SpUtils.getInteger(INITIALWIFISWITCH, -2);
    }

    public static void setInitialWifiSwitch(int initialWifiSwitch) {
        SpUtils.setValue(INITIALWIFISWITCH,initialWifiSwitch);
    }

    public static Integer getInitialBluetoothSwitch() {
        return SpUtils.getInteger(INITIALBLUETOOTHSWITCH, -2);
    }

    public static void setInitialBluetoothSwitch(int initialBluetoothSwitch) {
        SpUtils.setValue(INITIALBLUETOOTHSWITCH,initialBluetoothSwitch);
    }

    public static Integer getPatternType() {
        // Returns 4 until setPatternType stores another value.
        return SpUtils.getInteger(PATTERNTYPE, 4);
    }

    public static void setPatternType(int patternType) {
        SpUtils.setValue(PATTERNTYPE,patternType);
    }

    public static Long getOptimizationTime() {
        return SpUtils.getLong(OPTIMIZATIONTIME,0L);
    }

    public static void setOptimizationTime(Long optimizationTime) {
        SpUtils.setValue(OPTIMIZATIONTIME,optimizationTime);
    }

    public static Boolean getLowSwitch() {
        // Reads true when never written.
        return SpUtils.getBoolean(LOWSWITCH,true);
    }

    public static void setLowSwitch(Boolean lowSwitch) {
        SpUtils.setValue(LOWSWITCH,lowSwitch);
    }

    public static Boolean getIsFirst() {
        // Reads true until setIsFirst runs.
        return SpUtils.getBoolean(ISFIRST, true);
    }

    /**
     * Takes no argument and always writes false; nothing here writes true back, and clear() leaves
     * this key alone.
     */
    public static void setIsFirst( ) {
        SpUtils.setValue(ISFIRST,false);
    }


    public static String getAccountInfo() {
        return SpUtils.getString(ACCOUNTINFO, "");
    }

    public static void setAccountInfo(String accountInfo) {
        SpUtils.setValue(ACCOUNTINFO,accountInfo);
    }

    public static Long getLastUpdateTime() {
        // Returns 0L until a time has been recorded.
        return SpUtils.getLong(LASTUPDATETIME, 0L);
    }

    public static void setLastUpdateTime(Long lastUpdateTime) {
        SpUtils.setValue(LASTUPDATETIME,lastUpdateTime);
    }

}
