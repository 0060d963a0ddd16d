/*
 * Connects the main view to the model for the logout and base requests, forwarding each success to
 * mView.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.presenter;

import com.meldavan.kuaisuchongdiandianchi.bean.CommonBaseBean;
import com.meldavan.kuaisuchongdiandianchi.ui.contract.MainContract;

import okhttp3.RequestBody;

public class MainPresenter extends MainContract.Presenter {
    @Override
    public void logout(RequestBody requestBody) {
        // The view is only told that logout succeeded; no data goes with it.
        mModel.loadLogout(requestBody, new MainContract.LogoutCallback() {
            @Override
            public void onSuccess() {
                mView.returnLogout();
            }
        });
    }

    @Override
    public void base(RequestBody requestBody) {
        // The CommonBaseBean is passed unchanged to returnBase.
        mModel.loadBase(requestBody, new MainContract.BaseCallback() {
            @Override
            public void onSuccess(CommonBaseBean o) {
                mView.returnBase(o);
            }
        });
    }
}
