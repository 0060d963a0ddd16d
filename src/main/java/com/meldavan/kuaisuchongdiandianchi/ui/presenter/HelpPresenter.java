/*
 * Passes an account cancellation request to the model and hands the resulting CancelAccountBean to
 * the view.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.presenter;

import com.meldavan.kuaisuchongdiandianchi.bean.CancelAccountBean;
import com.meldavan.kuaisuchongdiandianchi.ui.contract.HelpContract;

import okhttp3.RequestBody;

public class HelpPresenter extends HelpContract.Presenter {
    @Override
    public void cancelAccount(RequestBody requestBody) {
        // The bean goes to mView.returnCancelAccount exactly as the model delivered it; nothing is
        // filtered here.
        mModel.loadCancelAccount(requestBody, new HelpContract.CancelAccountCallback() {
            @Override
            public void onSuccess(CancelAccountBean o) {
                mView.returnCancelAccount(o);
            }
        });
    }
}
