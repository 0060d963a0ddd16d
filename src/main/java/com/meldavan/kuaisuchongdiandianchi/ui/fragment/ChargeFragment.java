/*
 * Shows the battery state held in App.mainActivity.batteryEntity: temperature, status and level
 * texts, a 20-step level grid, a charge time estimate, and which of three charging stages is
 * active. Each refresh, at loadData and on every "showBatteryStatus" event, sends message 0 to the
 * handler, which rereads the shared entity and redraws. While charging and resumed, a refresh also
 * starts an 800 ms loop on the same handler that lights extra grid cells above the level and wraps
 * around. The loop stops when a refresh finds the battery not charging, or when onDestroyView
 * clears the handler.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.tortedor.commen.utils.Loger;
import com.tortedor.commen.utils.ResourcesUtils;
import com.tortedor.commen.wedget.view.EGridView;
import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.app.App;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.adapter.ChargeBatteryAdapter;

import io.reactivex.functions.Consumer;

public class ChargeFragment extends BaseFragment {

    @BindView(R.id.battery_temperature_textview)
    TextView batteryTemperatureTextview;
    @BindView(R.id.battery_status_textview)
    TextView batteryStatusTextview;
    @BindView(R.id.quantity_textview)
    TextView quantityTextview;
    @BindView(R.id.time_textview)
    TextView timeTextview;
    @BindView(R.id.technology_textview)
    TextView technologyTextview;
    /**
     * Holds the level grid, whose cells are filled through ChargeBatteryAdapter.setProgress.
     */
    @BindView(R.id.gridview)
    EGridView gridview;
    /**
     * Each stage has a ring image, a progress bar that takes the ring's place while that stage is
     * active, and an icon. step12View and step23View join the stages.
     */
    @BindView(R.id.step_1_anim_imageview)
    ImageView step1AnimImageview;
    @BindView(R.id.step_1_anim_progressbar)
    ProgressBar step1AnimProgressbar;
    @BindView(R.id.step_1_icon_imageview)
    ImageView step1IconImageview;
    @BindView(R.id.step_1_2_view)
    View step12View;
    @BindView(R.id.step_2_anim_imageview)
    ImageView step2AnimImageview;
    @BindView(R.id.step_2_anim_progressbar)
    ProgressBar step2AnimProgressbar;
    @BindView(R.id.step_2_icon_imageview)
    ImageView step2IconImageview;
    @BindView(R.id.step_2_3_view)
    View step23View;
    @BindView(R.id.step_3_anim_imageview)
    ImageView step3AnimImageview;
    @BindView(R.id.step_3_anim_progressbar)
    ProgressBar step3AnimProgressbar;
    @BindView(R.id.step_3_icon_imageview)
    ImageView step3IconImageview;

    /**
     * Created in initView; message 0 relies on it already being set.
     */
    private ChargeBatteryAdapter adapter;
    /**
     * The last parsed level percent, such as 85 for "85%".
     */
    private int progress;
    /**
     * Created on the main thread, so messages run there and may touch the views. Only what == 0 is
     * handled; posted animation ticks run their runnable alone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    batteryTemperatureTextview.setText(App.mainActivity.batteryEntity.getBatteryTemperature());
                    batteryStatusTextview.setText(App.mainActivity.batteryEntity.getBatteryStatus());
                    quantityTextview.setText(App.mainActivity.batteryEntity.getBatteryCurrent());
                    // Strips the percent sign before parsing, so "85%" gives 85; a level without a
                    // number throws NumberFormatException.
                    progress = Integer.parseInt(App.mainActivity.batteryEntity.getBatteryCurrent().replace("%", ""));
                    // 100 / 20 is 5 in integer math, so 85% fills 17 of 20 cells and 100% fills
                    // all 20.
                    adapterProgress = progress / (100 / 20);
                    adapter.setProgress(adapterProgress);
                    // Charging is recognised only by this exact status text; any other status
                    // takes the else branch.
                    if (App.mainActivity.batteryEntity.getBatteryStatus().equals("充电中")) {
                        isCharging = true;
                        // The percent still to charge, for example 15 when the level is 85%.
                        int remCharge = 100 - Integer.parseInt(App.mainActivity.batteryEntity.getBatteryCurrent().replace("%", ""));
                        double minutesPerPercent;
                        // The charger text selects 1.31 minutes per percent; any other plug type,
                        // or null, uses 2.06.
                        if (App.mainActivity.batteryEntity.getBatteryPlugged() != null &&
                                App.mainActivity.batteryEntity.getBatteryPlugged().equals("充电器充电")) {
                            minutesPerPercent = 1.31;
                        } else {
                            minutesPerPercent = 2.06;
                        }
                        // Total minutes are split into hours and minutes, both truncated: at 40%
                        // on the charger, 60 × 1.31 = 78.6 minutes shows as 1h18m.
                        timeTextview.setText("充电预估" + (int) (remCharge * minutesPerPercent / 60) + "h" + (int) (remCharge * minutesPerPercent % 60d) + "m");
                        // A non-empty plug type is named in the text; otherwise a generic charging
                        // text is shown.
                        if (App.mainActivity.batteryEntity.getBatteryPlugged() != null &&
                                !App.mainActivity.batteryEntity.getBatteryPlugged().equals("")) {
                            technologyTextview.setText("正在使用" + App.mainActivity.batteryEntity.getBatteryPlugged());
                        } else {
                            technologyTextview.setText("正在充电");
                        }
                        //设置充电进度Step
                        setStep(Integer.parseInt(App.mainActivity.batteryEntity.getBatteryCurrent().replace("%", "")));

                        // 正在充电且当前窗口可见时开始定时器
                        if (isCharging && !isHidden && !isShowAnim) {
                            // isShowAnim stops a later refresh from posting a second copy of the
                            // loop.
                            showAnim();
                        }

                    } else {
                        isCharging = false;
                        timeTextview.setText("");
                        technologyTextview.setText("");
                        // -1 maps to stage type 0, which dims all three stages.
                        setStep(-1);
                        // Drops the pending tick so the loop ends; if the loop never started,
                        // there is nothing to remove.
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            isShowAnim = false;
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Cells lit above adapterProgress by the loop, from 0 up to 20 - adapterProgress.
     */
    private int extraCells = 0;
    /**
     * Filled cells for the real level, reaching 20 at 100%.
     */
    private int adapterProgress = 0;
    private boolean isCharging = false;
    /**
     * Set by onPause and cleared by onResume. It is checked only before starting the loop, not by
     * each tick.
     */
    private boolean isHidden = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void loadData() {
        // sendEmptyMessage only queues message 0. It runs after loadData returns on the main
        // thread, so initView has created the adapter by then.
        if (App.mainActivity.batteryEntity != null)
            handler.sendEmptyMessage(0);
        initView();
        initRxOn();
    }

    private void initView() {
        adapter = new ChargeBatteryAdapter(mContext);
        gridview.setAdapter(adapter);

    }

    private void initRxOn() {
        //监听充电状态返回
        mRxManager.on("showBatteryStatus", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (App.mainActivity.batteryEntity != null)
                    handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Built once on first use and reused, so removeCallbacks(runnable) cancels whatever tick is
     * pending.
     */
    private Runnable runnable = null;
    /**
     * True from the first showAnim until a non-charging refresh or onDestroyView. Each tick calls
     * showAnim again, which keeps the loop going.
     */
    private boolean isShowAnim = false;

    private void showAnim() {
        isShowAnim = true;
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // With adapterProgress at 17, the ticks show 18, 19, 20 and then 17 again, one
                    // every 800 ms, so the lit count never passes 20.
                    if (extraCells < (20 - adapterProgress)) {
                        ++extraCells;
                    } else {
                        extraCells = 0;
                    }
                    adapter.setProgress(adapterProgress + extraCells);
                    showAnim();
                }
            };
        }
        // Each call queues one tick, and that tick calls showAnim again to queue the next one.
        handler.postDelayed(runnable, 800);
    }


    /*1: 1~80 快速充电  2: 81~90 循环充电  3: >90 维护  0: 其他*/
    private void setStep(int batteryProgress) {
        int type;
        if (batteryProgress >= 0) {
            if (batteryProgress > 0 && batteryProgress < 81) {
                type = 1;
            } else if (batteryProgress > 80 && batteryProgress < 91) {
                type = 2;
            } else if (batteryProgress > 90) {
                type = 3;
            } else {
                type = 0;
            }
        } else {
            type = 0;
        }
        Loger.e("type", type);
        switch (type) {
            // No stage is active: all three show the _50 ring and icon images, and their progress
            // bars are hidden.
            case 0:
                step1AnimProgressbar.setVisibility(View.GONE);
                step1AnimImageview.setVisibility(View.VISIBLE);
                step1AnimImageview.setImageResource(R.mipmap.circle_50);
                step1IconImageview.setImageResource(R.mipmap.fast_charging_50);
                step12View.setBackgroundColor(ResourcesUtils.getColor(R.color.colorWhite));

                step2AnimProgressbar.setVisibility(View.GONE);
                step2AnimImageview.setVisibility(View.VISIBLE);
                step2AnimImageview.setImageResource(R.mipmap.circle_50);
                step2IconImageview.setImageResource(R.mipmap.cyclic_charging_50);
                step23View.setBackgroundColor(ResourcesUtils.getColor(R.color.colorWhite));

                step3AnimProgressbar.setVisibility(View.GONE);
                step3AnimImageview.setVisibility(View.VISIBLE);
                step3AnimImageview.setImageResource(R.mipmap.circle_50);
                step3IconImageview.setImageResource(R.mipmap.maintain_50);
                break;
            // Stage one runs, with its progress bar in place of its ring and its plain icon;
            // stages two and three stay as in type 0.
            case 1:
                step1AnimProgressbar.setVisibility(View.VISIBLE);
                step1AnimImageview.setVisibility(View.GONE);
                step1IconImageview.setImageResource(R.mipmap.fast_charging);
                step12View.setBackgroundColor(ResourcesUtils.getColor(R.color.colorWhite));

                step2AnimProgressbar.setVisibility(View.GONE);
                step2AnimImageview.setVisibility(View.VISIBLE);
                step2AnimImageview.setImageResource(R.mipmap.circle_50);
                step2IconImageview.setImageResource(R.mipmap.cyclic_charging_50);
                step23View.setBackgroundColor(ResourcesUtils.getColor(R.color.colorWhite));

                step3AnimProgressbar.setVisibility(View.GONE);
                step3AnimImageview.setVisibility(View.VISIBLE);
                step3AnimImageview.setImageResource(R.mipmap.circle_50);
                step3IconImageview.setImageResource(R.mipmap.maintain_50);
                break;
            // Stage one shows the plain circle and icon, stage two runs, and stage three keeps its
            // _50 images.
            case 2:
                step1AnimProgressbar.setVisibility(View.GONE);
                step1AnimImageview.setVisibility(View.VISIBLE);
                step1AnimImageview.setImageResource(R.mipmap.circle);
                step1IconImageview.setImageResource(R.mipmap.fast_charging);
                step12View.setBackgroundColor(Color.WHITE);

                step2AnimProgressbar.setVisibility(View.VISIBLE);
                step2AnimImageview.setVisibility(View.GONE);
                step2IconImageview.setImageResource(R.mipmap.cyclic_charging);
                step23View.setBackgroundColor(ResourcesUtils.getColor(R.color.colorWhite));

                step3AnimProgressbar.setVisibility(View.GONE);
                step3AnimImageview.setVisibility(View.VISIBLE);
                step3AnimImageview.setImageResource(R.mipmap.circle_50);
                step3IconImageview.setImageResource(R.mipmap.maintain_50);
                break;
            // Stages one and two show plain circles and icons with white connectors, and stage
            // three runs.
            case 3:
                step1AnimProgressbar.setVisibility(View.GONE);
                step1AnimImageview.setVisibility(View.VISIBLE);
                step1AnimImageview.setImageResource(R.mipmap.circle);
                step1IconImageview.setImageResource(R.mipmap.fast_charging);
                step12View.setBackgroundColor(Color.WHITE);

                step2AnimProgressbar.setVisibility(View.GONE);
                step2AnimImageview.setVisibility(View.VISIBLE);
                step2AnimImageview.setImageResource(R.mipmap.circle);
                step2IconImageview.setImageResource(R.mipmap.cyclic_charging);
                step23View.setBackgroundColor(Color.WHITE);

                step3AnimProgressbar.setVisibility(View.VISIBLE);
                step3AnimImageview.setVisibility(View.GONE);
                step3IconImageview.setImageResource(R.mipmap.maintain);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the next refresh restart the loop if the battery is charging.
        isHidden = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A refresh while paused will not start the loop, but a loop that is already running keeps
        // ticking.
        isHidden = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loop and pending renders end with the views; a new view starts the loop again.
        handler.removeCallbacksAndMessages(null);
        isShowAnim = false;
    }
}
