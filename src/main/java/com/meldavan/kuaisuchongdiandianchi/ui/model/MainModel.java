/*
 * Runs the logout request and the base request through HttpManager's API, using the same
 * handleObservable(component) and HttpSubscriber path. It reports each success to the matching
 * MainContract callback.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.model;

import com.meldavan.kuaisuchongdiandianchi.base.BaseModel;
import com.meldavan.kuaisuchongdiandianchi.bean.CommonBaseBean;
import com.meldavan.kuaisuchongdiandianchi.http.HttpManager;
import com.meldavan.kuaisuchongdiandianchi.http.HttpSubscriber;
import com.meldavan.kuaisuchongdiandianchi.ui.contract.MainContract;

import okhttp3.RequestBody;

public class MainModel extends BaseModel implements MainContract.Model {

    @Override
    public void loadLogout(RequestBody requestBody, MainContract.LogoutCallback callback) {
        HttpManager.getApi().logout(requestBody).compose(HttpManager.handleObservable(component)).subscribe(new HttpSubscriber<String>() {
            @Override
            protected void onSuccess(String o) {
                // The String payload of the logout reply is dropped; the callback only learns that
                // the call succeeded.
                callback.onSuccess();
            }
        });
    }

    @Override
    public void loadBase(RequestBody requestBody, MainContract.BaseCallback callback) {
        HttpManager.getApi().base(requestBody).compose(HttpManager.handleObservable(component)).subscribe(new HttpSubscriber<CommonBaseBean>() {
            @Override
            protected void onSuccess(CommonBaseBean o) {
                // The CommonBaseBean is forwarded untouched to the callback.
                callback.onSuccess(o);
            }
        });
    }
}
