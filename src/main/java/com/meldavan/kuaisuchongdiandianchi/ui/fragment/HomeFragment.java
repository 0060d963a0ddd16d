/*
 * Home screen that shows battery figures and the current quick-setting states, and turns taps into
 * event-bus posts or screen jumps. All view updates go through one Handler. Message 0 redraws the
 * battery block from App.mainActivity.batteryEntity, and message 1 redraws the setting tiles from
 * App.mainActivity.settingEntity. loadData fills both once if those entities exist, then
 * subscribes to the "showBatteryStatus" and "settingResult" events, which post the same two
 * messages. The views must be bound before any message is handled.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.app.App;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;

import io.reactivex.functions.Consumer;

/**
 * <p>首页</p>
 */
public class HomeFragment extends BaseFragment {

    /**
     * The fields below are filled by view binding from the layout ids in their annotations and set
     * to null again by unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.battery_health_textview)
    TextView batteryHealthTextview;//电池健康
    @BindView(R.id.battery_current_textview)
    TextView batteryCurrentTextview;//电池电量
    @BindView(R.id.battery_temperature_textview)
    TextView batteryTemperatureTextview;//电池温度
    @BindView(R.id.battery_voltage_textview)
    TextView batteryVoltageTextview;//电池电压

    @BindView(R.id.brightness_textview)
    TextView brightnessTextview;//亮度
    @BindView(R.id.brightness_view)
    RelativeLayout brightnessView;//亮度
    @BindView(R.id.screen_textview)
    TextView screenTextview;//息屏时长
    @BindView(R.id.screen_view)
    RelativeLayout screenView;//息屏时长
    @BindView(R.id.sound_imageview)
    ImageView soundImageview;//声音
    @BindView(R.id.sound_view)
    RelativeLayout soundView;//声音
    @BindView(R.id.touch_imageview)
    ImageView touchImageview;//触屏
    @BindView(R.id.touch_view)
    RelativeLayout touchView;//触屏
    @BindView(R.id.wifi_imageview)
    ImageView wifiImageview;//Wifi
    @BindView(R.id.wifi_view)
    RelativeLayout wifiView;//Wifi
    @BindView(R.id.bluetooth_imageview)
    ImageView bluetoothImageview;//蓝牙
    @BindView(R.id.bluetooth_view)
    RelativeLayout bluetoothView;//蓝牙

    @BindView(R.id.see_view)
    TextView seeView;//查看电池小贴士
    @BindView(R.id.progressbar)
    ProgressBar progressbar;//电池电量进度条
    @BindView(R.id.surplus_view)
    View surplusView;//电池电量进度条背景色
    @BindView(R.id.surplus2_view)
    View surplus2View;//剩余电量进度条背景色
    @BindView(R.id.quantity_textview)
    TextView quantityTextview;//电池电量百分比
    @BindView(R.id.estimate_textview)
    TextView estimateTextview;//电池电量 可用时长
    @BindView(R.id.optimization_view)
    TextView optimizationView;//一键优化

    /**
     * The Handler is bound to the Looper of the thread that constructs the fragment, so each
     * message is handled later on that thread rather than inside the caller. The event callbacks
     * rely on this to move view updates there.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Code 0 redraws the battery block and code 1 redraws the setting tiles; any other
            // code changes nothing here.
            switch (msg.what) {
                case 0:
                    batteryHealthTextview.setText(App.mainActivity.batteryEntity.getBatteryHealth());
                    batteryCurrentTextview.setText(App.mainActivity.batteryEntity.getBatteryCurrent());
                    batteryTemperatureTextview.setText(App.mainActivity.batteryEntity.getBatteryTemperature());
                    batteryVoltageTextview.setText(App.mainActivity.batteryEntity.getBatteryVoltage());

                    quantityTextview.setText(App.mainActivity.batteryEntity.getBatteryCurrent());
                    // The battery level text must be a whole number with an optional '%', so "76%"
                    // becomes 76; anything else makes Integer.parseInt throw
                    // NumberFormatException.
                    int number = Integer.parseInt(App.mainActivity.batteryEntity.getBatteryCurrent().replace("%", ""));
                    // The estimate is the level times 11.6, truncated to whole minutes. At 50%
                    // that gives 580 minutes, shown as 9h40m; at 5% it gives 58, shown as 58m.
                    int minutes = (int) (number * 11.6);
                    if (minutes < 60) {
                        estimateTextview.setText("预估时长" + minutes + "m");
                    } else {
                        estimateTextview.setText("预估时长" + minutes / 60 + "h" + minutes % 60 + "m");
                    }
                    // Only a level of exactly 100 switches both bar backgrounds to the _s
                    // drawables; every other level uses the plain ones.
                    if (number == 100) {
                        surplusView.setBackgroundResource(R.drawable.shape_progress_4s);
                        surplus2View.setBackgroundResource(R.drawable.shape_progress_right_s);
                    } else {
                        surplusView.setBackgroundResource(R.drawable.shape_progress_4);
                        surplus2View.setBackgroundResource(R.drawable.shape_progress_right);
                    }
                    // The level reads as a percentage because initView sets the maximum to 100.
                    progressbar.setProgress(number);
                    break;

                case 1:
                    setData();
                    break;
            }
            // After the switch, the message goes on to Handler's normal dispatch.
            super.dispatchMessage(msg);
        }
    };

    /**
     * Runs the first fill, then subscribes to events. A null entity skips its part of the first
     * fill, and those views keep their layout defaults until the matching event arrives.
     */
    @Override
    protected void loadData() {
        if (null != App.mainActivity.batteryEntity) {
            // The message is queued rather than run inline, so when both run on the handler's
            // thread, initView below sets the bar maximum before the progress is applied.
            handler.sendEmptyMessage(0);
        }
        initView();
        initRxOn();
    }

