/*
 * Shows the static privacy layout; it binds no views, has no presenter work and loads no data.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;

public class PrivacyFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privacy;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void loadData() {

    }
}
