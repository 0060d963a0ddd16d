/*
 * Submits user feedback through HttpManager's API and reports the result to a FeedContract
 * callback. The call is composed with HttpManager.handleObservable using the component field from
 * BaseModel, and then subscribed with an HttpSubscriber.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.model;

import com.tortedor.commen.utils.ToastUtils;
import com.meldavan.kuaisuchongdiandianchi.base.BaseModel;
import com.meldavan.kuaisuchongdiandianchi.http.HttpManager;
import com.meldavan.kuaisuchongdiandianchi.http.HttpSubscriber;
import com.meldavan.kuaisuchongdiandianchi.ui.contract.FeedContract;

import okhttp3.RequestBody;

public class FeedModel extends BaseModel implements FeedContract.Model {
    @Override
    public void loadAddFeedback(RequestBody requestBody, FeedContract.AddFeedbackCallback callback) {
        HttpManager.getApi().addFeedback(requestBody).compose(HttpManager.handleObservable(component)).subscribe(new HttpSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean o) {
                // A true result triggers the callback. A false result shows the "提交失败" toast and
                // never calls the callback, so the caller hears nothing on that path.
                if (o) {
                    callback.onSuccess();
                } else {
                    ToastUtils.showToast("提交失败");
                }
            }
        });
    }
}
