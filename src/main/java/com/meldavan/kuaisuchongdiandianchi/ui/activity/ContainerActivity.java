/*
 * Hosts one fragment chosen by the page_name extra, under a toolbar whose title can come from
 * page_title. loadData makes the status bar transparent, asks StatusBarCompat for a light status
 * bar, then reads the extras. With no extras, the screen stays empty and keeps its layout title.
 * The chosen fragment receives the whole extras bundle as its arguments, and both the back view
 * and a handler message with what 0 close the activity.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedor.commen.utils.statusbar.StatusBarCompat;
import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseActivity;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.AboutusFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.CancellationFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.FeedFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.HelpFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.NetworkFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.PrivacyFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.TipsFragment;

/**
 * 单fragment界面
 * bundle字段：
 * （必填）page_name --> HelpFragment
 * （选填）page_title --> 帮助
 */
public class ContainerActivity extends BaseActivity {

    @BindView(R.id.back_view)
    View backView;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void loadData() {
        setStatusBarFullTransparent();
        StatusBarCompat.setAndroidNativeLightStatusBar(this, true);
        receivedParams();
        initRxOn();
    }

    private void receivedParams() {
        // Kept in the bundle field so onClick can read page_name later.
        bundle = getIntent().getExtras();
        if(bundle == null) return;
        String page_title = bundle.getString("page_title");
        if (!TextUtils.isEmpty(page_title)) {
            titleTextview.setText(page_title);
        }
        BaseFragment fragment = getFragmentByName(bundle.getString("page_name"));
        if (fragment != null ) {
            fragment.setArguments(bundle);//传递参数
            // commitAllowingStateLoss lets the replace run even after the activity's state has
            // been saved, though the change can then be lost if the activity is restored.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Each call makes a new instance, and an unknown name returns null, so nothing is added. The
     * name must not be null, because a String switch cannot take null.
     */
    private BaseFragment getFragmentByName(String pageName) {
        switch (pageName){
            case "HelpFragment": return new HelpFragment();
            case "FeedFragment": return new FeedFragment();
            case "AboutusFragment": return new AboutusFragment();
            case "CancellationFragment": return new CancellationFragment();
            case "TipsFragment": return new TipsFragment();
            case "NetworkFragment": return new NetworkFragment();
            case "PrivacyFragment": return new PrivacyFragment();
        }
        return null;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @OnClick(R.id.back_view)
    public void onClick() {
        // Without extras there is no page name, and the screen just closes.
        String page_name = bundle == null ? "" : bundle.getString("page_name", "");
        // FeedFragment has its own case but takes no extra step; every name ends in finish().
        switch (page_name){
            case "FeedFragment": break;
        }
        finish();
    }

    private void initRxOn() {

    }

    /**
     * A message with what 0 closes the activity; every message, that one included, still goes
     * through the default dispatch afterwards.
     */
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            if(msg.what == 0){
                finish();
            }
            super.dispatchMessage(msg);
        }
    };
}
