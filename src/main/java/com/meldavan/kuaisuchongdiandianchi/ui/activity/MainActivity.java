/*
 * Runs the app's main screen: a three-page tab pager, a side drawer for account and info links,
 * and a set of one-tap switches for brightness, screen timeout, ringer, haptics, Wi-Fi and
 * Bluetooth. Toggle requests arrive as Rx events, go through a Handler onto the main thread, and
 * call setter methods that write system settings and update the shared settingEntity. Every getter
 * and setter finishes by posting "settingResult" so subscribers can re-read settingEntity. On
 * first observation each system value is also saved through SpImp as an "initial" value, which the
 * restore pattern later writes back. Battery, Wi-Fi and Bluetooth receivers are registered during
 * loadData and unregistered in onDestroy.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.activity;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortedor.commen.utils.AppManager;
import com.tortedor.commen.utils.JsonUtils;
import com.tortedor.commen.utils.Loger;
import com.tortedor.commen.utils.ResourcesUtils;
import com.tortedor.commen.utils.ToastUtils;
import com.tortedor.commen.utils.statusbar.RomUtils;
import com.tortedor.commen.wedget.adapter.ViewPagerFragmentAdapter;
import com.umeng.analytics.MobclickAgent;
import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.app.App;
import com.meldavan.kuaisuchongdiandianchi.base.BaseActivity;
import com.meldavan.kuaisuchongdiandianchi.bean.CommonBaseBean;
import com.meldavan.kuaisuchongdiandianchi.entity.BatteryEntity;
import com.meldavan.kuaisuchongdiandianchi.entity.SettingEntity;
import com.meldavan.kuaisuchongdiandianchi.http.RequestBodyUtils;
import com.meldavan.kuaisuchongdiandianchi.receiver.BatteryReceiver;
import com.meldavan.kuaisuchongdiandianchi.receiver.BluetoothStateReceiver;
import com.meldavan.kuaisuchongdiandianchi.receiver.WifiReceiver;
import com.meldavan.kuaisuchongdiandianchi.ui.contract.MainContract;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.ChargeFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.HomeFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.PatternFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.model.MainModel;
import com.meldavan.kuaisuchongdiandianchi.ui.presenter.MainPresenter;
import com.meldavan.kuaisuchongdiandianchi.utils.AppUtils;
import com.meldavan.kuaisuchongdiandianchi.utils.SpImp;
import com.meldavan.kuaisuchongdiandianchi.wedget.LoadingUtils;
import com.meldavan.kuaisuchongdiandianchi.wedget.dialog.AgrTipsDialog;
import com.meldavan.kuaisuchongdiandianchi.wedget.dialog.LogoutDialog;
import com.meldavan.kuaisuchongdiandianchi.wedget.dialog.UpdateDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 主页，主要控制了一键模式所有效果
 */
