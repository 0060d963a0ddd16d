/*
 * Runs the three login-related requests through HttpManager's API: send a verification code, log
 * in, and fetch account info. Each call is composed with handleObservable(component) and
 * subscribed with an HttpSubscriber. The typed success payload is handed straight to its
 * LoginContract callback. The order these are called in is decided by the presenter and view, not
 * here.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.model;

import com.meldavan.kuaisuchongdiandianchi.base.BaseModel;
import com.meldavan.kuaisuchongdiandianchi.bean.AccountInfoBean;
import com.meldavan.kuaisuchongdiandianchi.bean.LoginBean;
import com.meldavan.kuaisuchongdiandianchi.http.HttpManager;
import com.meldavan.kuaisuchongdiandianchi.http.HttpSubscriber;
import com.meldavan.kuaisuchongdiandianchi.ui.contract.LoginContract;

import okhttp3.RequestBody;

public class LoginModel extends BaseModel implements LoginContract.Model {
    @Override
    public void loadSendVerifyCode(RequestBody requestBody, LoginContract.SendVerifyCodeCallback callback) {
        // The server's String reply is passed on unchanged as the success value.
        HttpManager.getApi().sendVerifyCode(requestBody).compose(HttpManager.handleObservable(component)).subscribe(new HttpSubscriber<String>() {
            @Override
            protected void onSuccess(String o) {
                callback.onSuccess(o);
            }
        });
    }

    @Override
    public void loadLogin(RequestBody requestBody, LoginContract.LoginCallback callback) {
        // The decoded LoginBean is forwarded as is; this class does not inspect it.
        HttpManager.getApi().login(requestBody).compose(HttpManager.handleObservable(component)).subscribe(new HttpSubscriber<LoginBean>() {
            @Override
            protected void onSuccess(LoginBean o) {
                callback.onSuccess(o);
            }
        });
    }

    @Override
    public void loadGetAccountInfo(RequestBody requestBody, LoginContract.GetAccountInfoCallback callback) {
        // Same pattern as above; the AccountInfoBean goes to the callback without any checks.
        HttpManager.getApi().getAccountInfo(requestBody).compose(HttpManager.handleObservable(component)).subscribe(new HttpSubscriber<AccountInfoBean>() {
            @Override
            protected void onSuccess(AccountInfoBean o) {
                callback.onSuccess(o);
            }
        });
    }
}
