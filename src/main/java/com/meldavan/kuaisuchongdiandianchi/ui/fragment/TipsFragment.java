/*
 * Fragment that only shows the fragment_tips layout; it loads no data and sets up no presenter.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;

public class TipsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tips;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initPresenter() {

    }
}
