/*
 * Shows, as text rows in a dialog built on dialog_pattern, the settings that a numbered mode
 * applies. showDialog fills every row through setUI for the given mode and shows the dialog only
 * if it is not already up, so calling it again on a visible dialog just refreshes the text. Modes
 * 1 to 3 use fixed text, while mode 4 reads the initial values stored in SpImp. The switch card is
 * exposed so the caller can apply the mode; the close icon only dismisses.
 */
package com.meldavan.kuaisuchongdiandianchi.wedget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseDialog;
import com.meldavan.kuaisuchongdiandianchi.utils.SpImp;

public class PatternDialog extends BaseDialog {

    ImageView closeView;
    TextView titleTextview;
    TextView brightnessTextview;
    TextView screenTextview;
    TextView soundTextview;
    TextView wifiTextview;
    TextView bluetoothTextview;
    TextView touchTextview;
    /**
     * Also annotated for PatternDialog_ViewBinding, but bindview assigns it by id as well, so it
     * is set even without that binding.
     */
    @BindView(R.id.switch_view)
    CardView switchView;


    public PatternDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bindview() {
        closeView = (ImageView) findViewById(R.id.close_view);
        titleTextview = (TextView) findViewById(R.id.title_textview);
        brightnessTextview = (TextView) findViewById(R.id.brightness_textview);
        screenTextview = (TextView) findViewById(R.id.screen_textview);
        soundTextview = (TextView) findViewById(R.id.sound_textview);
        wifiTextview = (TextView) findViewById(R.id.wifi_textview);
        bluetoothTextview = (TextView) findViewById(R.id.bluetooth_textview);
        touchTextview = (TextView) findViewById(R.id.touch_textview);
        switchView = (CardView) findViewById(R.id.switch_view);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * setUI writes straight into the fields that bindview assigns, so bindview must have run
     * first.
     */
    public void showDialog(int patternType) {
        setUI(patternType);
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Any number other than 1 to 4 changes no text, leaving whatever an earlier call or the layout
     * put there.
     */
    private void setUI(int patternType) {
        if (patternType == 1) {
            titleTextview.setText("智能省电模式");
            brightnessTextview.setText("自动");
            screenTextview.setText("30s");
            soundTextview.setText("开");
            wifiTextview.setText("不改变");
            bluetoothTextview.setText("关");
            touchTextview.setText("关");
        } else if (patternType == 2) {
            titleTextview.setText("超长待机模式");
            brightnessTextview.setText("25%");
            screenTextview.setText("30s");
            soundTextview.setText("开");
            wifiTextview.setText("关");
            bluetoothTextview.setText("关");
            touchTextview.setText("关");

        } else if (patternType == 3) {
            titleTextview.setText("睡眠模式");
            brightnessTextview.setText("自动");
            screenTextview.setText("30s");
            soundTextview.setText("关");
            wifiTextview.setText("关");
            bluetoothTextview.setText("关");
            touchTextview.setText("关");
        } else if (patternType == 4) {
            titleTextview.setText("初始模式");
            // Brightness is fixed text even in this mode; the stored initial brightness is not
            // consulted.
            brightnessTextview.setText("自动");
            // The timeout is in milliseconds. Under a minute it shows whole seconds, otherwise
            // whole minutes by integer division: 30000 gives 30s, 90000 gives 1m and 120000 gives
            // 2m. An unrecorded -2 gives 0s.
            if(SpImp.getInitialScreenTime() < 60000){
                screenTextview.setText(SpImp.getInitialScreenTime()/1000+"s");
            }else{
                screenTextview.setText(SpImp.getInitialScreenTime()/60000+"m");
            }

            // Only a stored 0 reads as off, so an unrecorded -2 shows as on. When SettingUtils
            // writes the sound value it is a ringer mode, where silent is 0, and vibrate and
            // normal show as on.
            if(SpImp.getInitialSoundSwitch() == 0){
                soundTextview.setText("关");
            }else{
                soundTextview.setText("开");
            }
            if(SpImp.getInitialWifiSwitch() == 0){
                wifiTextview.setText("关");
            }else{
                wifiTextview.setText("开");
            }
            if(SpImp.getInitialBluetoothSwitch() == 0){
                bluetoothTextview.setText("关");
            }else{
                bluetoothTextview.setText("开");
            }
            if(SpImp.getInitialTouchSwitch() == 0){
                touchTextview.setText("关");
            }else{
                touchTextview.setText("开");
            }
        }
    }


    public CardView getSwitchView() {
        return switchView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pattern;
    }
}
