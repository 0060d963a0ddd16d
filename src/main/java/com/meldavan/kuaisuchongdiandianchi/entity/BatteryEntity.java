/*
 * Nine String fields, each stored as given with no parsing, checking or conversion. A later set
 * call simply replaces the earlier text.
 */
package com.meldavan.kuaisuchongdiandianchi.entity;

/**
 * The battery's state as BatteryReceiver reads it from the battery broadcast, as display texts.
 */
public class BatteryEntity {
    /**
     * Each field starts as null. A getter returns null until its setter has run, so display code
     * must allow for that.
     */
    private String batteryStatus;
    private String batteryHealth;
    private String batteryPresent;
    private String batteryCurrent;
    private String batteryTotal;
    private String batteryPlugged;
    private String batteryVoltage;
    private String batteryTemperature;
    private String batteryTechnology;

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public String getBatteryHealth() {
        return batteryHealth;
    }

    public void setBatteryHealth(String batteryHealth) {
        this.batteryHealth = batteryHealth;
    }

    public void setBatteryPresent(String batteryPresent) {
        this.batteryPresent = batteryPresent;
    }

    public String getBatteryCurrent() {
        return batteryCurrent;
    }

    public void setBatteryCurrent(String batteryCurrent) {
        this.batteryCurrent = batteryCurrent;
    }

    public void setBatteryTotal(String batteryTotal) {
        this.batteryTotal = batteryTotal;
    }

    public String getBatteryPlugged() {
        return batteryPlugged;
    }

    public void setBatteryPlugged(String batteryPlugged) {
        this.batteryPlugged = batteryPlugged;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getBatteryTemperature() {
        return batteryTemperature;
    }

    public void setBatteryTemperature(String batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public void setBatteryTechnology(String batteryTechnology) {
        this.batteryTechnology = batteryTechnology;
    }
}
