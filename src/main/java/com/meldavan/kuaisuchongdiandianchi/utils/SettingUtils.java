/*
 * Records the device's starting brightness, screen timeout, ringer and Wi-Fi settings once, and
 * mirrors current states into App.settingEntity. initSettingUtils must run first, because every
 * other method reads the static app or audioManager that it sets. It takes brightness and screen
 * timeout right away, while Wi-Fi is read only when getWifiStatus is called. Each initial value
 * goes to SpImp only while its getter still returns -2, the default for a key never written, so
 * later calls leave the first recording intact.
 */
package com.meldavan.kuaisuchongdiandianchi.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.meldavan.kuaisuchongdiandianchi.app.App;

public class SettingUtils {

    /**
     * Set only by initSettingUtils and null until then, so calling any reader earlier throws
     * NullPointerException.
     */
    private static Application app;
    private static AudioManager audioManager;
    private static WifiManager mWifiManager;
    public static void initSettingUtils(Application app) {
        SettingUtils.app = app;
        audioManager = (AudioManager) SettingUtils.app.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        getSystemBrightness();
        getScreenOffTime();
    }

    /**
     * 获得当前系统的亮度模式及亮度
     */
    public static void getSystemBrightness() {
        int systemBrightness = 0;
        try {
            // Auto mode takes priority: in that case -1 is saved as the initial brightness instead
            // of a 0–255 level.
            boolean autoBrightnessEnabled = Settings.System.getInt(app.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;

            if (autoBrightnessEnabled) {
                App.settingEntity.setBrightness(-1);
                if(SpImp.getInitialBrightness() == -2 ){
                    SpImp.setInitialBrightness(-1);
                }
            } else {
                //得到当前系统亮度的值，其对应的参数为screen_brightness 其值在0-255之间，数值越大，屏幕越亮。
                systemBrightness = Settings.System.getInt(app.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS);
                App.settingEntity.setBrightness(-1);
                if(SpImp.getInitialBrightness() == -2 ){
                    SpImp.setInitialBrightness(systemBrightness);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取息屏时间
     */
    private static void getScreenOffTime() {
        try {
            // Timeout is in milliseconds, e.g. 30000 for 30 s; any failure is swallowed and leaves
            // both the stored value and settingEntity untouched.
            int mScreenOffTime = Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
            if(SpImp.getInitialScreenTime() == -2){
                SpImp.setInitialScreenTime(mScreenOffTime);
            }
            App.settingEntity.setScreenTime(-1);
        } catch (Exception e) {
        }
    }

    /**
     * 获取声音开关状态
     */
    private static void getSound() {
        if(SpImp.getInitialSoundSwitch() == -2){
            // Stores the raw ringer mode, not the 0/1 written to settingEntity below, where
            // vibrate counts as on.
            SpImp.setInitialSoundSwitch(audioManager.getRingerMode());
        }
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT){
            App.settingEntity.setSoundSwitch(0);
        }else{
            App.settingEntity.setSoundSwitch(1);
        }
    }

    /**
     * 获取WiFi状态
     */
    public static void getWifiStatus(Activity activity) {
        // The WifiManager is fetched lazily once and then reused.
        if (mWifiManager == null) {
            mWifiManager = (WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        if (mWifiManager.isWifiEnabled()) {
            if(SpImp.getInitialWifiSwitch() == -2){
                // Uses 1 for enabled and 0 for disabled, matching the value written to
                // settingEntity.
                SpImp.setInitialWifiSwitch(1);
            }
            App.settingEntity.setWifiSwitch(1);
        } else {
            if(SpImp.getInitialWifiSwitch() == -2){
                SpImp.setInitialWifiSwitch(0);
            }
            App.settingEntity.setWifiSwitch(0);
        }
    }
}
