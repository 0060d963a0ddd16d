/*
 * Sends an account cancellation request through HttpManager's API and passes the server's
 * CancelAccountBean to a HelpContract callback. It goes through the same
 * handleObservable(component) and HttpSubscriber path as the other models.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.model;

import com.meldavan.kuaisuchongdiandianchi.base.BaseModel;
import com.meldavan.kuaisuchongdiandianchi.bean.CancelAccountBean;
import com.meldavan.kuaisuchongdiandianchi.http.HttpManager;
import com.meldavan.kuaisuchongdiandianchi.http.HttpSubscriber;
import com.meldavan.kuaisuchongdiandianchi.ui.contract.HelpContract;

import okhttp3.RequestBody;

public class HelpModel extends BaseModel implements HelpContract.Model {
    @Override
    public void loadCancelAccount(RequestBody requestBody, HelpContract.CancelAccountCallback callback) {
        HttpManager.getApi().cancelAccount(requestBody).compose(HttpManager.handleObservable(component)).subscribe(new HttpSubscriber<CancelAccountBean>() {
            @Override
            protected void onSuccess(CancelAccountBean o) {
                // Only onSuccess is overridden, so any failure handling is left to HttpSubscriber
                // and the callback hears only about success.
                callback.onSuccess(o);
            }
        });
    }
}
