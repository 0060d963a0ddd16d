/*
 * Declares the account-cancellation flow: the Presenter's cancelAccount takes a RequestBody, the
 * Model's loadCancelAccount takes the same body plus a callback, and the CancelAccountBean that
 * callback reports is the type returnCancelAccount accepts.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.contract;

import com.meldavan.kuaisuchongdiandianchi.base.BasePresenter;
import com.meldavan.kuaisuchongdiandianchi.bean.CancelAccountBean;

import okhttp3.RequestBody;

public interface HelpContract {
    interface Model {
        void loadCancelAccount(RequestBody body, CancelAccountCallback callback);
    }

    interface View {
        void returnCancelAccount(CancelAccountBean data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void cancelAccount(RequestBody body);
    }

    interface CancelAccountCallback {
        void onSuccess(CancelAccountBean data);
    }
}
