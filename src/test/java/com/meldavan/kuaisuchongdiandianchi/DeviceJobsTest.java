/*
 * Drives the app end to end under Robolectric, the way a user would. Each test starts MainActivity
 * or a container activity and acts through clicks, broadcasts and back presses. It then checks two
 * things: what the views show (texts, icons, background drawables) and the system state the app
 * changed (settings, ringer mode, Wi-Fi, Bluetooth, stored flags). Timed steps are driven by
 * passes with a count of milliseconds, and startNext fetches the activity that an action launched
 * from a given one. The private helpers here read state back from views and dialogs, so most
 * assertions compare a single string or number.
 */
package com.meldavan.kuaisuchongdiandianchi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavan.kuaisuchongdiandianchi.ui.activity.ContainerActivity;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.ContainerFullActivity;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.MainActivity;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.AboutusFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.NetworkFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.OptimizationFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.PrivacyFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.ResultFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.TipsFragment;
import com.meldavan.kuaisuchongdiandianchi.utils.SpImp;
import com.meldavan.kuaisuchongdiandianchi.wedget.dialog.AgrTipsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs done on the device itself, each run as a user runs it, through MainActivity, its tabs
 * and the two containers.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest extends AppTestBase {

    /**
     * Runs before every test, so each one begins from the same prepared device; the tests expect
     * readings of 76%, 4.1V and 31.5℃ before they send any broadcast of their own.
     */
    @Before
    public void setUp() {
        phone();
    }

    /**
     * Counts grid cells whose adapter item equals Boolean.TRUE; false or null items count as
     * unlit. The assertions below fit one cell per 5% of charge: 76% lights 15, 60% lights 12 and
     * 100% lights 20.
     */
    private static int lit(View charge) {
        ListAdapter cells = ((GridView) charge.findViewById(R.id.gridview)).getAdapter();
        int lit = 0;
        for (int i = 0; i < cells.getCount(); i++) {
            lit += Boolean.TRUE.equals(cells.getItem(i)) ? 1 : 0;
        }
        return lit;
    }

    /**
     * Sets the WRITE_SETTINGS app op for this app's uid and package to MODE_ERRORED, so the app
     * sees no permission to change system settings; tests call it before the step whose permission
     * path they check.
     */
    private static void denyWriteSettings() {
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    /**
     * Returns the resource id the view's background drawable was created from, read through its
     * Robolectric shadow, so tests compare ids rather than drawable objects.
     */
    private static int background(View root, int id) {
        return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * What PatternDialog lists: brightness, screen-off, sound, Wi-Fi, Bluetooth, touch.
     */
    private static String listed(View dialog) {
        // Joins the title and the six values with single spaces, in the order of the id array, so
        // a whole dialog is checked with one string.
        StringBuilder listed = new StringBuilder(text(dialog, R.id.title_textview));
        for (int id : new int[]{R.id.brightness_textview, R.id.screen_textview, R.id.sound_textview,
                R.id.wifi_textview, R.id.bluetooth_textview, R.id.touch_textview}) {
            listed.append(' ').append(text(dialog, id));
        }
        return listed.toString();
    }

    /**
     * Takes the ContainerActivity launched from the given activity, checks its title text and the
     * class of the page it hosts, and returns it so a test can go on clicking inside that page.
     */
    private ContainerActivity opens(Activity from, String title, Class<?> page) {
        ContainerActivity container = startNext(from, ContainerActivity.class);
        assertEquals(title, text(container.getWindow().getDecorView(), R.id.title_textview));
        assertTrue(page.isInstance(page(container)));
        return container;
    }

    @Test
    public void batteryBroadcastShowsOnHomeAndChargeTabs() {
        MainActivity main = startMain();
        View home = main.homeFragment.getView();
        View charge = main.chargeFragment.getView();
        // Home estimate at 76%: 76 × 11.6 minutes = 881.6, shown truncated as 14h41m.
        assertEquals("健康 76% 31.5℃ 4.1V 预估时长14h41m", text(home, R.id.battery_health_textview) + " "
                + text(home, R.id.battery_current_textview) + " " + text(home, R.id.battery_temperature_textview) + " "
                + text(home, R.id.battery_voltage_textview) + " " + text(home, R.id.estimate_textview));
        assertEquals(76, home.<ProgressBar>findViewById(R.id.progressbar).getProgress());
        assertEquals(R.drawable.shape_progress_4, background(home, R.id.surplus_view));
        // The charger estimate fits 1.3 minutes for each missing percent: 24 × 1.3 = 31.2, shown
        // as 0h31m.
        assertEquals("充电中 76% 充电预估0h31m 正在使用充电器充电", text(charge, R.id.battery_status_textview) + " "
                + text(charge, R.id.quantity_textview) + " " + text(charge, R.id.time_textview) + " "
                + text(charge, R.id.technology_textview));
        assertEquals(View.VISIBLE, charge.findViewById(R.id.step_1_anim_progressbar).getVisibility());
        // 76 / 5 rounded down lights 15 cells; one 800 ms step of the charging animation lights a
        // 16th.
        assertEquals(15, lit(charge));
        passes(800);
        assertEquals(16, lit(charge));

        // unplugged: no estimate, and the grid stands at the level
        send(battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
        assertEquals("放电中", text(charge, R.id.battery_status_textview));
        assertEquals("", text(charge, R.id.time_textview));
        passes(1600);
        assertEquals(12, lit(charge));

        // charging while not shown starts no animation; shown again, it does
        controller(main).pause();
        send(battery(60, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
        assertEquals("正在使用USB充电", text(charge, R.id.technology_textview));
        passes(1600);
        assertEquals(12, lit(charge));
        controller(main).resume();
        // The charging broadcast is sent again after resume, and only after it is the grid
        // expected to climb above 12.
        send(battery(60, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
        passes(800);
        assertTrue(lit(charge) > 12);

        // Full on AC: home shows 100 × 11.6 = 1160 minutes (19h20m), the surplus views switch to
        // shape_progress_4s and shape_progress_right_s, and all 20 cells are lit with no time
        // passing.
        send(battery(100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC));
        assertEquals("100% 预估时长19h20m", text(home, R.id.quantity_textview) + " " + text(home, R.id.estimate_textview));
        assertEquals(R.drawable.shape_progress_4s, background(home, R.id.surplus_view));
        assertEquals(R.drawable.shape_progress_right_s, background(home, R.id.surplus2_view));
        assertEquals("已充满", text(charge, R.id.battery_status_textview));
        assertEquals(20, lit(charge));

        // leaving the screen while charging ends the animation
        send(battery(60, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
        passes(800);
        controller(main).pause().stop().destroy();
        // The count is read after destroy; two more 800 ms steps must leave it unchanged, which
        // shows the animation stopped rather than only slowed.
        int left = lit(charge);
        passes(800);
        passes(800);
        assertEquals(left, lit(charge));
    }

    @Test
    public void homeRowsSwitchTheDeviceSettings() {
        // Bluetooth starts on, so the single Bluetooth click further down is expected to turn it
        // off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        MainActivity main = startMain();
        View home = main.homeFragment.getView();
        assertEquals("AU", text(home, R.id.brightness_textview));
        assertEquals(R.mipmap.touch, icon(home, R.id.touch_imageview));

        // Each row click moves its setting one step, writes it to the system and toasts the new
        // value; brightness goes from automatic (AU) to manual 25%, stored as 64 on the 0–255
        // system scale.
        click(home, R.id.brightness_view);
        assertEquals("亮度：25%", lastToast());
        assertEquals("25%", text(home, R.id.brightness_textview));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(64, setting(Settings.System.SCREEN_BRIGHTNESS));

        click(home, R.id.screen_view);
        assertEquals("熄屏：30秒", lastToast());
        assertEquals("30s", text(home, R.id.screen_textview));
        assertEquals(30000, setting(Settings.System.SCREEN_OFF_TIMEOUT));

        click(home, R.id.sound_view);
        assertEquals("声音：关", lastToast());
        assertEquals(R.mipmap.voice_50, icon(home, R.id.sound_imageview));
        assertEquals(AudioManager.RINGER_MODE_SILENT, app().getSystemService(AudioManager.class).getRingerMode());

        click(home, R.id.touch_view);
        assertEquals("触控反馈：关", lastToast());
        assertEquals(R.mipmap.touch_50, icon(home, R.id.touch_imageview));
        assertEquals(0, setting(Settings.System.HAPTIC_FEEDBACK_ENABLED));

        click(home, R.id.wifi_view);
        assertEquals("wifi:关", lastToast());
        assertEquals(R.mipmap.wifi_50, icon(home, R.id.wifi_imageview));
        assertFalse(app().getSystemService(WifiManager.class).isWifiEnabled());

        click(home, R.id.bluetooth_view);
        assertEquals("蓝牙：关", lastToast());
        assertEquals(R.mipmap.bluetooth_50, icon(home, R.id.bluetooth_imageview));
        assertEquals(BluetoothAdapter.STATE_OFF, BluetoothAdapter.getDefaultAdapter().getState());

        // a phone without Bluetooth: the row switches nothing
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        click(home, R.id.bluetooth_view);
        // Only the icon is checked: it must still be the off icon left by the click before.
        assertEquals(R.mipmap.bluetooth_50, icon(home, R.id.bluetooth_imageview));
    }

    @Test
    public void resultRowsSwitchTheDeviceSettings() {
        MainActivity main = startMain();
        Bundle extras = new Bundle();
        extras.putString("page_name", "ResultFragment");
        // The page_name extra names the page to host; with "ResultFragment" the container shows
        // the rows that mirror the home tab's.
        ContainerFullActivity full = start(ContainerFullActivity.class, new Intent(app(), ContainerFullActivity.class).putExtras(extras));
        View result = page(full).getView();
        assertEquals("AU", text(result, R.id.brightness_textview));
        assertEquals(R.mipmap.wifi, icon(result, R.id.wifi_imageview));

        // One click per row in a single pass; the checks that follow show each row moved one step,
        // as on the home tab.
        for (int row : new int[]{R.id.brightness_view, R.id.screen_view, R.id.sound_view, R.id.touch_view,
                R.id.wifi_view, R.id.bluetooth_view}) {
            click(result, row);
        }
        assertEquals("25%", text(result, R.id.brightness_textview));
        assertEquals("30s", text(result, R.id.screen_textview));
        assertEquals(R.mipmap.voice_50, icon(result, R.id.sound_imageview));
        assertEquals(R.mipmap.touch_50, icon(result, R.id.touch_imageview));
        assertEquals(R.mipmap.wifi_50, icon(result, R.id.wifi_imageview));
        // Bluetooth began off in this test, so its one click turns it on, unlike the home test,
        // where it began on.
        assertEquals(R.mipmap.bluetooth, icon(result, R.id.bluetooth_imageview));
        assertEquals(64, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(30000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(AudioManager.RINGER_MODE_SILENT, app().getSystemService(AudioManager.class).getRingerMode());
        assertEquals(0, setting(Settings.System.HAPTIC_FEEDBACK_ENABLED));
        assertFalse(app().getSystemService(WifiManager.class).isWifiEnabled());
        assertEquals(BluetoothAdapter.STATE_ON, BluetoothAdapter.getDefaultAdapter().getState());
        // The home tab, still alive behind the container, shows the same 25%, so a change made on
        // the result page reaches MainActivity's view too.
        assertEquals("25%", text(main.homeFragment.getView(), R.id.brightness_textview));

        click(result, R.id.back_view);
        assertTrue(full.isFinishing());
    }

    @Test
    public void withoutAccessTheSystemPermissionPageOpens() {
        // Two permissions are withheld: writing system settings, and notification policy access,
        // which the sound row needs.
        denyWriteSettings();
        shadowOf(app().getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(false);
        MainActivity main = startMain();
        View home = main.homeFragment.getView();
        // The toast count is taken before the clicks; the last assertion shows neither click
        // toasted.
        int toasts = ShadowToast.shownToastCount();

        click(home, R.id.brightness_view);
        // Brightness opens the system write-settings page for this package alone (a package: URI)
        // and leaves the text, mode and the value 128 as they were.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, page.getAction());
        assertEquals("package:" + app().getPackageName(), page.getDataString());
        assertEquals("AU", text(home, R.id.brightness_textview));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(128, setting(Settings.System.SCREEN_BRIGHTNESS));

        click(home, R.id.sound_view);
        // Sound without policy access opens that settings page instead, and the ringer stays in
        // vibrate mode with its icon unchanged.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, app().getSystemService(AudioManager.class).getRingerMode());
        assertEquals(R.mipmap.voice, icon(home, R.id.sound_imageview));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void wifiAndBluetoothSwitchedOutsideMoveTheirToggles() {
        MainActivity main = startMain();
        View home = main.homeFragment.getView();
        assertEquals(R.mipmap.wifi, icon(home, R.id.wifi_imageview));
        assertEquals(R.mipmap.bluetooth_50, icon(home, R.id.bluetooth_imageview));

        // Each state is changed first and its broadcast sent after, so the app sees the same new
        // state whether it reads the broadcast extra or the system service.
        app().getSystemService(WifiManager.class).setWifiEnabled(false);
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        assertEquals(R.mipmap.wifi_50, icon(home, R.id.wifi_imageview));
        assertEquals(R.mipmap.bluetooth, icon(home, R.id.bluetooth_imageview));

        // the toggles go on from the new states
        click(home, R.id.bluetooth_view);
        assertEquals("蓝牙：关", lastToast());
        // Wi-Fi was left off by the broadcast step, so this click turns it back on.
        click(home, R.id.wifi_view);
        assertTrue(app().getSystemService(WifiManager.class).isWifiEnabled());
    }

    @Test
    public void modeFrameListsItsChangesAndSwitchAppliesThem() {
        MainActivity main = startMain();
        View pattern = main.patternFragment.getView();
        assertEquals(R.mipmap.mode_selection, icon(pattern, R.id.initial_imageview));

        // Tapping the long-standby row opens a dialog that lists what the mode would set; nothing
        // is applied until switch_view is clicked.
        click(pattern, R.id.long_view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View shown = dialog.getWindow().getDecorView();
        // Values in listed order: brightness 25%, screen-off 30s, sound on, Wi-Fi off, Bluetooth
        // off, touch off.
        assertEquals("超长待机模式 25% 30s 开 关 关 关", listed(shown));

        // Confirming closes the dialog, applies the listed values, moves the selection mark from
        // the initial mode to long standby and updates the home tab's brightness text.
        click(shown, R.id.switch_view);
        assertFalse(dialog.isShowing());
        assertEquals("开启超长待机模式", lastToast());
        assertEquals(R.mipmap.mode_selection, icon(pattern, R.id.long_imageview));
        assertEquals(R.mipmap.mode_unchecked, icon(pattern, R.id.initial_imageview));
        assertEquals(64, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(30000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(0, setting(Settings.System.HAPTIC_FEEDBACK_ENABLED));
        assertFalse(app().getSystemService(WifiManager.class).isWifiEnabled());
        assertEquals("25%", text(main.homeFragment.getView(), R.id.brightness_textview));

        // mode 4 lists what was recorded at the first start
        click(pattern, R.id.initial_view);
        // The dialog view read earlier is reused and refilled, now listing brightness automatic,
        // screen-off 1m, sound on, Wi-Fi on, Bluetooth off, touch on.
        assertEquals("初始模式 自动 1m 开 开 关 开", listed(shown));
    }

    @Test
    public void modeIconAppliesAtOnceAndStaysMarkedAfterRestart() {
        // With setIsFirst called before the start, no agreement dialog appears, which the
        // assertNull below depends on.
        SpImp.setIsFirst();
        MainActivity main = startMain();
        // Tapping a mode's icon, unlike its row, applies the mode at once without a dialog.
        click(main.patternFragment.getView(), R.id.sleep_imageview);
        assertEquals("开启睡眠模式", lastToast());
        assertEquals(AudioManager.RINGER_MODE_SILENT, app().getSystemService(AudioManager.class).getRingerMode());
        assertEquals(R.mipmap.mode_selection, icon(main.patternFragment.getView(), R.id.sleep_imageview));
        assertNull(ShadowDialog.getLatestDialog());

        // The mark survives a full destroy and a new start, so it is kept outside the activity.
        controller(main).pause().stop().destroy();
        MainActivity again = startMain();
        assertEquals(R.mipmap.mode_selection, icon(again.patternFragment.getView(), R.id.sleep_imageview));
        assertEquals(R.mipmap.mode_unchecked, icon(again.patternFragment.getView(), R.id.initial_imageview));

        // confirming mode 4 from its frame leaves the stored mode 3
        click(again.patternFragment.getView(), R.id.initial_view);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.switch_view);
        assertEquals("开启初始模式", lastToast());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, app().getSystemService(AudioManager.class).getRingerMode());
        assertEquals(R.mipmap.mode_selection, icon(again.patternFragment.getView(), R.id.initial_imageview));
    }

    @Test
    public void lowBatterySwitchFlipsItsFlag() {
        // setIsFirst keeps the agreement dialog away, so the null dialog check after the first
        // click concerns this switch alone.
        SpImp.setIsFirst();
        MainActivity main = startMain();
        View pattern = main.patternFragment.getView();
        assertEquals("开启", text(pattern, R.id.switch_textview));

        // Turning the switch off needs no permission and shows no dialog.
        click(pattern, R.id.switch_textview);
        assertEquals("已关闭低电量自动省电", lastToast());
        assertEquals("关闭", text(pattern, R.id.switch_textview));
        assertFalse(SpImp.getLowSwitch());
        assertNull(ShadowDialog.getLatestDialog());

        // With write access denied, turning it on still flips the flag and the text, and also
        // shows a tips dialog whose submit button opens the write-settings page and closes the
        // dialog.
        denyWriteSettings();
        click(pattern, R.id.switch_textview);
        assertEquals("已开启低电量自动省电", lastToast());
        assertEquals("开启", text(pattern, R.id.switch_textview));
        assertTrue(SpImp.getLowSwitch());
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        click(tips.getWindow().getDecorView(), R.id.submit_view);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(tips.isShowing());
    }

    @Test
    public void optimizationRemovesLauncherAppsThenShowsTheResult() {
        // Three entries are registered for MAIN/LAUNCHER so the scan list has at least three rows;
        // the package manager may list more, hence the >= check.
        for (String name : new String[]{"Maps", "Notes", "Clock"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.example." + name.toLowerCase();
            info.activityInfo.name = "Main";
            info.nonLocalizedLabel = name;
            shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
        MainActivity main = startMain();
        click(main.homeFragment.getView(), R.id.optimization_view);
        ContainerFullActivity scan = startNext(main, ContainerFullActivity.class);
        RecyclerView list = page(scan).getView().findViewById(R.id.recyclerview);
        int apps = list.getAdapter().getItemCount();
        assertTrue(apps >= 3);
        // Each 500 ms tick removes one row.
        passes(500);
        assertEquals(apps - 1, list.getAdapter().getItemCount());
        // The other apps - 1 ticks empty the list, and one more tick opens the result and finishes
        // the scan page, so n rows take n + 1 ticks.
        for (int tick = 1; tick < apps; tick++) {
            passes(500);
        }
        assertEquals(0, list.getAdapter().getItemCount());
        passes(500);
        ContainerFullActivity result = startNext(scan, ContainerFullActivity.class);
        assertTrue(scan.isFinishing());
        assertTrue(page(result) instanceof ResultFragment);
        assertEquals("AU", text(page(result).getView(), R.id.brightness_textview));

        // within 5 minutes: straight to the result
        click(main.homeFragment.getView(), R.id.optimization_view);
        // A second run inside the five-minute window still opens the optimization page, but it
        // hands over to the result after 1000 ms without scanning.
        ContainerFullActivity second = startNext(main, ContainerFullActivity.class);
        assertTrue(page(second) instanceof OptimizationFragment);
        passes(1000);
        assertTrue(page(startNext(second, ContainerFullActivity.class)) instanceof ResultFragment);
        assertTrue(second.isFinishing());

        // a scan left before its end opens no result and records no run
        SpImp.setOptimizationTime(0L);
        // Time 0 puts the last run far outside the window, so a full scan starts; back and destroy
        // after one tick must stop the remaining ticks from opening the result or storing a time.
        click(main.homeFragment.getView(), R.id.optimization_view);
        ContainerFullActivity left = startNext(main, ContainerFullActivity.class);
        passes(500);
        left.onBackPressed();
        controller(left).pause().stop().destroy();
        for (int tick = 0; tick < apps; tick++) {
            passes(500);
        }
        assertNull(shadowOf(left).getNextStartedActivity());
        assertEquals(0L, (long) SpImp.getOptimizationTime());
    }

    @Test
    public void homeAndDrawerOpenTheInfoPages() {
        MainActivity main = startMain();
        click(main.homeFragment.getView(), R.id.see_view);
        opens(main, "电池小贴士", TipsFragment.class);

        // The drawer rows are found from the window's decor view, not from a fragment's view.
        View drawer = main.getWindow().getDecorView();
        click(drawer, R.id.aboutus_view);
        ContainerActivity aboutUs = opens(main, "关于我们", AboutusFragment.class);
        View about = page(aboutUs).getView();
        assertEquals("v 1.0.0", text(about, R.id.version_textview));
        // Links inside the about page launch their containers from aboutUs, not from main.
        click(about, R.id.user_agreement_view);
        opens(aboutUs, "用户协议", NetworkFragment.class);
        click(about, R.id.privacy_agreement_view);
        opens(aboutUs, "隐私协议", PrivacyFragment.class);

        click(drawer, R.id.agreement1_view);
        opens(main, "用户协议", NetworkFragment.class);
        click(drawer, R.id.agreement2_view);
        opens(main, "隐私协议", PrivacyFragment.class);

        // a container opened without extras still closes on back
        ContainerActivity bare = start(ContainerActivity.class);
        click(bare.findViewById(R.id.back_view));
        assertTrue(bare.isFinishing());
    }

    @Test
    public void firstStartAsksForTheAgreementUntilAgreed() {
        MainActivity main = startMain();
        // A first start with no setIsFirst call shows the agreement dialog as the latest dialog.
        Dialog agr = ShadowDialog.getLatestDialog();
        assertTrue(agr instanceof AgrTipsDialog && agr.isShowing());
        View tips = agr.getWindow().getDecorView();
        click(tips, R.id.agreement1_view);
        opens(main, "用户协议", NetworkFragment.class);
        click(tips, R.id.agreement2_view);
        opens(main, "隐私协议", PrivacyFragment.class);
        // Cancel finishes MainActivity and leaves the first-start flag true, so the next start
        // asks again.
        click(tips, R.id.cancel_view);
        assertTrue(main.isFinishing());
        assertTrue(SpImp.getIsFirst());

        MainActivity again = startMain();
        agr = ShadowDialog.getLatestDialog();
        assertTrue(agr.isShowing());
        click(agr.getWindow().getDecorView(), R.id.submit_view);
        assertFalse(agr.isShowing());
        assertFalse(SpImp.getIsFirst());

        controller(again).pause().stop().destroy();
        startMain();
        // The latest dialog is still the one from the previous start, so the third start created
        // none.
        assertSame(agr, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = startMain();
        // The first back press only toasts toast_exit; the second, with no time passing between
        // them, finishes the activity.
        main.onBackPressed();
        assertEquals(app().getString(R.string.toast_exit), lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
