/*
 * Displays the settings held in App.mainActivity.settingEntity as labels and icons, and turns taps
 * on its rows into named events. Values are painted in loadData when the entity already exists,
 * and again whenever a 'settingResult' event arrives with a non-null entity, routed through a
 * Handler before views are touched. Each row tap posts its own event name with payload 0 on
 * mRxManager, and the back view calls finish.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.app.App;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;

import io.reactivex.functions.Consumer;

public class ResultFragment extends BaseFragment {
    @BindView(R.id.back_view)
    FrameLayout backView;
    @BindView(R.id.screen_view)
    RelativeLayout screenView;
    @BindView(R.id.screen_textview)
    TextView screenTextview;
    @BindView(R.id.brightness_view)
    RelativeLayout brightnessView;
    @BindView(R.id.brightness_textview)
    TextView brightnessTextview;
    @BindView(R.id.touch_view)
    RelativeLayout touchView;
    @BindView(R.id.touch_imageview)
    ImageView touchImageview;
    @BindView(R.id.sound_view)
    RelativeLayout soundView;
    @BindView(R.id.sound_imageview)
    ImageView soundImageview;
    @BindView(R.id.wifi_view)
    RelativeLayout wifiView;
    @BindView(R.id.wifi_imageview)
    ImageView wifiImageview;
    @BindView(R.id.bluetooth_view)
    RelativeLayout bluetoothView;
    @BindView(R.id.bluetooth_imageview)
    ImageView bluetoothImageview;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_result;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void loadData() {
        // The listener is registered before the first paint, so a later 'settingResult' still
        // refreshes the views. setData is skipped while the entity is null because it reads it
        // without checks.
        initRxOn();
        if (App.mainActivity.settingEntity != null) {
            setData();
        }
    }

    /**
     * No-argument Handler, so setData runs on the Looper of the thread that created the fragment
     * rather than on the thread that delivers the event.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                setData();
            }
            super.dispatchMessage(msg);
        }
    };

    private void initRxOn() {
        mRxManager.on("settingResult", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Checked before posting because setData dereferences settingEntity directly; a
                // null entity leaves the previous values on screen.
                if (App.mainActivity.settingEntity != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    @OnClick({R.id.back_view, R.id.screen_view, R.id.brightness_view,
            R.id.touch_view, R.id.sound_view, R.id.wifi_view,
            R.id.bluetooth_view
    })
    public void onClick(View view) {
        // Rows only announce which setting was tapped, always with the value 0. This fragment
        // changes nothing itself; the reaction belongs to subscribers of that event name.
        switch (view.getId()) {
            case R.id.screen_view:
                mRxManager.post("screen", 0);
                break;
            case R.id.brightness_view:
                mRxManager.post("brightness", 0);
                break;
            case R.id.touch_view:
                mRxManager.post("touch", 0);
                break;
            case R.id.sound_view:
                mRxManager.post("sound", 0);
                break;
            case R.id.wifi_view:
                mRxManager.post("wifi", 0);
                break;
            case R.id.bluetooth_view:
                mRxManager.post("bluetooth", 0);
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

    private void setData() {
        // Brightness code -1 shows 'AU', and 0 to 3 step by quarters, so 2 shows 75%. Other codes
        // keep the previous text.
        switch (App.mainActivity.settingEntity.getBrightness()) {
            case -1:
                brightnessTextview.setText("AU");
                break;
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
        }
        // Screen-timeout code -1 shows 'AU', 0 gives 30s, 1 gives 1m and 2 gives 2m. Other codes
        // leave the label unchanged.
        switch (App.mainActivity.settingEntity.getScreenTime()) {
            case -1:
                screenTextview.setText("AU");
                break;
            case 0:
                screenTextview.setText("30s");
                break;
            case 1:
                screenTextview.setText("1m");
                break;
            case 2:
                screenTextview.setText("2m");
                break;
        }
        // Each switch from here on uses 0 for the faded '_50' icon and 1 for the full icon; any
        // other value leaves the icon as it was.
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
}
