/*
 * Declares three request paths for the login screen, each pairing a Presenter method that takes a
 * RequestBody with a Model load method that takes the body and a callback.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.contract;

import com.meldavan.kuaisuchongdiandianchi.base.BasePresenter;
import com.meldavan.kuaisuchongdiandianchi.bean.AccountInfoBean;
import com.meldavan.kuaisuchongdiandianchi.bean.LoginBean;

import okhttp3.RequestBody;

public interface LoginContract {
    interface Model {
        void loadSendVerifyCode(RequestBody body, SendVerifyCodeCallback callback);

        void loadGetAccountInfo(RequestBody body, GetAccountInfoCallback callback);

        void loadLogin(RequestBody body, LoginCallback callback);
    }

    interface View {
        /**
         * Receives the String token that SendVerifyCodeCallback.onSuccess carries, rather than a
         * bean.
         */
        void returnSendVerifyCode(String token);

        void returnGetAccountInfo(AccountInfoBean data);

        void returnLogin(LoginBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void sendVerifyCode(RequestBody body);

        public abstract void getAccountInfo(RequestBody body);

        public abstract void login(RequestBody body);
    }

    /**
     * Each callback here has only onSuccess, and its argument type matches the View return method
     * for the same request.
     */
    interface SendVerifyCodeCallback {
        void onSuccess(String token);
    }

    interface GetAccountInfoCallback {
        void onSuccess(AccountInfoBean data);
    }

    interface LoginCallback {
        void onSuccess(LoginBean data);
    }
}
