package com.meldavan.kuaisuchongdiandianchi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meldavan.kuaisuchongdiandianchi.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts screens as the app joins them and ends them after each test, so that no screen of an
 * earlier test still listens on the shared event bus.
 */
public abstract class AppTestBase {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Starts MainActivity and waits for its version check, which fails with a toast where nothing
     * listens, so that this toast cannot land between a test's action and its own toast.
     */
    protected MainActivity startMain() {
        int toasts = ShadowToast.shownToastCount();
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        return main;
    }

    /**
     * Starts the activity that `from` asked for last, which must be of class cls.
     */
    protected <T extends Activity> T startNext(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + next);
        }
        return start(cls, next);
    }

    /**
     * Runs the main looper until cond holds, for replies that come from an io thread.
     */
    protected static void idleUntil(BooleanSupplier cond) {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!cond.getAsBoolean()) {
            throw new AssertionError("timed out waiting");
        }
    }

    /**
     * Runs the main looper for about ms milliseconds of real time, for replies that must not come.
     */
    protected static void idleFor(long ms) {
        long end = System.nanoTime() + ms * 1000000;
        while (System.nanoTime() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A user's tap: ButterKnife's listeners take one click a frame, so the frame runs after it.
     */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The controller of a screen this test started, to move it through its lifecycle.
     */
    protected ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity + " was not started by this test");
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A phone's own state, which the emulated one starts without: brightness manual at 128,
     * screen-off 1 minute, touch feedback on, ringer on vibrate, Wi-Fi on, Bluetooth off,
     * do-not-disturb access given, and the sticky battery broadcast (76%, charging by charger).
     */
    protected static void phone() {
        ContentResolver resolver = app().getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 128);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        Settings.System.putInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
        app().getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        app().getSystemService(WifiManager.class).setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        shadowOf(app().getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        app().sendStickyBroadcast(battery(76, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
    }

    /**
     * A battery broadcast as the phone sends it, at 4123 mV and 31.5 degrees, in good health.
     */
    protected static Intent battery(int level, int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    protected static void send(Intent broadcast) {
        app().sendBroadcast(broadcast);
        idle();
    }

    /**
     * Lets ms of the main looper's clock pass, running what was posted for that time. The clock
     * moves in one step, so a task posted again from one run here waits for the next call.
     */
    protected static void passes(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The page a container shows.
     */
    protected static Fragment page(FragmentActivity container) {
        return container.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static int setting(String name) {
        return Settings.System.getInt(app().getContentResolver(), name, -99);
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The resource an image view shows.
     */
    protected static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * ButterKnife lets clicks through again from a frame that an earlier test may not have run.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void endScreens() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }
}
