/*
 * Lets the user pick one of four battery modes and toggle a low-battery auto-saving switch.
 * Tapping a mode row stores the choice in newtype and opens PatternDialog, whose switch button
 * hands newtype to App.mainActivity.setChargeType unless it already equals the stored mode. When a
 * 'patternResult' event arrives on mRxManager, the Handler dismisses the dialog, repaints the
 * selection icons from SpImp and toasts the stored mode's name. The toasts name the modes: 1 smart
 * power saving, 2 ultra-long standby, 3 sleep and 4 initial. The low-battery row flips a flag in
 * SpImp and redraws its label, first showing PermissionTipsDialog on API 23+ when the app cannot
 * write system settings.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedor.commen.utils.ResourcesUtils;
import com.tortedor.commen.utils.ToastUtils;
import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.app.App;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;
import com.meldavan.kuaisuchongdiandianchi.utils.SpImp;
import com.meldavan.kuaisuchongdiandianchi.wedget.dialog.PatternDialog;
import com.meldavan.kuaisuchongdiandianchi.wedget.dialog.PermissionTipsDialog;

import io.reactivex.functions.Consumer;

public class PatternFragment extends BaseFragment {
    @BindView(R.id.ai_imgaeview)
    ImageView aiImgaeview;
    @BindView(R.id.ai_view)
    FrameLayout aiView;
    @BindView(R.id.long_imageview)
    ImageView longImageview;
    @BindView(R.id.long_view)
    FrameLayout longView;
    @BindView(R.id.sleep_imageview)
    ImageView sleepImageview;
    @BindView(R.id.sleep_view)
    FrameLayout sleepView;
    @BindView(R.id.initial_imageview)
    ImageView initialImageview;
    @BindView(R.id.initial_view)
    FrameLayout initialView;
    @BindView(R.id.switch_textview)
    TextView switchTextview;
    /**
     * Confirmation dialog for a mode change; built once in initDialog and reused for every row
     * tap.
     */
    private PatternDialog dialog;
    /**
     * Shown from the low-battery switch when system-settings write access is missing; its button
     * opens that settings page.
     */
    private PermissionTipsDialog permissionTipsDialog;
    /**
     * 旧模式
     */
    private int type = 4;
    /**
     * 点击切换 需要设置模式
     */
    private int newtype = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pattern;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void loadData() {
        // Dialogs are built first because the Handler and the click handlers dereference dialog;
        // the last two calls paint the mode icons and the switch label from values already stored
        // in SpImp.
        initDialog();
        initRxOn();
        setData();
        setSwitch();
    }

    /**
     * Created without a Looper, so messages run on the Looper of the thread that built the
     * fragment; the 'patternResult' consumer posts here instead of touching views itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                type = newtype;
                dialog.dismiss();
                setData();
                // The toast names the stored mode, not newtype: a stored 3 gives the sleep-mode
                // text. A value outside 1 to 4 shows no toast.
                switch (SpImp.getPatternType()) {
                    case 1:
                        ToastUtils.showToast("开启智能省电模式");
                        break;
                    case 2:
                        ToastUtils.showToast("开启超长待机模式");
                        break;
                    case 3:
                        ToastUtils.showToast("开启睡眠模式");
                        break;
                    case 4:
                        ToastUtils.showToast("开启初始模式");
                        break;
                }
            }
            super.dispatchMessage(msg);
        }
    };

    private void initRxOn() {
        // Every 'patternResult' event, whatever its payload, becomes message 1 on handler.
        mRxManager.on("patternResult", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                handler.sendEmptyMessage(1);
            }
        });
    }

    private void initDialog() {
        // The style is looked up by name at runtime; getIdentifier returns 0 when no 'DialogStyle'
        // style exists in the app package.
        dialog = new PatternDialog(mContext, getResources().getIdentifier("DialogStyle", "style", mActivity.getPackageName()));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getSwitchView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the mode already stored just closes the dialog. Otherwise the dialog
                // stays open here and is dismissed by the handler when 'patternResult' arrives.
                if (SpImp.getPatternType() == newtype) {
                    dialog.dismiss();
                    return;
                }
                App.mainActivity.setChargeType(newtype);
            }
        });
        permissionTipsDialog = new PermissionTipsDialog(mContext, getResources().getIdentifier("DialogStyle", "style", mActivity.getPackageName()));
        permissionTipsDialog.setCanceledOnTouchOutside(true);
        permissionTipsDialog.getWindow().setGravity(Gravity.CENTER);
        permissionTipsDialog.getSubmitView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The 'package:' URI opens the write-settings screen for this app alone.
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                mContext.startActivity(intent);
                permissionTipsDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.ai_imgaeview, R.id.ai_view, R.id.long_imageview,
            R.id.long_view, R.id.sleep_imageview, R.id.sleep_view,
            R.id.initial_imageview, R.id.initial_view, R.id.switch_textview})
    public void onClick(View view) {
        // Each mode has two targets: its icon applies the mode at once through setChargeType,
        // while the surrounding row records it in newtype and asks for confirmation through the
        // dialog.
        switch (view.getId()) {
            case R.id.ai_imgaeview:
                App.mainActivity.setChargeType(1);
                break;
            case R.id.ai_view:
                newtype = 1;
                dialog.showDialog(newtype);
                break;
            case R.id.long_imageview:
                App.mainActivity.setChargeType(2);
                break;
            case R.id.long_view:
                newtype = 2;
                dialog.showDialog(newtype);
                break;
            case R.id.sleep_imageview:
                App.mainActivity.setChargeType(3);
                break;
            case R.id.sleep_view:
                newtype = 3;
                dialog.showDialog(newtype);
                break;
            case R.id.initial_imageview:
                App.mainActivity.setChargeType(4);
                break;
            case R.id.initial_view:
                newtype = 4;
                dialog.showDialog(newtype);
                break;
            case R.id.switch_textview:
                //点击低电量开关
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(mContext)) {
                        //没有修改系统设置的权限时提示
                        permissionTipsDialog.show();
                    }
                }
                SpImp.setLowSwitch(!SpImp.getLowSwitch());
                // The value is read back after writing, so the toast matches what SpImp now
                // returns.
                if (SpImp.getLowSwitch()) {
                    ToastUtils.showToast("已开启低电量自动省电");
                } else {
                    ToastUtils.showToast("已关闭低电量自动省电");
                }
                setSwitch();
                break;
        }
    }

    private void setData() {
        // Marks exactly one icon as selected for stored codes 1 to 4; a 2 selects the long-standby
        // icon and clears the other three. Any other code leaves all icons untouched.
        switch (SpImp.getPatternType()) {
            case 1:
                aiImgaeview.setImageResource(R.mipmap.mode_selection);
                longImageview.setImageResource(R.mipmap.mode_unchecked);
                sleepImageview.setImageResource(R.mipmap.mode_unchecked);
                initialImageview.setImageResource(R.mipmap.mode_unchecked);
                break;
            case 2:
                aiImgaeview.setImageResource(R.mipmap.mode_unchecked);
                longImageview.setImageResource(R.mipmap.mode_selection);
                sleepImageview.setImageResource(R.mipmap.mode_unchecked);
                initialImageview.setImageResource(R.mipmap.mode_unchecked);
                break;
            case 3:
                aiImgaeview.setImageResource(R.mipmap.mode_unchecked);
                longImageview.setImageResource(R.mipmap.mode_unchecked);
                sleepImageview.setImageResource(R.mipmap.mode_selection);
                initialImageview.setImageResource(R.mipmap.mode_unchecked);
                break;
            case 4:
                aiImgaeview.setImageResource(R.mipmap.mode_unchecked);
                longImageview.setImageResource(R.mipmap.mode_unchecked);
                sleepImageview.setImageResource(R.mipmap.mode_unchecked);
                initialImageview.setImageResource(R.mipmap.mode_selection);
                break;
        }
    }

    /**
     * 设置低电量开关的显示状态
     */
    private void setSwitch() {
        // The colour follows the text: the theme colour for on, grey for off.
        if (SpImp.getLowSwitch()) {
            switchTextview.setText("开启");
            switchTextview.setTextColor(ResourcesUtils.getColor(R.color.colorTheme));
        } else {
            switchTextview.setText("关闭");
            switchTextview.setTextColor(ResourcesUtils.getColor(R.color.colorGray));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing dialogs that are still showing keeps their windows from outliving the
        // fragment.
        if (permissionTipsDialog.isShowing()) {
            permissionTipsDialog.dismiss();
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