    @Override
    protected void initPresenter() {

    }

    private void initView() {
        progressbar.setMax(100);//设置进度条最大进度
        // setData calls every getter of settingEntity, so it is called only once that entity
        // exists.
        if (null != App.mainActivity.settingEntity) {
            setData();
        }
    }

    /**
     * Each subscription ignores its payload and checks the shared entity again, since an event can
     * arrive while the entity is still null. The view work itself goes through the handler.
     */
    private void initRxOn() {
        mRxManager.on("showBatteryStatus", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (null != App.mainActivity.batteryEntity) {
                    handler.sendEmptyMessage(0);
                }
            }
        });

        mRxManager.on("settingResult", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (null != App.mainActivity.settingEntity) {
                    handler.sendEmptyMessage(1);
                }
            }
        });

    }

    /**
     * The six setting tiles each post an event named after the tile, always with the boxed value
     * 0, through mRxManager. The tips and optimization buttons open other screens through the
     * base-class jump methods, passing the inherited bundle.
     */
    @OnClick({R.id.brightness_view, R.id.screen_view, R.id.sound_view, R.id.touch_view, R.id.wifi_view,
            R.id.bluetooth_view, R.id.see_view, R.id.optimization_view})
    public void onClick(View view) {
        Integer value = 0;
        switch (view.getId()) {
            case R.id.brightness_view:
                mRxManager.post("brightness", value);
                break;

            case R.id.screen_view:
                mRxManager.post("screen", value);
                break;

            case R.id.sound_view:
                mRxManager.post("sound", value);
                break;
            case R.id.touch_view:
                mRxManager.post("touch", value);
                break;

            case R.id.wifi_view:
                mRxManager.post("wifi", value);
                break;

            case R.id.bluetooth_view:
                mRxManager.post("bluetooth", value);
                break;

            case R.id.see_view:
                JumpToContainer("电池小贴士","TipsFragment",bundle);
                break;

            case R.id.optimization_view:
                JumpToContainerFull("OptimizationFragment",bundle);
                break;
        }
    }

    /**
     * Maps each setting code to a label or icon. Brightness 0 to 3 becomes 25% to 100% in steps of
     * 25, screen time 0/1/2 becomes 30s/1m/2m, and -1 shows AU for both. For the four switches, 0
     * picks the _50 icon and 1 the normal one. A code with no case leaves its view as it was.
     */
    private void setData() {
        switch (App.mainActivity.settingEntity.getBrightness()) {
            case 0:
                brightnessTextview.setText("25%");
                break;
            case 1:
                brightnessTextview.setText("50%");
                break;
            case 2:
                brightnessTextview.setText("75%");
                break;
            case 3:
                brightnessTextview.setText("100%");
                break;
            case -1:
                brightnessTextview.setText("AU");
                break;
        }


        switch (App.mainActivity.settingEntity.getScreenTime()) {
            case 0:

                screenTextview.setText("30s");
                break;
            case 1:
                screenTextview.setText("1m");
                break;
            case 2:
                screenTextview.setText("2m");
                break;
            case -1:
                screenTextview.setText("AU");
                break;

        }

        switch (App.mainActivity.settingEntity.getSoundSwitch()) {
            case 0:
                soundImageview.setImageResource(R.mipmap.voice_50);
                break;
            case 1:
                soundImageview.setImageResource(R.mipmap.voice);
                break;
        }
        switch (App.mainActivity.settingEntity.getTouchSwitch()) {
            case 0:
                touchImageview.setImageResource(R.mipmap.touch_50);
                break;
            case 1:
                touchImageview.setImageResource(R.mipmap.touch);
                break;
        }

        switch (App.mainActivity.settingEntity.getWifiSwitch()) {
            case 0:
                wifiImageview.setImageResource(R.mipmap.wifi_50);
                break;
            case 1:
                wifiImageview.setImageResource(R.mipmap.wifi);
                break;
        }

        switch (App.mainActivity.settingEntity.getBluetoothSwitch()) {
            case 0:
                bluetoothImageview.setImageResource(R.mipmap.bluetooth_50);
                break;
            case 1:
                bluetoothImageview.setImageResource(R.mipmap.bluetooth);
                break;
        }


    }


    /**
     * Layout id handed to the base class; every id bound above must exist in this layout, or
     * binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
