/*
 * Empty presenter for the splash screen contract; it holds no state and does no work.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.presenter;

import com.meldavan.kuaisuchongdiandianchi.ui.contract.SplashContract;

public class SplashPresenter implements SplashContract.Presenter {

    public SplashPresenter() {
    }
}
