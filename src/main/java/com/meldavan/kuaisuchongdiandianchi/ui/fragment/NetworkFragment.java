/*
 * Shows the fragment_network layout, with no presenter and no loading. LoginFragment names it for
 * the first agreement text.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;

public class NetworkFragment extends BaseFragment {

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_network;
  }

  @Override
  protected void initPresenter() {

  }

  @Override
  protected void loadData() {

  }
}
