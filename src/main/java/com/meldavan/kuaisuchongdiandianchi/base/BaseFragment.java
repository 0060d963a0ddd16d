/*
 * Gives each screen fragment the setup BaseActivity does, spread over the fragment lifecycle.
 * onAttach keeps the host, onCreateView inflates and binds the layout, and onViewCreated builds
 * the presenter and model and runs the hooks. Each new view therefore rebuilds the presenter and
 * model. onDestroyView disposes the event subscriptions and bindings.
 */
package com.meldavan.kuaisuchongdiandianchi.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views, creates the presenter and model named in the type
 * arguments, then runs initPresenter() and loadData(). Its events end with its view.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {
    public P mPresenter;
    public M mModel;
    public Context mContext;
    public Activity mActivity;
    /**
     * Created with the fragment, not its view, so one RxManager serves each view the fragment
     * makes. clear() drops the subscriptions but leaves it usable.
     */
    public RxManager mRxManager = new RxManager();
    public Bundle bundle = new Bundle();
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The host must be an Activity. The jump helpers also need it to be a BaseActivity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mModel != null) {
            // The model's requests follow the fragment's own lifecycle through component.
            mModel.component = this;
        }
        initPresenter();
        loadData();
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void loadData();

    /**
     * The keyboard starts hidden and the screen resizes above it.
     */
    protected void setImm() {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void JumpToContainer(String title, String pageName, Bundle bundle) {
        ((BaseActivity) mActivity).JumpToContainer(title, pageName, bundle);
    }

    public void JumpToContainerFull(String pageName, Bundle bundle) {
        ((BaseActivity) mActivity).JumpToContainerFull(pageName, bundle);
    }

    /**
     * Finishes the host activity, not just this fragment.
     */
    public void finish() {
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRxManager.clear();
        unbinder.unbind();
    }
}
