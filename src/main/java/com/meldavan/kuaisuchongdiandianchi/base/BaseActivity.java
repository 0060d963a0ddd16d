/*
 * Gives each screen activity the same startup and teardown. onCreate registers it with AppManager,
 * inflates and binds the layout, builds the presenter and model through TUtil and ties the model
 * to this activity. It then runs the subclass hooks. onDestroy undoes the event subscriptions,
 * bindings and registration. The two jump helpers open a named page in one of two container
 * activities.
 */
package com.meldavan.kuaisuchongdiandianchi.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortedor.commen.utils.AppManager;
import com.meldavan.kuaisuchongdiandianchi.app.Constant;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.ContainerActivity;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.ContainerFullActivity;

/**
 * Inflates getLayoutId(), binds its views, creates the presenter and model named in the type
 * arguments, then runs initPresenter() and loadData().
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends FragmentActivity {
    public P mPresenter;
    public M mModel;
    public Context mContext;
    public RxManager mRxManager;
    public Bundle bundle = new Bundle();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mRxManager = new RxManager();
        AppManager.getAppManager().addActivity(this);
        // setContentView must come before ButterKnife.bind, which looks up the annotated views in
        // the inflated layout.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Index 0 is the presenter type argument and 1 the model. Either is null when the direct
        // superclass is not parameterized or the class can't be created.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // The model's requests follow this activity's lifecycle through component.
        if (mModel != null) {
            mModel.component = this;
        }
        // Runs before loadData, so loading can use whatever initPresenter prepares.
        initPresenter();
        loadData();
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void loadData();

    /**
     * Content is drawn under a transparent status bar.
     */
    protected void setStatusBarFullTransparent() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Opens pageName in ContainerActivity under the title bar's title.
     */
    public void JumpToContainer(String title, String pageName, Bundle bundle) {
        // Writes into the caller's bundle and replaces any earlier title or page name. bundle must
        // not be null.
        bundle.putString(Constant.PAGE_TITLE, title);
        bundle.putString(Constant.PAGE_NAME, pageName);
        startActivity(new Intent(this, ContainerActivity.class).putExtras(bundle));
    }

    /**
     * Opens pageName full screen in ContainerFullActivity.
     */
    public void JumpToContainerFull(String pageName, Bundle bundle) {
        bundle.putString(Constant.PAGE_NAME, pageName);
        startActivity(new Intent(this, ContainerFullActivity.class).putExtras(bundle));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes each on(...) subscription this screen made; the shared bus itself lives on.
        mRxManager.clear();
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }
}
