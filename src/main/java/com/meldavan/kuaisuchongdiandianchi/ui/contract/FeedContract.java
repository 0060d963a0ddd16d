/*
 * Declares the feedback screen's parts: the Presenter takes a RequestBody, the Model loads that
 * body with a callback, and the View's returnAddFeedback receives no data.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.contract;

import com.meldavan.kuaisuchongdiandianchi.base.BasePresenter;

import okhttp3.RequestBody;

public interface FeedContract {
    interface Model {
        void loadAddFeedback(RequestBody body, AddFeedbackCallback callback);
    }

    interface View {
        void returnAddFeedback();

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void addFeedback(RequestBody body);

    }

    interface AddFeedbackCallback {
        void onSuccess();

    }
}
