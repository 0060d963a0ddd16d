/*
 * Turns each battery broadcast into display text on one BatteryEntity and hands it to the main
 * activity through App.mainActivity.showStatus. Status, health and plug source are mapped to
 * Chinese labels, and level and scale get a percent sign. Voltage and temperature are reformatted
 * from the platform's integer units. The same entity is reused across broadcasts, so any field
 * that is not overwritten keeps its text from an earlier broadcast.
 */
package com.meldavan.kuaisuchongdiandianchi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.tortedor.commen.utils.Loger;
import com.meldavan.kuaisuchongdiandianchi.app.App;
import com.meldavan.kuaisuchongdiandianchi.entity.BatteryEntity;

public class BatteryReceiver extends BroadcastReceiver {
    /**
     * Created lazily on the first broadcast and reused afterwards.
     */
    private BatteryEntity batteryEntity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (batteryEntity == null)
            batteryEntity = new BatteryEntity();

        // A missing extra gives -1, which matches no case and leaves the previous status text in
        // place; health behaves the same way.
        int status = intent.getIntExtra("status", -1);
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                batteryEntity.setBatteryStatus("充电中");
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                batteryEntity.setBatteryStatus("放电中");
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                batteryEntity.setBatteryStatus("未充电");
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                batteryEntity.setBatteryStatus("已充满");
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                batteryEntity.setBatteryStatus("未知");
                break;

        }
        int health = intent.getIntExtra("health", -1);
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                batteryEntity.setBatteryHealth("过冷");
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                batteryEntity.setBatteryHealth("无电");
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                batteryEntity.setBatteryHealth("健康");
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                batteryEntity.setBatteryHealth("过热");
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                batteryEntity.setBatteryHealth("超压");
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                batteryEntity.setBatteryHealth("未知");
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                batteryEntity.setBatteryHealth("未知故障");
                break;
        }
        // Stored as the text "true" or "false".
        boolean present = intent.getBooleanExtra("present", false);
        batteryEntity.setBatteryPresent(String.valueOf(present));

        // Read straight from the extras, so a missing key gives 0; a level of 57 becomes "57%".
        int level = intent.getExtras().getInt("level");
        int scale = intent.getExtras().getInt("scale");
        batteryEntity.setBatteryCurrent(String.valueOf(level) + "%");
        batteryEntity.setBatteryTotal(String.valueOf(scale) + "%");

        int plugged = intent.getIntExtra("plugged", -1);
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC: // = 1
                batteryEntity.setBatteryPlugged("充电器充电");
                break;
            case BatteryManager.BATTERY_PLUGGED_USB://= 2
                batteryEntity.setBatteryPlugged("USB充电");
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                batteryEntity.setBatteryPlugged("无线充电");
                break;
            // Unlike the status and health switches, an unplugged or unknown source clears the
            // label to an empty string.
            default:
                batteryEntity.setBatteryPlugged("");
                break;
        }

        int voltage = intent.getIntExtra("voltage", -1);
        Loger.e("电压", voltage);
        // Voltage is in millivolts. Values above 999 keep their first two digits with a point
        // after the first, so 4123 becomes "41" and then "4.1V". Lower values leave the previous
        // text.
        if (voltage > 999) {
            StringBuffer voltageSb = new StringBuffer(String.valueOf(voltage).substring(0, 2));
            StringBuffer insert = voltageSb.insert(1, ".");
            batteryEntity.setBatteryVoltage(insert + "V");
        }
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        Loger.e("温度", temperature);
        // Temperature is in tenths of a degree Celsius, and a point goes after the second digit,
        // so 285 becomes "28.5℃". Readings of 100 or less leave the previous text.
        if (temperature > 100) {
            StringBuffer temperatureSb = new StringBuffer(String.valueOf(temperature));
            StringBuffer insert = temperatureSb.insert(2, ".");
            batteryEntity.setBatteryTemperature(insert + "℃");
        }
        String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        batteryEntity.setBatteryTechnology(technology);

        // Runs on every broadcast and relies on App.mainActivity already being set.
        App.mainActivity.showStatus(batteryEntity);
    }
}
