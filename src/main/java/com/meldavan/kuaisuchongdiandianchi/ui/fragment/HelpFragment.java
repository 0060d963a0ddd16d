/*
 * Help and feedback menu. Five category rows each open FeedFragment inside the container screen,
 * with a title and a type that FeedFragment sends with the feedback. The QQ row opens a chat
 * through an mqqwpa URI. The cancellation row reads the stored account JSON: if no cancellation is
 * pending, it shows a confirmation dialog whose submit asks the presenter to cancel the account;
 * otherwise it goes straight to CancellationFragment. The success callback writes the finish time
 * back into the stored account info and then navigates to that same screen, so later clicks skip
 * the dialog.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedor.commen.utils.JsonUtils;
import com.tortedor.commen.utils.ToastUtils;
import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;
import com.meldavan.kuaisuchongdiandianchi.bean.AccountInfoBean;
import com.meldavan.kuaisuchongdiandianchi.bean.CancelAccountBean;
import com.meldavan.kuaisuchongdiandianchi.http.RequestBodyUtils;
import com.meldavan.kuaisuchongdiandianchi.ui.contract.HelpContract;
import com.meldavan.kuaisuchongdiandianchi.ui.model.HelpModel;
import com.meldavan.kuaisuchongdiandianchi.ui.presenter.HelpPresenter;
import com.meldavan.kuaisuchongdiandianchi.utils.SpImp;
import com.meldavan.kuaisuchongdiandianchi.wedget.LoadingUtils;
import com.meldavan.kuaisuchongdiandianchi.wedget.dialog.CancellationDialog;

public class HelpFragment extends BaseFragment<HelpPresenter, HelpModel> implements HelpContract.View {


    @BindView(R.id.ui_view)
    FrameLayout uiView;
    @BindView(R.id.func_view)
    FrameLayout funcView;
    @BindView(R.id.content_view)
    FrameLayout contentView;
    @BindView(R.id.other_view)
    FrameLayout otherView;
    @BindView(R.id.proposal_view)
    FrameLayout proposalView;
    @BindView(R.id.qq_textview)
    TextView qqTextview;
    @BindView(R.id.qq_view)
    FrameLayout qqView;
    @BindView(R.id.cancellation_view)
    FrameLayout cancellationView;
    /**
     * Created in loadData and dismissed in onDestroy; onDestroy dereferences it, so it depends on
     * loadData having run.
     */
    private CancellationDialog dialog;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void loadData() {
        initDialog();
    }

    private void initDialog() {
        // The dialog style is looked up by name at runtime; getIdentifier returns 0 if this
        // package has no style with that name.
        dialog = new CancellationDialog(mContext, getResources().getIdentifier("DialogStyle", "style", mActivity.getPackageName()));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getSubmitView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cancel request carries only the base parameters from getParam, and a
                // successful reply arrives in returnCancelAccount.
                mPresenter.cancelAccount(RequestBodyUtils.getBody(RequestBodyUtils.getParam()));
                LoadingUtils.loadingDialog(mContext);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    /**
     * One handler for all seven clickable rows, chosen by the clicked view's id.
     */
    @OnClick({R.id.ui_view, R.id.func_view, R.id.content_view, R.id.other_view, R.id.proposal_view, R.id.qq_view, R.id.cancellation_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ui_view:
                // bundle is the inherited field and is reused across clicks, so each put replaces
                // the earlier value for that key, while keys set by other branches, such as
                // mobile, remain in it.
                bundle.putString("title", "界面问题");
                bundle.putString("type", "UI");
                JumpToContainer("帮助与反馈", "FeedFragment", bundle);
                break;
            case R.id.func_view:
                bundle.putString("title", "功能问题");
                bundle.putString("type", "FUNCTION");
                JumpToContainer("帮助与反馈", "FeedFragment", bundle);
                break;
            case R.id.content_view:
                bundle.putString("title", "内容相关");
                bundle.putString("type", "CONTENT");
                JumpToContainer("帮助与反馈", "FeedFragment", bundle);
                break;
            case R.id.other_view:
                bundle.putString("title", "其他问题");
                bundle.putString("type", "OTHER");
                JumpToContainer("帮助与反馈", "FeedFragment", bundle);
                break;
            case R.id.proposal_view:
                bundle.putString("title", "产品建议");
                bundle.putString("type", "PROD_SUGGEST");
                JumpToContainer("帮助与反馈", "FeedFragment", bundle);
                break;
            case R.id.qq_view:
                // startActivity throws when no installed app handles the mqqwpa scheme; the catch
                // turns that into a toast asking the user to check that QQ is installed.
                try {
                    // 这是QQ号码
                    String qqNum = "123456789";
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("请检查是否安装QQ");
                }
                break;
            case R.id.cancellation_view:
                // With no stored account info, this click does nothing.
                if (!TextUtils.isEmpty(SpImp.getAccountInfo())) {
                    AccountInfoBean bean = JsonUtils.fromJson(SpImp.getAccountInfo(), AccountInfoBean.class);
                    // An empty applyCancelTime means no cancellation has been requested yet, so
                    // the confirmation dialog is shown; otherwise the pending request's status
                    // screen opens with the stored mobile and time.
                    if (TextUtils.isEmpty(bean.getApplyCancelTime())) {
                        dialog.show();
                    } else {
                        bundle.putString("mobile", bean.getMobile());
                        bundle.putString("finishTime", bean.getApplyCancelTime());
                        JumpToContainer("账号注销", "CancellationFragment", bundle);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This closes a dialog that is still showing when the fragment is destroyed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void returnCancelAccount(CancelAccountBean bean) {
        if (!TextUtils.isEmpty(SpImp.getAccountInfo())) {
            AccountInfoBean accountInfo = JsonUtils.fromJson(SpImp.getAccountInfo(), AccountInfoBean.class);
            accountInfo.setApplyCancelTime(bean.getFinishTime());
            SpImp.setAccountInfo(JsonUtils.toJson(accountInfo));
        }
        bundle.putString("mobile", bean.getMobile());
        bundle.putString("finishTime", bean.getFinishTime());
        JumpToContainer("账号注销", "CancellationFragment", bundle);
        // The dialog is dismissed only after navigation starts; it stays open if the request never
        // succeeds.
        dialog.dismiss();
    }
}
