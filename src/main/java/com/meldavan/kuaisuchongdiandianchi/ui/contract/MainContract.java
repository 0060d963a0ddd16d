/*
 * Declares logout and base-data requests: each Presenter method takes a RequestBody, the matching
 * Model load method adds a callback, and logout reports nothing while base yields a CommonBaseBean
 * for returnBase.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.contract;

import com.meldavan.kuaisuchongdiandianchi.base.BasePresenter;
import com.meldavan.kuaisuchongdiandianchi.bean.CommonBaseBean;

import okhttp3.RequestBody;

public interface MainContract {
    interface Model {
        void loadLogout(RequestBody body,LogoutCallback callback);
        void loadBase(RequestBody body,BaseCallback callback);
    }

    interface View {
        void returnLogout();
        void returnBase(CommonBaseBean data);

    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void logout(RequestBody body);
        public abstract void base(RequestBody body);
    }

    interface LogoutCallback {
        void onSuccess();
    }
    interface BaseCallback {
        void onSuccess(CommonBaseBean data);
    }
}
