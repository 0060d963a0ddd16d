/*
 * Turns a feedback submission into a model call and tells the view once the model reports success.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.presenter;

import com.meldavan.kuaisuchongdiandianchi.ui.contract.FeedContract;

import okhttp3.RequestBody;

public class FeedPresenter extends FeedContract.Presenter {

    @Override
    public void addFeedback(RequestBody requestBody) {
        // mModel and mView are inherited from FeedContract.Presenter. When the model takes its
        // failure path, returnAddFeedback is never called.
        mModel.loadAddFeedback(requestBody, new FeedContract.AddFeedbackCallback() {
            @Override
            public void onSuccess() {
                mView.returnAddFeedback();
            }
        });
    }
}
