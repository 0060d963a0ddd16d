/*
 * Six int fields with plain setters. No setter checks its value against the codes in the class
 * comment, so any int is stored.
 */
package com.meldavan.kuaisuchongdiandianchi.entity;

/**
 * The device settings as the app shows them. brightness: -1 auto, 0..3 25%..100%; screenTime:
 * -1 auto, 0 30s, 1 1m, 2 2m; the switches: 0 off, 1 on.
 */
public class SettingEntity {
    /**
     * Defaults to 0, which under those codes reads as 25% until set.
     */
    private int brightness;
    /**
     * Also 0 by default, which reads as 30 seconds.
     */
    private int screenTime;
    private int soundSwitch;
    private int touchSwitch;
    private int wifiSwitch;
    /**
     * BluetoothStateReceiver sets this to 1 or 0 when Bluetooth turns on or off.
     */
    private int bluetoothSwitch;

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getScreenTime() {
        return screenTime;
    }

    public void setScreenTime(int screenTime) {
        this.screenTime = screenTime;
    }

    public int getSoundSwitch() {
        return soundSwitch;
    }

    public void setSoundSwitch(int soundSwitch) {
        this.soundSwitch = soundSwitch;
    }

    public int getTouchSwitch() {
        return touchSwitch;
    }

    public void setTouchSwitch(int touchSwitch) {
        this.touchSwitch = touchSwitch;
    }

    public int getWifiSwitch() {
        return wifiSwitch;
    }

    public void setWifiSwitch(int wifiSwitch) {
        this.wifiSwitch = wifiSwitch;
    }

    public int getBluetoothSwitch() {
        return bluetoothSwitch;
    }

    public void setBluetoothSwitch(int bluetoothSwitch) {
        this.bluetoothSwitch = bluetoothSwitch;
    }
}
