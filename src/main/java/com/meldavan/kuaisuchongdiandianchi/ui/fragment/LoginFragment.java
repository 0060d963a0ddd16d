/*
 * Runs phone-number and SMS-code sign-in. The number field is regrouped as 3-4-4 digits with
 * spaces, and the code link and login card are switched between grey and active from the lengths
 * of mobile and code. Taps pass through onClick to the presenter, which answers through the return
 * methods. The chain is: code sent, then a 60-second countdown. On login, the tel, token and
 * account id are stored, account info is fetched and saved, and then MainActivity opens and this
 * screen finishes.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedor.commen.utils.JsonUtils;
import com.tortedor.commen.utils.ResourcesUtils;
import com.tortedor.commen.utils.ToastUtils;
import com.tortedor.commen.utils.statusbar.StatusBarCompat;
import com.tortedor.commen.wedget.listener.FreeTextWatcher;
import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.app.App;
import com.meldavan.kuaisuchongdiandianchi.base.BaseFragment;
import com.meldavan.kuaisuchongdiandianchi.bean.AccountInfoBean;
import com.meldavan.kuaisuchongdiandianchi.bean.LoginBean;
import com.meldavan.kuaisuchongdiandianchi.http.RequestBodyUtils;
import com.meldavan.kuaisuchongdiandianchi.ui.activity.MainActivity;
import com.meldavan.kuaisuchongdiandianchi.ui.contract.LoginContract;
import com.meldavan.kuaisuchongdiandianchi.ui.model.LoginModel;
import com.meldavan.kuaisuchongdiandianchi.ui.presenter.LoginPresenter;
import com.meldavan.kuaisuchongdiandianchi.utils.AppUtils;
import com.meldavan.kuaisuchongdiandianchi.utils.SpImp;
import com.meldavan.kuaisuchongdiandianchi.wedget.LoadingUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

// 账号登录
public class LoginFragment extends BaseFragment<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.back_view)
    FrameLayout backView;
    @BindView(R.id.mobile_edittext)
    EditText mobileEdittext;
    @BindView(R.id.clear_view)
    ImageView clearView;
    @BindView(R.id.code_edittext)
    EditText codeEdittext;
    @BindView(R.id.getcode_textview)
    TextView getcodeTextview;
    @BindView(R.id.login_cardview)
    CardView loginCardview;
    @BindView(R.id.agr1_textview)
    TextView agr1Textview;
    @BindView(R.id.agr2_textview)
    TextView agr2Textview;

    /**
     * Digits only, because the watcher strips spaces. The code link and the login card test these
     * two fields by length.
     */
    private String mobile = "";
    private String code = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void loadData() {
        StatusBarCompat.setAndroidNativeLightStatusBar(mActivity, true);
        initView();
        initListener();
    }

    /**
     * Both actions start grey and unclickable. They turn on only when the watchers below see the
     * needed lengths.
     */
    private void initView() {
        setImm();
        getcodeTextview.setClickable(false);
        getcodeTextview.setTextColor(ResourcesUtils.getColor(R.color.colorGray));
        loginCardview.setClickable(false);
        loginCardview.setCardBackgroundColor(ResourcesUtils.getColor(R.color.colorGray));
    }

    private void initListener() {
        mobileEdittext.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void afterTextChange(String s) {
                // The field shows grouped text such as "138 1234 5678", so spaces are removed
                // here. That leaves the 11 digits that are checked and sent.
                mobile = s.replace(" ", "");
                if (mobile.length() == 0) {
                    clearView.setVisibility(View.GONE);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                }
                if (mobile.length() == 11) {
                    getcodeTextview.setClickable(true);
                    getcodeTextview.setTextColor(ResourcesUtils.getColor(R.color.colorBlack));
                } else {
                    getcodeTextview.setClickable(false);
                    getcodeTextview.setTextColor(ResourcesUtils.getColor(R.color.colorGray));
                }
            }

            // Rebuilds the text as 3-4-4 digits, keeping a space only at index 3 or 8. Typing
            // "13812345" builds "1381", inserts a space to get "138 1", and goes on to "138 1234
            // 5". When the result equals the current text, nothing is set. Setting text that
            // already has this layout gives the same string again, which ends the repeat.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field needs no regrouping.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // Length 4 or 9 means the just-added char sits where a separator belongs.
                        // It is pushed right by inserting a space before it.
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                if (!sb.toString().equals(s.toString())) {
                    // The cursor would land after the changed char. It then skips over a space
                    // that was just inserted (before == 0), or steps back when one char was
                    // deleted.
                    int index = start + 1;
                    if (sb.length() < start) {
                        return;
                    }
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    mobileEdittext.setText(sb.toString());
                    // Capped at the new length so the selection stays inside the text.
                    mobileEdittext.setSelection(Math.min(index, sb.length()));
                }
            }
        });
        codeEdittext.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void afterTextChange(String s) {
                code = s;
                // Reads mobile as last set by the number watcher. The card is only re-checked when
                // the code text changes.
                if (code.length() == 6 && mobile.length() == 11) {
                    loginCardview.setClickable(true);
                    loginCardview.setCardBackgroundColor(ResourcesUtils.getColor(R.color.colorTheme));
                } else {
                    loginCardview.setClickable(false);
                    loginCardview.setCardBackgroundColor(ResourcesUtils.getColor(R.color.colorGray));
                }
            }
        });
    }

    @OnClick({R.id.clear_view, R.id.getcode_textview, R.id.login_cardview, R.id.back_view, R.id.agr1_textview, R.id.agr2_textview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                // When no main activity is recorded in App, one is started before this screen
                // closes.
                if (App.mainActivity == null) {
                    startActivity(new Intent(mContext, MainActivity.class));
                }
                finish();
                break;
            case R.id.clear_view:
                mobileEdittext.setText("");
                break;
            case R.id.getcode_textview:
                // Only a number that AppUtils accepts is sent. Otherwise a toast asks for a
                // correct number and no request goes out.
                if (AppUtils.isPhoneNumber(mobile)) {
                    Map<String, String> map = RequestBodyUtils.getMap();
                    map.put("mobile", mobile);
                    mPresenter.sendVerifyCode(RequestBodyUtils.getBody(map));
                    LoadingUtils.loadingDialog(mContext);
                } else {
                    ToastUtils.showToast("请输入正确的手机号码");
                }
                break;
            case R.id.login_cardview:
                // Login is built from getBaseParam, while the code request uses getMap. Both maps
                // get mobile, and login also gets verifyCode.
                Map<String, String> map = RequestBodyUtils.getBaseParam();
                map.put("mobile", mobile);
                map.put("verifyCode", code);
                mPresenter.login(RequestBodyUtils.getBody(map));
                LoadingUtils.loadingDialog(mContext);
                break;
            case R.id.agr1_textview:
                // Both agreement links pass a target fragment name and the inherited bundle to the
                // container.
                JumpToContainer("用户协议", "NetworkFragment", bundle);
                break;
            case R.id.agr2_textview:
                JumpToContainer("隐私协议", "PrivacyFragment", bundle);
                break;
        }
    }

    @Override
    public void returnSendVerifyCode(String data) {
        ToastUtils.showToast("短信发送成功");
        getcodeTextview.setEnabled(false);
        getcodeTextview.setTextColor(getResources().getColor(R.color.colorGray));
        // Emits 0 to 59 once a second, starting at once. The label shows "(60s)" for 0 and "(1s)"
        // for 59, and completion follows the last value. The button is disabled for the whole run.
        mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getcodeTextview.setText("(" + (60 - aLong) + "s)");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getcodeTextview.setText("获取验证码");
                        // When the countdown ends, the button is enabled again. It can be tapped
                        // only if the number still has 11 digits; else the watcher allows it once
                        // it has.
                        getcodeTextview.setEnabled(true);
                        if (mobile.length() == 11) {
                            getcodeTextview.setTextColor(ResourcesUtils.getColor(R.color.colorBlack));
                        } else {
                            getcodeTextview.setClickable(false);
                            getcodeTextview.setTextColor(ResourcesUtils.getColor(R.color.colorGray));
                        }
                    }
                })
                .subscribe();
    }

    @Override
    public void returnLogin(LoginBean data) {
        ToastUtils.showToast("登录成功");
        // Tel, token and account id are stored before the account-info request is built and sent.
        SpImp.setTel(mobile);
        SpImp.setToken(data.getToken());
        SpImp.setAccountId(data.getAccountId());
        mPresenter.getAccountInfo(RequestBodyUtils.getBody(RequestBodyUtils.getParam()));
    }

    @Override
    public void returnGetAccountInfo(AccountInfoBean data) {
        // Saves the account as JSON. Only after that does the main screen open and this one
        // finish.
        SpImp.setAccountInfo(JsonUtils.toJson(data));
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    /**
     * Null until the first code is sent. Holds the running countdown so onDestroy can stop it.
     */
    private Disposable mdDisposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops further emissions, so no tick touches the label after the fragment is
        // gone.
        if (mdDisposable != null) mdDisposable.dispose();
    }
}
