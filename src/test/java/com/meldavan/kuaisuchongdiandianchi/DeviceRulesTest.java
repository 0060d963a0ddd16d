/*
 * Checks, one rule per test, the conversions and thresholds behind the device jobs. These cover
 * how battery broadcast extras become texts, the home and charge time estimates, the charge step
 * bands and the brightness and screen-off cycles. They also cover what mode 4 restores and the
 * five-minute optimization window. Each test starts MainActivity, sends broadcasts or clicks, and
 * reads the outcome from views, BatteryEntity, system settings or the stored optimization time.
 */
package com.meldavan.kuaisuchongdiandianchi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavan.kuaisuchongdiandianchi.entity.BatteryEntity;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.ContainerFullActivity;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.MainActivity;
import com.meldavan.kuaisuchongdiandianchi.utils.SpImp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the device jobs rest on, each seen where the app shows or applies it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRulesTest extends AppTestBase {

    @Before
    public void setUp() {
        phone();
    }

    /**
     * Charging status used by the broadcasts of the charge tests.
     */
    private static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;

    @Test
    public void batteryReceiverConvertsTheBroadcast() {
        MainActivity main = startMain();
        // Voltage arrives in millivolts and temperature in tenths of a degree: 3850 is shown as
        // 3.8V and 101 as 10.1℃, while health, status and plug type each get their own label.
        send(battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3850).putExtra(BatteryManager.EXTRA_TEMPERATURE, 101));
        BatteryEntity battery = main.batteryEntity;
        assertEquals("放电中 过热 USB充电 3.8V 10.1℃ 50%", battery.getBatteryStatus() + " " + battery.getBatteryHealth()
                + " " + battery.getBatteryPlugged() + " " + battery.getBatteryVoltage() + " " + battery.getBatteryTemperature()
                + " " + battery.getBatteryCurrent());
        send(battery(50, BatteryManager.BATTERY_STATUS_NOT_CHARGING, BatteryManager.BATTERY_PLUGGED_WIRELESS));
        assertEquals("未充电 无线充电", battery.getBatteryStatus() + " " + battery.getBatteryPlugged());
        send(battery(100, BatteryManager.BATTERY_STATUS_FULL, 0));
        // Plug type 0 gives an empty plug label, hence the trailing space in the expected string.
        assertEquals("已充满 ", battery.getBatteryStatus() + " " + battery.getBatteryPlugged());

        // unknown values keep the texts shown before
        send(battery(100, 0, 0).putExtra(BatteryManager.EXTRA_VOLTAGE, 999).putExtra(BatteryManager.EXTRA_TEMPERATURE, 100));
        // Status 0, voltage 999 and temperature 100 are all passed over: the status stays full,
        // and 4.1V and 31.5℃ stay on both tabs.
        assertEquals("已充满 4.1V 31.5℃", battery.getBatteryStatus() + " " + battery.getBatteryVoltage() + " " + battery.getBatteryTemperature());
        assertEquals("4.1V", text(main.homeFragment.getView(), R.id.battery_voltage_textview));
        assertEquals("31.5℃", text(main.chargeFragment.getView(), R.id.battery_temperature_textview));
        send(battery(100, BatteryManager.BATTERY_STATUS_UNKNOWN, 0));
        // BATTERY_STATUS_UNKNOWN, unlike 0, gets a label of its own.
        assertEquals("未知", text(main.chargeFragment.getView(), R.id.battery_status_textview));
    }

    @Test
    public void homeEstimatesElevenPointSixMinutesAPercent() {
        MainActivity main = startMain();
        String[] shown = new String[3];
        int[] levels = {5, 6, 50};
        // At 11.6 minutes per percent with minutes truncated: 5 → 58m, 6 → 69.6 → 1h9m, 50 → 580 →
        // 9h40m.
        for (int i = 0; i < levels.length; i++) {
            send(battery(levels[i], BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
            shown[i] = text(main.homeFragment.getView(), R.id.estimate_textview);
        }
        assertEquals("预估时长58m 预估时长1h9m 预估时长9h40m", String.join(" ", shown));
    }

    @Test
    public void chargeEstimateFollowsTheSource() {
        MainActivity main = startMain();
        View charge = main.chargeFragment.getView();
        // At 60% the missing 40 percent take 52 minutes on AC (1.3 a percent) and 82 on USB (2.05
        // a percent); plug type 0 uses the USB time with a plain charging text.
        send(battery(60, CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
        assertEquals("充电预估0h52m 正在使用充电器充电", text(charge, R.id.time_textview) + " " + text(charge, R.id.technology_textview));
        send(battery(60, CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
        assertEquals("充电预估1h22m 正在使用USB充电", text(charge, R.id.time_textview) + " " + text(charge, R.id.technology_textview));
        send(battery(60, CHARGING, 0));
        assertEquals("充电预估1h22m 正在充电", text(charge, R.id.time_textview) + " " + text(charge, R.id.technology_textview));
    }

    @Test
    public void chargeStepsFollowTheLevelBands() {
        MainActivity main = startMain();
        View charge = main.chargeFragment.getView();
        int[] bars = {R.id.step_1_anim_progressbar, R.id.step_2_anim_progressbar, R.id.step_3_anim_progressbar};
        // Levels sit on each side of the band edges: 0 shows no step, 1–80 step 1, 81–90 step 2
        // and 91–100 step 3, as the expected 0112233 reads.
        int[] levels = {0, 1, 80, 81, 90, 91, 100};
        StringBuilder steps = new StringBuilder();
        for (int level : levels) {
            send(battery(level, CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
            int step = 0;
            for (int i = 0; i < bars.length; i++) {
                // Adds i + 1 for each visible bar, so with one bar visible the digit is that bar's
                // number, and with none it is 0.
                step += charge.findViewById(bars[i]).getVisibility() == View.VISIBLE ? i + 1 : 0;
            }
            steps.append(step);
        }
        assertEquals("0112233", steps.toString());
        assertEquals(R.mipmap.cyclic_charging, icon(charge, R.id.step_2_icon_imageview));
        assertEquals(R.mipmap.maintain, icon(charge, R.id.step_3_icon_imageview));
    }

    @Test
    public void brightnessAndScreenOffGoRoundTheirCycles() {
        MainActivity main = startMain();
        View home = main.homeFragment.getView();
        StringBuilder seen = new StringBuilder();
        // Five brightness clicks run the whole cycle back to automatic; four screen-off clicks run
        // 30s, 1m, 2m and back to 30s, each checked against the value written to system settings.
        for (int i = 0; i < 5; i++) {
            click(home, R.id.brightness_view);
            seen.append(text(home, R.id.brightness_textview)).append('/')
                    .append(setting(Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                            ? "auto" : String.valueOf(setting(Settings.System.SCREEN_BRIGHTNESS))).append(' ');
        }
        for (int i = 0; i < 4; i++) {
            click(home, R.id.screen_view);
            seen.append(text(home, R.id.screen_textview)).append('/').append(setting(Settings.System.SCREEN_OFF_TIMEOUT)).append(' ');
        }
        assertEquals("25%/64 50%/127 75%/191 100%/255 AU/auto 30s/30000 1m/60000 2m/120000 30s/30000 ", seen.toString());
    }

    @Test
    public void modeFourRestoresTheValuesOfTheFirstStart() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        // The first start, made with Bluetooth on, is the one whose values mode 4 keeps; the
        // activity is destroyed before the settings change.
        controller(startMain()).pause().stop().destroy();
        // changed between starts: not what mode 4 restores
        Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000);
        Settings.System.putInt(app().getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
        MainActivity main = startMain();
        View pattern = main.patternFragment.getView();

        // Sleep mode first turns sound, Wi-Fi and Bluetooth off, so the restore below has
        // something to undo.
        click(pattern, R.id.sleep_imageview);
        assertEquals(AudioManager.RINGER_MODE_SILENT, app().getSystemService(AudioManager.class).getRingerMode());
        assertFalse(app().getSystemService(WifiManager.class).isWifiEnabled());
        assertEquals(BluetoothAdapter.STATE_OFF, BluetoothAdapter.getDefaultAdapter().getState());

        // Mode 4 brings back the first-start values, 60000 and 1, not the 15000 and 0 set between
        // the starts.
        click(pattern, R.id.initial_imageview);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(60000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(1, setting(Settings.System.HAPTIC_FEEDBACK_ENABLED));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, app().getSystemService(AudioManager.class).getRingerMode());
        assertTrue(app().getSystemService(WifiManager.class).isWifiEnabled());
        assertEquals(BluetoothAdapter.STATE_ON, BluetoothAdapter.getDefaultAdapter().getState());
        assertEquals(R.mipmap.mode_selection, icon(pattern, R.id.initial_imageview));
    }

    /**
     * Opens the optimization page from the home tab and returns its list; the list's adapter is
     * null when the page skips the scan.
     */
    private RecyclerView scanList(MainActivity main) {
        click(main.homeFragment.getView(), R.id.optimization_view);
        ContainerFullActivity scan = startNext(main, ContainerFullActivity.class);
        return page(scan).getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void optimizationSkipsTheScanForFiveMinutes() {
        MainActivity main = startMain();
        // 299 s ago lies inside the 300 000 ms window, so no adapter is set; 301 s lies outside
        // it, and a scan starts with one row, as this test adds no launcher apps.
        SpImp.setOptimizationTime(System.currentTimeMillis() - 299_000L);
        assertNull(scanList(main).getAdapter());
        SpImp.setOptimizationTime(System.currentTimeMillis() - 301_000L);
        assertEquals(1, scanList(main).getAdapter().getItemCount());
    }
}
