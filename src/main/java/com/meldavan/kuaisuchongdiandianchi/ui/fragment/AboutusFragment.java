/*
 * Shows the app version and sends taps on the two agreement rows to other screens through
 * BaseFragment.JumpToContainer. AboutusFragment_ViewBinding fills the view fields and routes their
 * clicks to onClick.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;
import com.meldavan.kuaisuchongdiandianchi.utils.AppUtils;

/**
 * 关于我们
 */
public class AboutusFragment extends BaseFragment {

    @BindView(R.id.version_textview)
    TextView versionTextview;
    @BindView(R.id.email_textview)
    TextView emailTextview;
    @BindView(R.id.user_agreement_view)
    TextView userAgreementView;
    @BindView(R.id.privacy_agreement_view)
    TextView privacyAgreementView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_aboutus;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void loadData() {
        // A version name of 1.0 is shown as "v 1.0".
        versionTextview.setText("v " + AppUtils.getVersionName());
    }


    @OnClick({R.id.email_textview, R.id.privacy_agreement_view, R.id.user_agreement_view})
    public void onClick(View view) {
        // Each agreement case passes a title, a fragment name and the inherited bundle field. A
        // tap on the email row reaches a case that does nothing.
        switch (view.getId()) {
            case R.id.privacy_agreement_view:
                JumpToContainer("隐私协议","PrivacyFragment",bundle);
                break;
            case R.id.user_agreement_view:
                JumpToContainer("用户协议","NetworkFragment",bundle);
                break;
            case R.id.email_textview:
                break;
        }
    }

}
