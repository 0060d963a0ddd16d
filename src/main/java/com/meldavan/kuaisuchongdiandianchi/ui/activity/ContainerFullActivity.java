/*
 * Full-screen counterpart of ContainerActivity. It reads the page_name extra, creates the matching
 * login, optimization or result fragment, and places it in the container with the extras as its
 * arguments. There is no toolbar title, and the status bar is made transparent with the light-bar
 * flag off. Without extras, or for an unknown name, the container stays empty.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.activity;

import android.os.Bundle;

import com.tortedor.commen.utils.statusbar.StatusBarCompat;
import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseActivity;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.LoginFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.OptimizationFragment;
import com.meldavan.kuaisuchongdiandianchi.ui.fragment.ResultFragment;

/**
 * 单fragment全屏界面
 * bundle字段：
 * （必填）page_name --> LoginFragment
 */
public class ContainerFullActivity extends BaseActivity {
    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container_full;
    }

    @Override
    protected void loadData() {
        setStatusBarFullTransparent();
        StatusBarCompat.setAndroidNativeLightStatusBar(this, false);
        receivedParams();
    }
    private void receivedParams(){
        // Unlike in ContainerActivity, the bundle stays local, since nothing in this class reads
        // it later.
        Bundle bundle = getIntent().getExtras();
        if(bundle == null) return;
        BaseFragment fragment = getFragmentByName(bundle.getString("page_name"));
        if(fragment != null){
            fragment.setArguments(bundle);//传递参数
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Returns a new fragment on each call and null for an unknown name; a null name cannot be
     * switched on.
     */
    private BaseFragment getFragmentByName(String pageName) {
        switch (pageName){
            case "LoginFragment": return new LoginFragment();
            case "OptimizationFragment": return new OptimizationFragment();
            case "ResultFragment": return new ResultFragment();
        }
        return null;
    }
}
