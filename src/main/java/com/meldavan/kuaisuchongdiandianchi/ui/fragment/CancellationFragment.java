/*
 * Shows the account and request time of a cancellation passed in as fragment arguments, and closes
 * the screen when the close card is tapped.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;

/**
 * 注销页面
 */
public class CancellationFragment extends BaseFragment {

    @BindView(R.id.account_textview)
    TextView accountTextview;
    @BindView(R.id.time_textview)
    TextView timeTextview;
    @BindView(R.id.close_view)
    CardView closeView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancellation;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void loadData() {
        // Arguments must be set with "mobile" and "finishTime". Null arguments throw on the next
        // line, and a missing key prints as "null" in the text.
        bundle = getArguments();
        String mobile = bundle.getString("mobile");
        String finishTime = bundle.getString("finishTime");
        accountTextview.setText("注销账号：" + mobile);
        timeTextview.setText("注销申请时间：" + finishTime);
    }


    @OnClick(R.id.close_view)
    public void onClick() {
        finish();
    }
}
