/*
 * Connects the login view to the model for three requests. Each method passes its RequestBody to
 * the matching model call, and a callback forwards the success value to the matching return method
 * on mView.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.presenter;

import com.meldavan.kuaisuchongdiandianchi.bean.AccountInfoBean;
import com.meldavan.kuaisuchongdiandianchi.bean.LoginBean;
import com.meldavan.kuaisuchongdiandianchi.ui.contract.LoginContract;

import okhttp3.RequestBody;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void sendVerifyCode(RequestBody requestBody) {
        // The String from the model goes to returnSendVerifyCode unchanged.
        mModel.loadSendVerifyCode(requestBody, new LoginContract.SendVerifyCodeCallback() {
            @Override
            public void onSuccess(String o) {
                mView.returnSendVerifyCode(o);
            }
        });
    }

    @Override
    public void login(RequestBody requestBody) {
        // The view gets the LoginBean directly and decides what to do next.
        mModel.loadLogin(requestBody, new LoginContract.LoginCallback() {
            @Override
            public void onSuccess(LoginBean o) {
                mView.returnLogin(o);
            }
        });
    }

    @Override
    public void getAccountInfo(RequestBody requestBody) {
        // The account info is forwarded the same way, with no checks in this presenter.
        mModel.loadGetAccountInfo(requestBody, new LoginContract.GetAccountInfoCallback() {
            @Override
            public void onSuccess(AccountInfoBean o) {
                mView.returnGetAccountInfo(o);
            }
        });
    }
}