public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View {

    /**
     * Holds the left drawer that setup_view opens and that most drawer actions close after
     * navigating.
     */
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;

    //关于我们
    @BindView(R.id.aboutus_view)
    TextView aboutusView;

    //用户协议
    @BindView(R.id.agreement1_view)
    TextView agreement1View;

    //隐私协议
    @BindView(R.id.agreement2_view)
    TextView agreement2View;

    //帮助与反馈
    @BindView(R.id.help_view)
    TextView helpView;

    //是否登录
    @BindView(R.id.login_view)
    FrameLayout loginView;

    //登录
    @BindView(R.id.login_textview)
    TextView loginTextview;

    //退出登录
    @BindView(R.id.logout_textview)
    TextView logoutTextview;

    //未登录
    @BindView(R.id.notlogin_view)
    View notloginView;

    //手机号
    @BindView(R.id.user_textview)
    TextView userTextview;

    //消息
    @BindView(R.id.news_view)
    ImageView newsView;

    //设置
    @BindView(R.id.setup_view)
    ImageView setupView;

    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Public so code outside the activity can reach the live fragment instances; they are assigned
     * once in initView.
     */
    public HomeFragment homeFragment;
    public PatternFragment patternFragment;
    public ChargeFragment chargeFragment;

    /**
     * Fragment order here must match mTitles index for index, because the tab layout pairs titles
     * with pager pages by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>(3);
    private final String[] mTitles = {"首页", "模式", "充电"};

    private WifiManager mWifiManager;
    private AudioManager audioManager;
    private LogoutDialog logoutDialog;
    private UpdateDialog updateDialog;
    private AgrTipsDialog agrTipsDialog;


    /**
     * Connects the presenter to this view and the model before loadData sends any request through
     * mPresenter.
     */
    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The order matters: dialogs exist before the base request can call returnBase, Rx listeners
     * exist before toggles can be posted, and initSetting builds settingEntity before the handler
     * reads it.
     */
    @Override
    protected void loadData() {
        setStatusBarFullTransparent();
        initView();
        initDialog();
        initRxOn();
        initBatteryStatus();
        initSetting();
        mPresenter.base(RequestBodyUtils.getBody(RequestBodyUtils.getBaseParam()));
    }

    /**
     * Publishes this instance in the static App.mainActivity field, then builds the pager from the
     * three fragments.
     */
    private void initView() {
        App.mainActivity = this;
        mFragments.add(homeFragment = new HomeFragment());
        mFragments.add(patternFragment = new PatternFragment());
        mFragments.add(chargeFragment = new ChargeFragment());
        viewpager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), mFragments));
        slidingtablayout.setViewPager(viewpager, mTitles);
        // An offscreen limit of 3 covers every page, so no fragment is torn down while the user
        // swipes between tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(1);
        slidingtablayout.setCurrentTab(0);

    }

    /**
     * An empty stored phone number counts as logged out. That shows the login prompt and hides the
     * user box and logout button; otherwise the number is shown.
     */
    private void checkLogStatus() {
        if (TextUtils.isEmpty(SpImp.getTel())) {
            loginView.setVisibility(View.GONE);
            logoutTextview.setVisibility(View.GONE);
            loginTextview.setVisibility(View.VISIBLE);
            notloginView.setVisibility(View.VISIBLE);
        } else {
            loginView.setVisibility(View.VISIBLE);
            logoutTextview.setVisibility(View.VISIBLE);
            loginTextview.setVisibility(View.GONE);
            userTextview.setText(SpImp.getTel());
            notloginView.setVisibility(View.GONE);
        }
    }

    /**
     * All three dialogs use a style resolved by name through getIdentifier, and none can be
     * cancelled by tapping outside.
     */
    private void initDialog() {
        logoutDialog = new LogoutDialog(mContext, this.getResources().getIdentifier("DialogStyle", "style", this.getPackageName()));
        logoutDialog.setCanceledOnTouchOutside(false);
        logoutDialog.getWindow().setGravity(Gravity.CENTER);

        // Closes the confirm dialog first, then sends the logout request and shows a loading
        // indicator; returnLogout handles the reply.
        logoutDialog.getSubmitView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutDialog.dismiss();
                mPresenter.logout(RequestBodyUtils.getBody(RequestBodyUtils.getParam()));
                LoadingUtils.loadingDialog(mContext);
            }
        });

        logoutDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutDialog.dismiss();
            }
        });

        updateDialog = new UpdateDialog(mContext, this.getResources().getIdentifier("DialogStyle", "style", this.getPackageName()));
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.getWindow().setGravity(Gravity.CENTER);
        // keylistener swallows the back key, so the update dialog can only be left through its own
        // buttons.
        updateDialog.setOnKeyListener(keylistener);

        updateDialog.getUpdateView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update();
            }
        });

        updateDialog.getForceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update();
            }
        });

        agrTipsDialog = new AgrTipsDialog(mContext, this.getResources().getIdentifier("DialogStyle", "style", this.getPackageName()));
        agrTipsDialog.setCanceledOnTouchOutside(false);
        agrTipsDialog.getWindow().setGravity(Gravity.CENTER);
        // The agreement dialog also ignores back, so the user must accept or decline.
        agrTipsDialog.setOnKeyListener(keylistener);

        agrTipsDialog.getAgreement1View().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpToContainer("用户协议", "NetworkFragment", bundle);
            }
        });

        agrTipsDialog.getAgreement2View().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpToContainer("隐私协议", "PrivacyFragment", bundle);
            }
        });

        agrTipsDialog.getSubmitView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting records the consent through SpImp.setIsFirst before closing, which is
                // what the check below reads on the next start.
                SpImp.setIsFirst();
                agrTipsDialog.dismiss();
            }
        });

        agrTipsDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining the agreement exits the whole app through AppManager rather than just
                // closing the dialog.
                AppManager.getAppManager().AppExit(MainActivity.this, true);
            }
        });

        // The agreement dialog appears only while SpImp.getIsFirst() reports true.
        if (SpImp.getIsFirst()) {
            agrTipsDialog.show();
        }
    }


    /**
     * Maps each Rx event name to a Handler message code: brightness 0, screen 1, sound 2, touch 3,
     * wifi 4, bluetooth 5. The Consumer bodies only enqueue, so the setting changes run inside the
     * handler.
     */
    private void initRxOn() {
        //亮度
        mRxManager.on("brightness", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                handler.sendEmptyMessage(0);
            }
        });

        //屏幕时间
        mRxManager.on("screen", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                handler.sendEmptyMessage(1);
            }
        });

        //声音
        mRxManager.on("sound", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                handler.sendEmptyMessage(2);
            }
        });

        //触控
        mRxManager.on("touch", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                handler.sendEmptyMessage(3);
            }
        });

        //wifi
        mRxManager.on("wifi", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                handler.sendEmptyMessage(4);
            }
        });

        //蓝牙
        mRxManager.on("bluetooth", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                handler.sendEmptyMessage(5);
            }
        });
    }

    /**
     * Every listed id is routed through one switch; drawer links open a container screen titled by
     * the Chinese label and then close the drawer.
     */
    @OnClick({R.id.news_view, R.id.setup_view, R.id.aboutus_view, R.id.agreement1_view,
            R.id.agreement2_view, R.id.help_view, R.id.logout_textview, R.id.login_textview, R.id.notlogin_view})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.setup_view://打开抽屉
                drawerlayout.openDrawer(Gravity.LEFT);
                break;

            case R.id.aboutus_view://关于我们
                JumpToContainer("关于我们", "AboutusFragment", bundle);
                drawerlayout.closeDrawers();
                break;
            case R.id.agreement1_view://用户协议
                JumpToContainer("用户协议", "NetworkFragment", bundle);
                drawerlayout.closeDrawers();
                break;
            case R.id.agreement2_view://隐私协议
                JumpToContainer("隐私协议", "PrivacyFragment", bundle);
                drawerlayout.closeDrawers();
                break;
            case R.id.help_view://帮助与反馈
                JumpToContainer("帮助和反馈", "HelpFragment", bundle);
                drawerlayout.closeDrawers();
                break;

            case R.id.login_textview://去登录
                JumpToContainerFull("LoginFragment", bundle);
                drawerlayout.closeDrawers();
                break;

            case R.id.logout_textview://退出登录
                logoutDialog.show();
                break;

            // The not-logged-in header opens the full-screen login page but, unlike
            // login_textview, leaves the drawer as it is.
            case R.id.notlogin_view://去登录
                JumpToContainerFull("LoginFragment", bundle);
                break;
        }
    }

    private WifiReceiver wifiReceiver;
    private BatteryReceiver receiver;
    private BluetoothStateReceiver bluetoothStateReceiver;

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so BatteryReceiver can get the current battery
     * state as soon as it is registered.
     */
    private void initBatteryStatus() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        receiver = new BatteryReceiver();
        registerReceiver(receiver, filter);
    }

    /**
     * Creates settingEntity once, then reads every live system value into it; each getter also
     * posts "settingResult".
     */
    private void initSetting() {
        if (settingEntity == null) {
            settingEntity = new SettingEntity();
        }
        getSystemBrightness();
        getScreenOffTime();
        getWifiStatus();
        getBluetoothStatus();
        getSound();
        getTouch();
    }

    /**
     * Latest battery snapshot, replaced on every showStatus call and read by whoever handles
     * "showBatteryStatus".
     */
    public BatteryEntity batteryEntity;

    //实时获取电池信息
    public void showStatus(BatteryEntity batteryEntity) {
        // The entity is stored before the event is posted, so listeners see the new value; the
        // event payload itself is always 0.
        this.batteryEntity = batteryEntity;
        Loger.e("show", JsonUtils.toJson(batteryEntity));
        mRxManager.post("showBatteryStatus", 0);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered only if it was created, so a device without Bluetooth,
        // which never builds bluetoothStateReceiver, is handled.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
        if (bluetoothStateReceiver != null) {
            unregisterReceiver(bluetoothStateReceiver);
        }

        // The dialogs are created in loadData, so they are assumed non-null here.
        if (logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }

        if (updateDialog.isShowing()) {
            updateDialog.dismiss();
        }

        if (agrTipsDialog.isShowing()) {
            agrTipsDialog.dismiss();
        }
    }


    /**
     * Public snapshot of the six switch states. The handler reads it to decide the next value, and
     * setters write it before posting "settingResult".
     */
    public SettingEntity settingEntity;

    /**
     * 获取亮度
     */
    private void getSystemBrightness() {
        try {
            // In automatic mode the initial brightness is recorded as -1; in manual mode the raw
            // 0–255 level is recorded. In both cases this happens only while the stored value is
            // still -2.
            int brightnessMode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                //自动
                settingEntity.setBrightness(-1);

                if (SpImp.getInitialBrightness() == -2) {
                    SpImp.setInitialBrightness(-1);
                }
            } else {
                int currentBrightness = Settings.System.getInt(getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS);
                // The entity's brightness level becomes -1 in both branches, so the first handler
                // toggle after start moves it to level 0.
                settingEntity.setBrightness(-1);

                if (SpImp.getInitialBrightness() == -2) {
                    SpImp.setInitialBrightness(currentBrightness);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Runs after the try/catch, so "settingResult" is posted even when the brightness setting
        // cannot be read.
        setSettingResult();
    }

    /**
     * 修改亮度
     */
    //设置屏幕亮度
    private void setScreenBrightness(int i, boolean isToast) {
        // On API 23+ writing system settings needs the separate write-settings grant. Without it
        // the user is sent to the grant screen and nothing here changes, including settingEntity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            getWritePermission();
            return;
        }
        // Levels map to raw brightness on a 0–255 scale: 0→64, 1→127, 2→191, 3→255, each forcing
        // manual mode; -1 switches to automatic mode without writing a level.
        switch (i) {
            case -1://自动
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                if (isToast) {
                    ToastUtils.showToast("亮度：自动");
                }
                break;
            case 0://低 25%
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 64);
                if (isToast) {
                    ToastUtils.showToast("亮度：25%");
                }
                break;
            case 1://中 50%
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127);
                if (isToast) {
                    ToastUtils.showToast("亮度：50%");
                }
                break;
            case 2://高 75%
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 191);
                if (isToast) {
                    ToastUtils.showToast("亮度：75%");
                }
                break;
            case 3://最高 100%
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
                if (isToast) {
                    ToastUtils.showToast("亮度：100%");
                }
                break;
        }
        // Stored even for a level outside -1..3, where no case matched and no setting was written.
        settingEntity.setBrightness(i);
        setSettingResult();
    }


    /**
     * 获取息屏时间
     */
    private void getScreenOffTime() {
        // Records the current timeout in milliseconds as the initial value only once, then marks
        // the entity as -1. Any exception is swallowed, and in that case no "settingResult" is
        // posted.
        try {
            //获取当前息屏时间
            int time = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);

            if (SpImp.getInitialScreenTime() == -2) {
                SpImp.setInitialScreenTime(time);
            }

            settingEntity.setScreenTime(-1);

            setSettingResult();

        } catch (Exception e) {
        }
    }

    /**
     * 息屏时间操作
     */
    private void setScreenOffTime(int i, boolean isToast) {

        // Uses the same write-settings gate as brightness; without the grant the method returns
        // before touching the timeout or the entity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            getWritePermission();
            return;
        }

        // 30 s is the fallback if i matches no case. For -1 the timeout saved by getScreenOffTime
        // is restored, for example 15000 if that was the value first seen.
        int time = 30 * 1000;

        //-1，自动，0,30秒，1，1分钟，2，2分钟

        switch (i) {
            case -1://自动
                time = SpImp.getInitialScreenTime();
                break;
            case 0://30秒
                time = 30000;
                break;
            case 1://1分钟
                time = 60000;
                break;
            case 2://2分钟
                time = 120000;
                break;
        }

        try {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, time);
            settingEntity.setScreenTime(i);

            // No toast is shown for -1, because only the restore pattern uses that value and it
            // passes isToast false.
            if (isToast) {
                switch (i) {
                    case 0:
                        ToastUtils.showToast("熄屏：30秒");
                        break;

                    case 1:
                        ToastUtils.showToast("熄屏：1分钟");
                        break;
                    case 2:
                        ToastUtils.showToast("熄屏：2分钟");
                        break;
                }
            }

            setSettingResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 声音
     */
    public void getSound() {
        // The AudioManager is created lazily and kept in the field; setSound below fetches its own
        // local instance instead.
        if (audioManager == null) {
            audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }

        // The initial value is a raw ringer mode (RINGER_MODE_SILENT 0, VIBRATE 1, NORMAL 2),
        // while the entity only keeps silent as 0 and anything else as 1.
        if (SpImp.getInitialSoundSwitch() == -2) {
            SpImp.setInitialSoundSwitch(audioManager.getRingerMode());
        }

        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            //静音
            settingEntity.setSoundSwitch(0);
        } else {
            //正常
            settingEntity.setSoundSwitch(1);
        }
        setSettingResult();
    }

    private void setSound(int i, boolean isToast) {
        // Changing the ringer mode on API 23+ needs Do Not Disturb policy access. Without it the
        // policy settings screen opens and the method returns without changing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                startActivity(intent);
                return;
            }
        }

        // Only 0 means silent; any other value, such as a stored RINGER_MODE_NORMAL of 2 or
        // VIBRATE of 1, sets normal mode and entity value 1.
        if (i == 0) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                audioManager.getStreamVolume(AudioManager.STREAM_RING);
                settingEntity.setSoundSwitch(0);
                if (isToast) {
                    ToastUtils.showToast("声音：关");
                }
            }
        } else {
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                audio.getStreamVolume(AudioManager.STREAM_RING);
                settingEntity.setSoundSwitch(1);
                if (isToast) {
                    ToastUtils.showToast("声音：开");
                }
            }
        }
        setSettingResult();
    }

    /**
     * wifi
     */
    public void getWifiStatus() {
        // The null check makes the receiver register only once, so getWifiStatus must run before
        // setWifi, which creates the manager without registering anything.
        if (mWifiManager == null) {
            mWifiManager = (WifiManager) getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            registerBroadcast();
        }

        // The initial Wi-Fi state is saved as 1 or 0 only while the stored value is still -2; the
        // entity always gets the live state.
        if (mWifiManager.isWifiEnabled()) {
            if (SpImp.getInitialWifiSwitch() == -2) {
                SpImp.setInitialWifiSwitch(1);
            }
            settingEntity.setWifiSwitch(1);
        } else {
            if (SpImp.getInitialWifiSwitch() == -2) {
                SpImp.setInitialWifiSwitch(0);
            }

            settingEntity.setWifiSwitch(0);
        }

        setSettingResult();
    }

    /**
     * Listens for radio state, supplicant state and network state changes with one WifiReceiver
     * kept in a field for onDestroy.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiReceiver = new WifiReceiver();
        registerReceiver(wifiReceiver, filter);
    }


    /**
     * from is the desired state, so the call does nothing when Wi-Fi already matches it. For
     * example, setWifi(false, …) with Wi-Fi off returns at once.
     */
    public void setWifi(Boolean from, boolean isToast) {
        if (mWifiManager == null) {
            mWifiManager = (WifiManager) getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
        }
        if (mWifiManager.isWifiEnabled() == from) {
            return;
        }
        // On EMUI and MIUI the Wi-Fi settings page opens instead, and settingEntity and
        // "settingResult" are left unchanged.
        if (RomUtils.isEmui() || RomUtils.isMiui()) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else {
            mWifiManager.setWifiEnabled(from);
            // Only switching off shows a toast; switching on updates the entity silently.
            if (from) {
                settingEntity.setWifiSwitch(1);
            } else {
                if (isToast) {
                    ToastUtils.showToast("wifi:关");
                }
                settingEntity.setWifiSwitch(0);
            }

            setSettingResult();
        }
    }


    /**
     * Remembers the toast flag from the last setBluetooth call so onActivityResult can decide
     * whether to toast.
     */
    boolean isToasts = false;

    /**
     * 初始化蓝牙
     */
    private void getBluetoothStatus() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            // Only the steady OFF and ON states update the entity and the stored initial value;
            // transitional states leave both unchanged but still post "settingResult".
            switch (bluetoothAdapter.getState()) {
                case BluetoothAdapter.STATE_OFF:
                    settingEntity.setBluetoothSwitch(0);
                    if (SpImp.getInitialBluetoothSwitch() == -2) {
                        SpImp.setInitialBluetoothSwitch(0);
                    }
                    break;
                case BluetoothAdapter.STATE_ON:
                    settingEntity.setBluetoothSwitch(1);
                    if (SpImp.getInitialBluetoothSwitch() == -2) {
                        SpImp.setInitialBluetoothSwitch(1);
                    }
                    break;
            }

            setSettingResult();

            // The receiver instance is reused across calls, and the filter covers adapter state
            // changes plus ACL connect and disconnect events.
            if (bluetoothStateReceiver == null) {
                bluetoothStateReceiver = new BluetoothStateReceiver();
            }

            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
            filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
            registerReceiver(bluetoothStateReceiver, filter);
        }
    }


    /**
     * 设置监听蓝牙状态
     */
    private void setBluetooth(int i, boolean isToasts) {
        this.isToasts = isToasts;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has nothing to switch.
        if (bluetoothAdapter == null) return;
        // Only disabling shows a toast. Both branches set the entity right after the enable or
        // disable request, without waiting for the adapter to change state.
        if (i == 0) {
            bluetoothAdapter.disable();
            settingEntity.setBluetoothSwitch(0);
            if (isToasts) {
                ToastUtils.showToast("蓝牙：关");
            }

            setSettingResult();
        } else {
            bluetoothAdapter.enable();
            settingEntity.setBluetoothSwitch(1);

            setSettingResult();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 10000 marks Bluetooth on and posts a refresh. 10001 marks it off and may
        // toast, but does not post "settingResult".
        switch (requestCode) {
            case 10000://蓝牙 开启
                settingEntity.setBluetoothSwitch(1);
                setSettingResult();
                break;
            case 10001://蓝牙关闭
                settingEntity.setBluetoothSwitch(0);
                if (isToasts) {
                    ToastUtils.showToast("蓝牙：关");
                }

                break;
        }
    }


    public void getTouch() {
        // On the first ever run, the system value is also recorded as the initial one. Every run
        // shows the live HAPTIC_FEEDBACK_ENABLED value, which defaults to 0 when it is absent.
        if (SpImp.getInitialTouchSwitch() == -2) {
            //获取初始值
            int touch = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
            SpImp.setInitialTouchSwitch(touch);
            settingEntity.setTouchSwitch(touch);
        } else {
            //获取新值
            int touch = Settings.System.getInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
            settingEntity.setTouchSwitch(touch);
        }
        setSettingResult();
    }


    private void setTouch(int i, boolean isToast) {

        // Uses the same write-settings gate as the other Settings.System writers; without the
        // grant neither the setting nor the entity changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            getWritePermission();
            return;
        }

        // Only 1 turns haptic feedback on; every other value, including a restored non-zero
        // initial value other than 1, goes to the off branch.
        if (i == 1) {
            //开启
            Settings.System.putInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 1);
            settingEntity.setTouchSwitch(1);
            if (isToast) {
                ToastUtils.showToast("触控反馈：开");
            }
            setSettingResult();
        } else {
            //关闭
            Settings.System.putInt(getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
            settingEntity.setTouchSwitch(0);
            if (isToast) {
                ToastUtils.showToast("触控反馈：关");
            }
            setSettingResult();
        }
    }

    //触发刷新
    public void setSettingResult() {
        // The single refresh signal for all switch changes; the payload is always 0, so listeners
        // must read settingEntity for the values.
        mRxManager.post("settingResult", 0);
    }

    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes only the first back press (repeat count 0). Later repeats and all other
            // keys return false and reach the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;//默认返回 false
            }
        }
    };

    /**
     * Created on the main thread during field initialisation, so queued toggles run there. The
     * switch sits in dispatchMessage before super, which then calls the default handleMessage.
     */
    private Handler handler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {

                //亮度操作
                case 0:
                    // Brightness cycles -1→0→1→2→3→-1; for example level 1 (50%) goes to 2 (75%),
                    // and 3 wraps back to automatic.
                    if (settingEntity.getBrightness() == 3) {
                        setScreenBrightness(-1, true);
                    } else {
                        setScreenBrightness(settingEntity.getBrightness() + 1, true);
                    }
                    break;

                //息屏
                case 1:
                    // Timeout cycles 0→1→2→0, that is 30 s→1 min→2 min→30 s. Starting from the
                    // initial -1, the first toggle gives 0, and this cycle never returns to -1.
                    if (settingEntity.getScreenTime() == 2) {
                        setScreenOffTime(0, true);
                    } else {
                        setScreenOffTime(settingEntity.getScreenTime() + 1, true);
                    }
                    break;

                //声音
                case 2:
                    Loger.e("xx", "xxxxx");
                    if (settingEntity.getSoundSwitch() == 0) {
                        setSound(1, true);
                    } else {
                        setSound(0, true);
                    }
                    break;

                //触控
                case 3:
                    // Any value other than 0 switches haptics off.
                    if (settingEntity.getTouchSwitch() == 0) {
                        setTouch(1, true);
                    } else {
                        setTouch(0, true);
                    }
                    break;

                //wifi
                case 4:
                    // 0 asks for Wi-Fi on and anything else for off; the step can be skipped on
                    // EMUI/MIUI, where only the settings page opens.
                    if (settingEntity.getWifiSwitch() == 0) {
                        setWifi(true, true);
                    } else {
                        setWifi(false, true);
                    }
                    break;

                //蓝牙
                case 5:
                    if (settingEntity.getBluetoothSwitch() == 0) {
                        setBluetooth(1, true);
                    } else {
                        setBluetooth(0, true);
                    }
                    break;
            }
            super.dispatchMessage(msg);
        }
    };


    @Override
    public void onBackPressed() {
        // The app exits only when ToastUtils.doubleClickExit returns true; otherwise back does
        // nothing more here.
        if (ToastUtils.doubleClickExit(ResourcesUtils.getString(R.string.toast_exit))) {
            AppManager.getAppManager().AppExit(this, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void onResume() {
        // The login state is checked on every resume, so coming back from the login page refreshes
        // the drawer header.
        super.onResume();
        MobclickAgent.onResume(this);
        checkLogStatus();
    }

    /**
     * 设置充电模式
     */
    public void setChargeType(int i) {
        // Both grants are checked in turn, write-settings first and then notification policy. If
        // either is missing its settings screen opens and the pattern is not applied, so the call
        // has to be repeated after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            getWritePermission();
            return;
        } else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !notificationManager.isNotificationPolicyAccessGranted()) {
                getpolicyPermission();
                return;
            } else {
                setChargeTypeOprate(i);
            }
        }
    }


    private void setChargeTypeOprate(int i) {
        // Each pattern calls setters with toasts off, stores the pattern number, and posts it as
        // "patternResult". Pattern 1 leaves Wi-Fi alone, while patterns 2 and 3 turn it off.
        switch (i) {
            //仅充电
            case 1:
                setScreenBrightness(-1, false);
                setScreenOffTime(0, false);
                setSound(1, false);
                setBluetooth(0, false);
                setTouch(0, false);

                SpImp.setPatternType(1);
                mRxManager.post("patternResult", 1);
                break;

            //快速充电
            case 2:
                setScreenBrightness(0, false);
                setScreenOffTime(0, false);
                setSound(1, false);
                setWifi(false, false);
                setBluetooth(0, false);
                setTouch(0, false);

                SpImp.setPatternType(2);
                mRxManager.post("patternResult", 2);
                break;

            //智能省电
            case 3:
                setScreenBrightness(-1, false);
                setScreenOffTime(0, false);
                setSound(0, false);
                setWifi(false, false);
                setBluetooth(0, false);
                setTouch(0, false);

                SpImp.setPatternType(3);
                mRxManager.post("patternResult", 3);
                break;

            //恢复初始设置
            case 4:
                // Restore writes back the values saved on first observation: the original timeout,
                // the ringer mode, Wi-Fi on only if the stored value is 1, and Bluetooth and touch
                // off only if their stored value is 0. Brightness goes to automatic rather than to
                // the saved level.
                setScreenBrightness(-1, false);
                setScreenOffTime(-1, false);
                setSound(SpImp.getInitialSoundSwitch(), false);
                setWifi(SpImp.getInitialWifiSwitch() == 1, false);

                if (SpImp.getInitialBluetoothSwitch() == 0) {
                    setBluetooth(0, false);
                } else {
                    setBluetooth(1, false);
                }

                if (SpImp.getInitialTouchSwitch() == 0) {
                    setTouch(0, false);
                } else {
                    setTouch(1, false);
                }

                SpImp.setPatternType(4);
                mRxManager.post("patternResult", 4);
                break;
        }
    }

    /**
     * Opens the system Do Not Disturb access list, where the user can grant notification policy
     * access.
     */
    private void getpolicyPermission() {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        startActivity(intent);
    }


    @Override
    public void returnLogout() {
        // Runs when the logout request succeeds. It clears the SpImp store and then re-runs
        // checkLogStatus, so the drawer reflects whatever remains stored.
        drawerlayout.closeDrawers();
        ToastUtils.showToast("您已退出登录");
        SpImp.clear();
        checkLogStatus();
    }

    /**
     * Empty until returnBase stores the link from the server's version info; update() opens
     * whatever value it holds at the time.
     */
    private String linkUrl = "";

    @Override
    public void returnBase(CommonBaseBean bean) {
        linkUrl = bean.getVersionInfoVo().getLinkUrl();
        //新版本与老版本不一致，距上次提示超过7天则提示更新
        if (!bean.getVersionInfoVo().getVersion().equals(AppUtils.getVersionName())) {
            // 604800000 ms is 7 × 24 × 3600 × 1000, one week. A version mismatch prompts only when
            // more than that has passed since the stored last-update time.
            if (System.currentTimeMillis() - SpImp.getLastUpdateTime() > 604800000L) {
                updateDialog.showDialog(bean.getVersionInfoVo());
            }
        }
    }

    /**
     * Both update buttons open the stored link in a browser and do not close the dialog.
     */
    private void update() {
        AppUtils.openBrowser(this, linkUrl);
    }


    /**
     * Opens the write-settings grant screen for this package only, through a "package:" URI built
     * from the context's package name.
     */
    private void getWritePermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        mContext.startActivity(intent);
    }

}
